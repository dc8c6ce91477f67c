/*
 * Wraps one ProfileMenu as an expandable group whose title is the menu name and whose children are
 * its submenus, and keeps the original entry for later lookups.
 */
package ae.quavivik.smb.screens.sidemenu.adapter;

import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class MenuGroup extends ExpandableGroup<ProfileMenu> {
    private ProfileMenu profileMenu;

    public MenuGroup(ProfileMenu profileMenu) {
        super(profileMenu.getMenuName(), profileMenu.getmSubMenu());
        this.profileMenu = profileMenu;
    }

    public ProfileMenu getProfileMenu() {
        return profileMenu;
    }
}
