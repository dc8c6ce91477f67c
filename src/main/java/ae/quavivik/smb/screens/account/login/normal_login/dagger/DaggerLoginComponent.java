/*
 * Wires the login screen. A Builder collects a LoginModule and an SMBRepositoryComponent, and
 * build checks that both are present. inject(LoginActivity) then creates a presenter from the view
 * held by the module and gives it a LoginBusiness built over the repository from
 * SMBRepositoryComponent. Nothing is cached, so each inject call creates a new presenter and a new
 * LoginBusiness.
 */
package ae.quavivik.smb.screens.account.login.normal_login.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity_MembersInjector;
import ae.quavivik.smb.screens.account.login.normal_login.LoginPresenter;
import ae.quavivik.smb.screens.account.login.normal_login.LoginPresenter_Factory;
import ae.quavivik.smb.screens.account.login.normal_login.LoginPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private SMBRepositoryComponent sMBRepositoryComponent;

  private LoginModule loginModule;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh LoginBusiness on every call. A null repository from the component is rejected
   * at once with the message below rather than passed into the business object.
   */
  private LoginBusiness getLoginBusiness() {
    return new LoginBusiness(Preconditions.checkNotNull(
        sMBRepositoryComponent.getSMBRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed with the module's view and then receives its business dependency,
   * so it is complete before anything gets a reference to it.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(
        LoginPresenter_Factory.newLoginPresenter(
            LoginModule_ProvideLoginViewFactory.proxyProvideLoginView(loginModule)));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.loginModule = builder.loginModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectSetLoginBusiness(instance, getLoginBusiness());
    return instance;
  }

  /**
   * The presenter has both its view and its business before it is assigned to the activity's
   * field.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both parts are required, and building without either throws IllegalStateException naming the
     * missing type. A partly configured builder therefore never produces a component.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is refused here too, so a field can only be null at build time if its setter was
      // never called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
