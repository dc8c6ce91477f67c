/*
 * Sets ProfileActivity's package-private presenter field directly, which works only because this
 * class is in the same package.
 */
package ae.quavivik.smb.screens.account.profile;

import ae.quavivik.smb.screens.account.profile.logic.ProfilePresenter;

public final class ProfileActivity_MembersInjector {
  public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
