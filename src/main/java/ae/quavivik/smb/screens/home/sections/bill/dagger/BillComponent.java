/*
 * Declares the single injection entry point that fills in a HomeBillFragment's dependencies.
 */
package ae.quavivik.smb.screens.home.sections.bill.dagger;

import ae.quavivik.smb.screens.home.sections.bill.HomeBillFragment;

public interface BillComponent {

    void inject(HomeBillFragment fragment);

}
