/*
 * Gives an existing presenter its RegisterBusiness through the setter, injecting it after
 * construction.
 */
package ae.quavivik.smb.screens.account.register.form;

import ae.quavivik.smb.screens.account.register.business.RegisterBusiness;

public final class RegisterFormPresenter_MembersInjector {
  public static void injectSetRegisterBusiness(
      RegisterFormPresenter instance, RegisterBusiness registerBusiness) {
    instance.setRegisterBusiness(registerBusiness);
  }
}
