/*
 * Builds the dependencies for RegisterActivity. The Builder takes a RegisterModule and an
 * SMBRepositoryComponent, build() requires both, and inject() sets the activity's presenter to a
 * new RegisterPresenter obtained from the module. Nothing is stored between calls, so each inject
 * creates a fresh presenter.
 */
package ae.quavivik.smb.screens.account.register.main.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.register.main.RegisterActivity;
import ae.quavivik.smb.screens.account.register.main.RegisterActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
  private RegisterModule registerModule;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.registerModule = builder.registerModule;
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  /**
   * Goes through the factory's static method, so a null presenter from the module fails with
   * NullPointerException before it reaches the activity.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectPresenter(
        instance, RegisterModule_ProvideRegisterProviderFactory.proxyProvideRegisterProvider(registerModule));
    return instance;
  }

  /**
   * Setters throw on null right away; build() checks the module first, then the repository
   * component, and throws IllegalStateException with the missing type's canonical name.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
                SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
