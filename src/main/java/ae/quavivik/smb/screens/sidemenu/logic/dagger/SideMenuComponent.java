/*
 * Contract for injecting the side menu activity's dependencies; DaggerSideMenuComponent implements
 * it.
 */
package ae.quavivik.smb.screens.sidemenu.logic.dagger;

import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;

public interface SideMenuComponent {
    void inject(SideMenuActivity sideMenuActivity);
}
