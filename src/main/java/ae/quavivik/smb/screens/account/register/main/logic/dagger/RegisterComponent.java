/*
 * Declares the single method through which a RegisterActivity receives its dependencies.
 */
package ae.quavivik.smb.screens.account.register.main.logic.dagger;

import ae.quavivik.smb.screens.account.register.main.RegisterActivity;

public interface RegisterComponent {

    void inject(RegisterActivity registerFormActivity);

}
