/*
 * Creates a new LoginPresenter on each get(). It constructs the presenter with the view from
 * viewProvider and then sets its LoginBusiness, so the presenter is complete before it is
 * returned. The static newLoginPresenter only runs the constructor, so its caller must set the
 * business separately.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private Provider<LoginContract.View> viewProvider;

  private Provider<LoginBusiness> loginBusinessProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> viewProvider, Provider<LoginBusiness> loginBusinessProvider) {
    this.viewProvider = viewProvider;
    this.loginBusinessProvider = loginBusinessProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(viewProvider.get());
    LoginPresenter_MembersInjector.injectSetLoginBusiness(instance, loginBusinessProvider.get());
    return instance;
  }

  public static LoginPresenter newLoginPresenter(LoginContract.View view) {
    return new LoginPresenter(view);
  }
}
