/*
 * Declares the single entry point that fills a LoginActivity's dependencies.
 */
package ae.quavivik.smb.screens.account.login.normal_login.dagger;

import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;

public interface LoginComponent {
  void inject(LoginActivity activity);
}
