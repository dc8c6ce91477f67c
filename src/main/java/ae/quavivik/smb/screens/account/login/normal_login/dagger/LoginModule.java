/*
 * Holds the LoginContract.View given at construction and hands out that same instance whenever the
 * login view is requested.
 */
package ae.quavivik.smb.screens.account.login.normal_login.dagger;

import ae.quavivik.smb.screens.account.login.normal_login.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

  private final LoginContract.View view;

  public LoginModule(LoginContract.View view) {
    this.view = view;
  }

  @Provides
  LoginContract.View provideLoginView() {
    return view;
  }
}
