/*
 * Sets a LoginPresenter's LoginBusiness through its public setter, a step that must follow
 * construction before login() is used.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;

public final class LoginPresenter_MembersInjector {
  public static void injectSetLoginBusiness(
      LoginPresenter instance, LoginBusiness loginBusiness) {
    instance.setLoginBusiness(loginBusiness);
  }
}
