/*
 * Declares the single injection point that fills an IndividualLoginActivity's dependencies.
 */
package ae.quavivik.smb.screens.account.login.individual_login.dagger;

import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginActivity;

public interface IndividualLoginComponent    {

    void inject(IndividualLoginActivity activity);
}
