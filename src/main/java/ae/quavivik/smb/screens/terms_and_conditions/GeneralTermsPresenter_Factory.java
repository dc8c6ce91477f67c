/*
 * Builds a GeneralTermsPresenter from providers. get constructs it with the provided view and then
 * injects the business through the setter. The static newGeneralTermsPresenter only constructs it
 * and leaves the business for the caller to inject.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

import ae.quavivik.smb.data.GeneralBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralTermsPresenter_Factory
    implements Factory<GeneralTermsPresenter> {
  private Provider<GeneralTermsContract.View> viewProvider;

  private Provider<GeneralBusiness> generalBusinessProvider;

  public GeneralTermsPresenter_Factory(Provider<GeneralTermsContract.View> viewProvider, Provider<GeneralBusiness> generalBusinessProvider) {
    this.viewProvider = viewProvider;
    this.generalBusinessProvider = generalBusinessProvider;
  }

  @Override
  public GeneralTermsPresenter get() {
    GeneralTermsPresenter instance =
        new GeneralTermsPresenter(viewProvider.get());
    GeneralTermsPresenter_MembersInjector.injectSetRegisterBusiness(
        instance, generalBusinessProvider.get());
    return instance;
  }

  /**
   * DaggerGeneralTermsComponent calls this and sets the business itself afterwards.
   */
  public static GeneralTermsPresenter newGeneralTermsPresenter(GeneralTermsContract.View view) {
    return new GeneralTermsPresenter(view);
  }
}
