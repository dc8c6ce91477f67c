/*
 * Dagger component for the bill details screen. It combines BillDetailsModule with what
 * SMBRepositoryComponent exposes to fill a BillDetailsActivity's injected fields.
 */
package ae.quavivik.smb.screens.bill_details.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.bill_details.BillDetailsActivity;

import dagger.Component;

@Component(modules = {BillDetailsModule.class},dependencies = {SMBRepositoryComponent.class})
public interface BillDetailsComponent {

    void inject(BillDetailsActivity billDetailsActivity);
}
