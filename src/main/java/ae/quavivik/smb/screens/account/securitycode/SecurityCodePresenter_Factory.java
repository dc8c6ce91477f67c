/*
 * Builds a SecurityCodePresenter for Dagger. get() takes the view from its provider, constructs
 * the presenter, then calls the two setters with fresh values from the business providers. The
 * order matters because the presenter's business fields are null until the setters run. Each get()
 * call builds a new presenter. create and newSecurityCodePresenter are static helpers, one for
 * wiring the factory and one for constructing a presenter without its business objects.
 */
package ae.quavivik.smb.screens.account.securitycode;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.account.securitycode.business.SecurityCodeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityCodePresenter_Factory implements Factory<SecurityCodePresenter> {
  private final Provider<SecurityCodeContract.View> viewProvider;

  private final Provider<SecurityCodeBusiness> securityCodeBusinessProvider;

  private final Provider<LoginBusiness> loginBusinessProvider;

  public SecurityCodePresenter_Factory(
      Provider<SecurityCodeContract.View> viewProvider,
      Provider<SecurityCodeBusiness> securityCodeBusinessProvider,
      Provider<LoginBusiness> loginBusinessProvider) {
    this.viewProvider = viewProvider;
    this.securityCodeBusinessProvider = securityCodeBusinessProvider;
    this.loginBusinessProvider = loginBusinessProvider;
  }

  @Override
  public SecurityCodePresenter get() {
    SecurityCodePresenter instance = newSecurityCodePresenter(viewProvider.get());
    // Setter injection runs after construction, security-code business first, then login business.
    SecurityCodePresenter_MembersInjector.injectSetSecurityCodeBusiness(
        instance, securityCodeBusinessProvider.get());
    SecurityCodePresenter_MembersInjector.injectSetLoginBusiness(
        instance, loginBusinessProvider.get());
    return instance;
  }

  public static SecurityCodePresenter_Factory create(
      Provider<SecurityCodeContract.View> viewProvider,
      Provider<SecurityCodeBusiness> securityCodeBusinessProvider,
      Provider<LoginBusiness> loginBusinessProvider) {
    return new SecurityCodePresenter_Factory(
        viewProvider, securityCodeBusinessProvider, loginBusinessProvider);
  }

  public static SecurityCodePresenter newSecurityCodePresenter(
      SecurityCodeContract.View securityCodeContractView) {
    return new SecurityCodePresenter(securityCodeContractView);
  }
}
