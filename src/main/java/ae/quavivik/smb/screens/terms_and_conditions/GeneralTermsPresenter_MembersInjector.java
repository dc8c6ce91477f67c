/*
 * Injects the business by calling the presenter's public setRegisterBusiness rather than writing a
 * field.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

import ae.quavivik.smb.data.GeneralBusiness;

public final class GeneralTermsPresenter_MembersInjector {
  public static void injectSetRegisterBusiness(
      GeneralTermsPresenter instance, GeneralBusiness generalBusiness) {
    instance.setRegisterBusiness(generalBusiness);
  }

}
