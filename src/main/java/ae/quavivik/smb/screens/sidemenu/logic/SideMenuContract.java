/*
 * Pairs the side menu screen with its presenter. The view receives menu entries, the user's name
 * and number, and a profile bitmap, while the presenter adds nothing beyond its base.
 */
package ae.quavivik.smb.screens.sidemenu.logic;

import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import android.graphics.Bitmap;

import java.util.List;

public interface SideMenuContract {
    interface View extends BaseView {
        void loadMenuItems(List<ProfileMenu> profileMenuList);

        void setUserInfo(String fullName, String number);

        void setUserProfile(Bitmap profileImage);
    }
    interface Presenter extends BasePresenter {

    }
}
