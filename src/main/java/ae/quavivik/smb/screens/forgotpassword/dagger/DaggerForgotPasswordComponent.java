/*
 * Wires the forgot-password screen: the builder collects a screen module and a repository
 * component, and inject gives the activity a presenter built from them. For each injection a new
 * presenter is created around the module's view. A new business object wrapping the component's
 * repository is then set on it. Nothing is cached, so every inject call yields fresh presenter and
 * business instances.
 */
package ae.quavivik.smb.screens.forgotpassword.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordActivity;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordActivity_MembersInjector;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordPresenter;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordPresenter_Factory;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordPresenter_MembersInjector;
import ae.quavivik.smb.screens.forgotpassword.business.ForgotPasswordBusiness;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private SMBRepositoryComponent sMBRepositoryComponent;

  private ForgotPasswordModule forgotPasswordModule;

  private DaggerForgotPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with a message if the repository component returns null, instead
   * of building a business object around a null repository.
   */
  private ForgotPasswordBusiness getForgotPasswordBusiness() {
    return new ForgotPasswordBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed with the module's view first, then member-injected, so its
   * business object is set before the activity receives it.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newForgotPasswordPresenter(
        ForgotPasswordModule_ProvideRegisterViewFactory.proxyProvideRegisterView(
          forgotPasswordModule)));
  }

  /**
   * Both references were checked by build, so neither is null here.
   */
  private void initialize(final Builder builder) {
    this.forgotPasswordModule = builder.forgotPasswordModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  private ForgotPasswordPresenter injectForgotPasswordPresenter(
      ForgotPasswordPresenter instance) {
    ForgotPasswordPresenter_MembersInjector
        .injectSetRegisterBusiness(instance, getForgotPasswordBusiness());
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(
      ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector
        .injectPresenter(instance, getForgotPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required; leaving either unset throws IllegalStateException naming the
     * missing type, rather than failing later during injection.
     */
    public ForgotPasswordComponent build() {
      if (forgotPasswordModule == null) {
        throw new IllegalStateException(ForgotPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      // A null argument throws at once, so build only ever sees unset fields, never null ones.
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
