/*
 * Builds a new presenter on each get call: it constructs the presenter with the provided view,
 * then sets the business object through the members injector, so the setter runs before the
 * instance is returned. Both providers are queried again on every call.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.screens.forgotpassword.business.ForgotPasswordBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory
    implements Factory<ForgotPasswordPresenter> {
  private Provider<ForgotPasswordBusiness> forgotPasswordBusinessProvider;

  private Provider<ForgotPasswordContract.View> viewProvider;

  public ForgotPasswordPresenter_Factory(Provider<ForgotPasswordBusiness> forgotPasswordBusinessProvider, Provider<ForgotPasswordContract.View> viewProvider) {
    this.forgotPasswordBusinessProvider = forgotPasswordBusinessProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // The constructor takes only the view, so the business object has to be injected after
    // construction.
    ForgotPasswordPresenter instance =
        newForgotPasswordPresenter(viewProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectSetRegisterBusiness(instance, forgotPasswordBusinessProvider.get());
    return instance;
  }

  public static ForgotPasswordPresenter newForgotPasswordPresenter(ForgotPasswordContract.View view) {
    return new ForgotPasswordPresenter(view);
  }
}
