/*
 * Declares the single entry point that fills the injectable members of a RegistrationFormActivity.
 */
package ae.quavivik.smb.screens.account.register.form.logic;

import ae.quavivik.smb.screens.account.register.form.RegistrationFormActivity;

public interface RegisterFormComponent {

    void inject(RegistrationFormActivity registrationFormActivity);

}
