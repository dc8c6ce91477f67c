/*
 * Builds ProfilePresenter objects for injection. get takes the view from one provider and a
 * ProfileBusiness from the other, then applies setter injection before returning, so each call
 * returns a new presenter that already has its business object.
 */
package ae.quavivik.smb.screens.account.profile.logic;

import ae.quavivik.smb.screens.account.profile.logic.business.ProfileBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private Provider<ProfileContract.View> viewProvider;

  private Provider<ProfileBusiness> profileBusinessProvider;

  public ProfilePresenter_Factory(Provider<ProfileContract.View> viewProvider, Provider<ProfileBusiness> profileBusinessProvider) {
    this.viewProvider = viewProvider;
    this.profileBusinessProvider = profileBusinessProvider;
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance = new ProfilePresenter(viewProvider.get());
    ProfilePresenter_MembersInjector.injectSetProfileBusiness(
        instance, profileBusinessProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no business object; the caller must inject one through
   * ProfilePresenter_MembersInjector before using it.
   */
  public static ProfilePresenter newProfilePresenter(ProfileContract.View view) {
    return new ProfilePresenter(view);
  }
}
