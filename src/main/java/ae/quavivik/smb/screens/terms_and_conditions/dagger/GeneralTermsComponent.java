/*
 * The single entry point, inject, fills the given activity's presenter field.
 */
package ae.quavivik.smb.screens.terms_and_conditions.dagger;

import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsAndConditionsActivity;

/**
 * This is a Dagger component.
 */
public interface GeneralTermsComponent {

    void inject(GeneralTermsAndConditionsActivity activity);


}
