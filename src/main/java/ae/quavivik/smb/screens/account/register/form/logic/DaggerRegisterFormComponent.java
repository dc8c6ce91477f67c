/*
 * Builds the object graph for RegistrationFormActivity. The Builder collects a RegisterFormModule
 * and an SMBRepositoryComponent, build() will not proceed unless both are set, and inject() then
 * places a fresh RegisterFormPresenter into the activity. That presenter is constructed with the
 * view held by the module and then receives a new RegisterBusiness wrapping the repository taken
 * from the repository component. Nothing is kept between calls, so each inject builds a new
 * presenter and a new RegisterBusiness.
 */
package ae.quavivik.smb.screens.account.register.form.logic;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.register.business.RegisterBusiness;
import ae.quavivik.smb.screens.account.register.form.RegisterFormPresenter;
import ae.quavivik.smb.screens.account.register.form.RegisterFormPresenter_Factory;
import ae.quavivik.smb.screens.account.register.form.RegisterFormPresenter_MembersInjector;
import ae.quavivik.smb.screens.account.register.form.RegistrationFormActivity;
import ae.quavivik.smb.screens.account.register.form.RegistrationFormActivity_MembersInjector;
import ae.quavivik.smb.screens.account.register.form.logic.dagger.RegisterFormModule;
import ae.quavivik.smb.screens.account.register.form.logic.dagger.RegisterFormModule_ProvideRegisterViewFactory;

import dagger.internal.Preconditions;

public final class DaggerRegisterFormComponent implements RegisterFormComponent {
  private RegisterFormModule registerFormModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerRegisterFormComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the repository component for its repository on every call and throws NullPointerException
   * if it returns null, so a missing repository fails at injection time.
   */
  private RegisterBusiness getRegisterBusiness() {
    return new RegisterBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs the presenter around the module's view, then runs member injection so
   * setRegisterBusiness is called before the presenter is handed to the activity.
   */
  private RegisterFormPresenter getRegisterFormPresenter() {
    return injectRegisterFormPresenter(
        RegisterFormPresenter_Factory.newRegisterFormPresenter(
            RegisterFormModule_ProvideRegisterViewFactory.proxyProvideRegisterView(
                registerFormModule)));
  }

  /**
   * Copies both dependencies out of the builder; build() has already rejected either one being
   * null.
   */
  private void initialize(final Builder builder) {
    this.registerFormModule = builder.registerFormModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(RegistrationFormActivity registrationFormActivity) {
    injectRegistrationFormActivity(registrationFormActivity);
  }

  private RegisterFormPresenter injectRegisterFormPresenter(RegisterFormPresenter instance) {
    RegisterFormPresenter_MembersInjector.injectSetRegisterBusiness(instance, getRegisterBusiness());
    return instance;
  }

  private RegistrationFormActivity injectRegistrationFormActivity(
      RegistrationFormActivity instance) {
    RegistrationFormActivity_MembersInjector.injectPresenter(instance, getRegisterFormPresenter());
    return instance;
  }

  /**
   * Each setter rejects null immediately, and build() throws IllegalStateException naming
   * whichever dependency was never set, checking the module before the repository component.
   */
  public static final class Builder {
    private RegisterFormModule registerFormModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    public RegisterFormComponent build() {
      if (registerFormModule == null) {
        throw new IllegalStateException(
            RegisterFormModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterFormComponent(this);
    }

    public Builder registerFormModule(RegisterFormModule registerFormModule) {
      this.registerFormModule = Preconditions.checkNotNull(registerFormModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
