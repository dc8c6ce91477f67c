/*
 * Injects the business dependency by calling the presenter's setter; the factory uses it after
 * constructing each presenter.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.screens.forgotpassword.business.ForgotPasswordBusiness;

public final class ForgotPasswordPresenter_MembersInjector {
  public static void injectSetRegisterBusiness(ForgotPasswordPresenter instance, ForgotPasswordBusiness forgotPasswordBusiness) {
    instance.setRegisterBusiness(forgotPasswordBusiness);
  }
}
