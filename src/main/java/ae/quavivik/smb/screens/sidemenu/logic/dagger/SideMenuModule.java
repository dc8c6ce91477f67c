/*
 * Holds the side menu view passed in at construction and returns it from provideSideMenuView, so
 * the component can build the presenter with it.
 */
package ae.quavivik.smb.screens.sidemenu.logic.dagger;

import ae.quavivik.smb.screens.sidemenu.logic.SideMenuContract;

public class SideMenuModule {
  private final SideMenuContract.View view;

  public SideMenuModule(SideMenuContract.View view) {
    this.view = view;
  }

  SideMenuContract.View provideSideMenuView() {
    return view;
  }
}
