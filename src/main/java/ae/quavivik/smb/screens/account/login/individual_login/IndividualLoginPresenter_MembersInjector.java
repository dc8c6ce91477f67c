/*
 * Gives a presenter its LoginBusiness through the setLoginBusiness method, not by writing the
 * field directly.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;

public final class IndividualLoginPresenter_MembersInjector {
  public static void injectSetLoginBusiness(IndividualLoginPresenter instance, LoginBusiness loginBusiness) {
    instance.setLoginBusiness(loginBusiness);
  }
}
