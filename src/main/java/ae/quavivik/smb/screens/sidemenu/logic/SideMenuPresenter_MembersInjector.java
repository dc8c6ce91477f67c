/*
 * Performs the setter injection for SideMenuPresenter by passing the business object to
 * setSideMenuBusiness on an existing instance.
 */
package ae.quavivik.smb.screens.sidemenu.logic;

import ae.quavivik.smb.screens.sidemenu.logic.business.SideMenuBusiness;

public final class SideMenuPresenter_MembersInjector {
  public static void injectSetSideMenuBusiness(
      SideMenuPresenter instance, SideMenuBusiness sideMenuBusiness) {
    instance.setSideMenuBusiness(sideMenuBusiness);
  }
}
