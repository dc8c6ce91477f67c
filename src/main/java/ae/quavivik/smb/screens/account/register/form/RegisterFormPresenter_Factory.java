/*
 * Builds a RegisterFormPresenter for injection. get takes a view from its provider, constructs the
 * presenter, then sets a RegisterBusiness through the members injector. Each get call returns a
 * new presenter.
 */
package ae.quavivik.smb.screens.account.register.form;

import ae.quavivik.smb.screens.account.register.business.RegisterBusiness;
import ae.quavivik.smb.screens.account.register.form.logic.RegisterFormContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterFormPresenter_Factory implements Factory<RegisterFormPresenter> {
  private Provider<RegisterFormContract.View> viewProvider;

  private Provider<RegisterBusiness> registerBusinessProvider;

  public RegisterFormPresenter_Factory(Provider<RegisterFormContract.View> viewProvider, Provider<RegisterBusiness> registerBusinessProvider) {
    this.viewProvider = viewProvider;
    this.registerBusinessProvider = registerBusinessProvider;
  }

  @Override
  public RegisterFormPresenter get() {
    // Construction comes first because the business object is set by setter rather than
    // constructor; the presenter can fetch image paths only after the next step.
    RegisterFormPresenter instance = newRegisterFormPresenter(viewProvider.get());
    RegisterFormPresenter_MembersInjector.injectSetRegisterBusiness(
        instance, registerBusinessProvider.get());
    return instance;
  }

  public static RegisterFormPresenter newRegisterFormPresenter(RegisterFormContract.View view) {
    return new RegisterFormPresenter(view);
  }
}
