/*
 * Builds IndividualLoginPresenter by constructing it with the view from viewProvider, then
 * injecting the LoginBusiness from loginBusinessProvider. Each get returns a new presenter.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndividualLoginPresenter_Factory implements Factory<IndividualLoginPresenter> {
  private Provider<LoginBusiness> loginBusinessProvider;
  private Provider<IndividualLoginContract.View> viewProvider;

  public IndividualLoginPresenter_Factory(Provider<LoginBusiness> loginBusinessProvider, Provider<IndividualLoginContract.View> viewProvider) {
    this.loginBusinessProvider = loginBusinessProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IndividualLoginPresenter get() {
    IndividualLoginPresenter instance = newIndividualLoginPresenter(viewProvider.get());
    // Runs after construction, so the presenter has a LoginBusiness before it is returned and
    // generateOTP can use it.
    IndividualLoginPresenter_MembersInjector.injectSetLoginBusiness(instance, loginBusinessProvider.get());
    return instance;
  }

  public static IndividualLoginPresenter newIndividualLoginPresenter(IndividualLoginContract.View view) {
    return new IndividualLoginPresenter(view);
  }
}
