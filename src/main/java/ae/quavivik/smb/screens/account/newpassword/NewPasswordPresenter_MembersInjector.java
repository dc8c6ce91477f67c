/*
 * Hands the business to the presenter through its public setter. NewPasswordPresenter_Factory.get
 * calls this right after construction, so the presenter has its business before validatePassword
 * or changePassword runs.
 */
package ae.quavivik.smb.screens.account.newpassword;

import ae.quavivik.smb.screens.account.newpassword.business.NewPasswordBusiness;

public final class NewPasswordPresenter_MembersInjector {
  public static void injectSetChangePasswordBusiness(
      NewPasswordPresenter instance, NewPasswordBusiness changePasswordBusiness) {
    instance.setChangePasswordBusiness(changePasswordBusiness);
  }
}
