/*
 * Static helpers that pass a business object to the matching @Inject setter of an existing
 * SecurityCodePresenter. The factory calls both right after constructing the presenter, before
 * returning it.
 */
package ae.quavivik.smb.screens.account.securitycode;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.account.securitycode.business.SecurityCodeBusiness;

public final class SecurityCodePresenter_MembersInjector {
  public static void injectSetSecurityCodeBusiness(
      SecurityCodePresenter instance, SecurityCodeBusiness securityCodeBusiness) {
    instance.setSecurityCodeBusiness(securityCodeBusiness);
  }

  public static void injectSetLoginBusiness(
      SecurityCodePresenter instance, LoginBusiness loginBusiness) {
    instance.setLoginBusiness(loginBusiness);
  }
}
