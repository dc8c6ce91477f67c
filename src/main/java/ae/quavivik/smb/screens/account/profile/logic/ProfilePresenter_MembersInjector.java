/*
 * Applies ProfilePresenter's setter injection, giving it the ProfileBusiness it needs before its
 * methods run.
 */
package ae.quavivik.smb.screens.account.profile.logic;

import ae.quavivik.smb.screens.account.profile.logic.business.ProfileBusiness;

public final class ProfilePresenter_MembersInjector {
  public static void injectSetProfileBusiness(
      ProfilePresenter instance, ProfileBusiness profileBusiness) {
    instance.setProfileBusiness(profileBusiness);
  }
}
