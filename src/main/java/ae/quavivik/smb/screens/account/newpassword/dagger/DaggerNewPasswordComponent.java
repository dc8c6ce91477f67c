/*
 * Wires the new-password screen. inject builds a presenter holding the module's view, sets on it a
 * NewPasswordBusiness backed by the repository component's SMBRepository, and stores the presenter
 * in the activity. The Builder must get both the module and the repository component before build.
 * Nothing is cached, so each inject call creates a new presenter and a new business object.
 */
package ae.quavivik.smb.screens.account.newpassword.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordActivity;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordActivity_MembersInjector;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordPresenter;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordPresenter_Factory;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordPresenter_MembersInjector;
import ae.quavivik.smb.screens.account.newpassword.business.NewPasswordBusiness;

import dagger.internal.Preconditions;

public final class DaggerNewPasswordComponent implements NewPasswordComponent {
  private NewPasswordModule newPasswordModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerNewPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with the given message if the repository component returns null,
   * instead of handing null to the business.
   */
  private NewPasswordBusiness getNewPasswordBusiness() {
    return new NewPasswordBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view comes from the module through the factory's static method, which rejects a null view
   * before the presenter is built.
   */
  private NewPasswordPresenter getNewPasswordPresenter() {
    return injectNewPasswordPresenter(
        NewPasswordPresenter_Factory.newNewPasswordPresenter(
            NewPasswordModule_ProvideChangePasswordViewFactory.proxyProvideChangePasswordView(
                newPasswordModule)));
  }

  private void initialize(final Builder builder) {

    this.newPasswordModule = builder.newPasswordModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(NewPasswordActivity newPasswordActivity) {
    injectNewPasswordActivity(newPasswordActivity);
  }

  /**
   * The business is set after construction, so the presenter's constructor runs without it.
   */
  private NewPasswordPresenter injectNewPasswordPresenter(NewPasswordPresenter instance) {
    NewPasswordPresenter_MembersInjector.injectSetChangePasswordBusiness(
        instance, getNewPasswordBusiness());
    return instance;
  }

  private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
    NewPasswordActivity_MembersInjector.injectPresenter(instance, getNewPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private NewPasswordModule newPasswordModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * A missing dependency fails here with IllegalStateException naming the unset type, rather
     * than later during injection.
     */
    public NewPasswordComponent build() {
      if (newPasswordModule == null) {
        throw new IllegalStateException(
            NewPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPasswordComponent(this);
    }

    /**
     * Passing null fails at once with NullPointerException. Calling this again replaces the
     * earlier module.
     */
    public Builder newPasswordModule(NewPasswordModule newPasswordModule) {
      this.newPasswordModule = Preconditions.checkNotNull(newPasswordModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
