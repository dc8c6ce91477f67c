/*
 * Wraps the list of top-level profile menu entries returned for the side menu, and each entry may
 * nest further entries under its own subMenu.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SideMenuModelResponseModel extends BaseResponse {

    @SerializedName("profileMenu")
    private List<ProfileMenu> mProfileMenu;

    public List<ProfileMenu> getProfileMenu() {
        return mProfileMenu;
    }

    public void setProfileMenu(List<ProfileMenu> mProfileMenu) {
        this.mProfileMenu = mProfileMenu;
    }
}
