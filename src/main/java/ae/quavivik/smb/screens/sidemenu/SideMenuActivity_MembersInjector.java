/*
 * Assigns a presenter straight into a SideMenuActivity's package-visible presenter field.
 */
package ae.quavivik.smb.screens.sidemenu;

import ae.quavivik.smb.screens.sidemenu.logic.SideMenuPresenter;

public final class SideMenuActivity_MembersInjector {

  public static void injectPresenter(SideMenuActivity instance, SideMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
