/*
 * Wires ProfileActivity's presenter. The Builder collects a ProfileModule that supplies the view
 * and an SMBRepositoryComponent that supplies the repository. inject builds a presenter around
 * that view, gives it a new ProfileBusiness over the repository, and hands the presenter to the
 * activity. Nothing is cached, so every inject call creates a new presenter and business object.
 */
package ae.quavivik.smb.screens.account.profile.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.profile.ProfileActivity;
import ae.quavivik.smb.screens.account.profile.ProfileActivity_MembersInjector;
import ae.quavivik.smb.screens.account.profile.logic.ProfilePresenter;
import ae.quavivik.smb.screens.account.profile.logic.ProfilePresenter_Factory;
import ae.quavivik.smb.screens.account.profile.logic.ProfilePresenter_MembersInjector;
import ae.quavivik.smb.screens.account.profile.logic.business.ProfileBusiness;

import dagger.internal.Preconditions;

public final class DaggerProfileComponent implements ProfileComponent {
  private ProfileModule profileModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProfilePresenter getProfilePresenter() {
    return injectProfilePresenter(
        ProfilePresenter_Factory.newProfilePresenter(
            ProfileModule_ProvideProfileViewFactory.proxyProvideProfileView(profileModule)));
  }

  /**
   * Throws NullPointerException with this message if the parent component returns a null
   * repository.
   */
  private ProfileBusiness getProfileBusiness() {
    return new ProfileBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the builder's references, so changing the builder after build leaves this component
    // unchanged.
    this.profileModule = builder.profileModule;

    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    ProfilePresenter_MembersInjector.injectSetProfileBusiness(
        instance, getProfileBusiness());
    return instance;
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    // The presenter comes back from injectProfilePresenter with its business object already set.
    ProfileActivity_MembersInjector.injectPresenter(instance, getProfilePresenter());
    return instance;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with an IllegalStateException
     * naming its class, not later during injection.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so build only sees fields
     * that were never set.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
