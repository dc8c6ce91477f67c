/*
 * Assigns an already built presenter straight to the fragment's package-private field, so that
 * field cannot be made private.
 */
package ae.quavivik.smb.screens.home;

import ae.quavivik.smb.screens.home.logic.HomePresenter;

@SuppressWarnings("unchecked")
public final class HomeFragment_MembersInjector {
  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
