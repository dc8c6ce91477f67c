/*
 * Receives menu taps. isGroup is true for childless top-level rows and false for submenu rows.
 */
package ae.quavivik.smb.screens.sidemenu.listener;

import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;

public interface OnMenuItemClickListener {
    void onItemClick(ProfileMenu profileMenu, boolean isGroup, int menuId);
}
