/*
 * Builds the objects the individual login screen needs. A Builder collects an
 * IndividualLoginModule and an SMBRepositoryComponent, build() rejects either one being unset, and
 * inject() then fills an IndividualLoginActivity's presenter. Each inject call creates a new
 * IndividualLoginPresenter from the module's view and sets on it a new LoginBusiness that wraps
 * the repository the parent component returns; nothing is cached between calls. The Builder
 * setters must be called before build(), because the component only copies their values when it is
 * constructed.
 */
package ae.quavivik.smb.screens.account.login.individual_login.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginActivity;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginActivity_MembersInjector;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginPresenter;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginPresenter_Factory;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIndividualLoginComponent implements IndividualLoginComponent {
  private SMBRepositoryComponent sMBRepositoryComponent;

  private IndividualLoginModule individualLoginModule;

  private DaggerIndividualLoginComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new LoginBusiness is made on every call. A null repository from the parent component fails
   * here with a NullPointerException carrying the message below, so it never reaches the
   * presenter.
   */
  private LoginBusiness getLoginBusiness() {
    return new LoginBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructor injection comes first, using the module's view, which the proxy null-checks.
   * Member injection of the LoginBusiness follows, so the presenter holds both before the activity
   * receives it.
   */
  private IndividualLoginPresenter getIndividualLoginPresenter() {
    return injectIndividualLoginPresenter(
        IndividualLoginPresenter_Factory.newIndividualLoginPresenter(
            IndividualLoginModule_ProvideLoginViewFactory.proxyProvideLoginView(
                individualLoginModule)));
  }

  /**
   * Copies the builder's two dependencies. build() has already made sure neither one is null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.individualLoginModule = builder.individualLoginModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(IndividualLoginActivity activity) {
    injectIndividualLoginActivity(activity);
  }

  /**
   * Sets the LoginBusiness through the presenter's setter, because the presenter's constructor
   * takes only the view.
   */
  private IndividualLoginPresenter injectIndividualLoginPresenter(
      IndividualLoginPresenter instance) {
    IndividualLoginPresenter_MembersInjector.injectSetLoginBusiness(
        instance, getLoginBusiness());
    return instance;
  }

  /**
   * The activity gets a newly built presenter, so injecting two activities gives them separate
   * presenters and separate LoginBusiness objects.
   */
  private IndividualLoginActivity injectIndividualLoginActivity(IndividualLoginActivity instance) {
    IndividualLoginActivity_MembersInjector.injectIndividualLoginPresenter(
        instance, getIndividualLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private IndividualLoginModule individualLoginModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type. For example, calling
     * build() with only the module set throws "...SMBRepositoryComponent must be set".
     */
    public IndividualLoginComponent build() {
      if (individualLoginModule == null) {
        throw new IllegalStateException(IndividualLoginModule.class.getCanonicalName()
            + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerIndividualLoginComponent(this);
    }

    public Builder individualLoginModule(IndividualLoginModule individualLoginModule) {
      // The setters reject null right away, so the checks in build() only catch a setter that was
      // never called.
      this.individualLoginModule = Preconditions.checkNotNull(individualLoginModule);
      return this;
    }

    public Builder sMBRepositoryComponent(
        SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
