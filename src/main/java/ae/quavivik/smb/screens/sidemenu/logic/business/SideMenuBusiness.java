/*
 * Loads the side menu from the repository, trims it for the current user and caches it as JSON
 * under the "Side_menu" key, which getStoredMenuData reads back later. getSideMenuList builds the
 * request from the base request model and drops one fixed entry depending on the admin's
 * linked-account flag. It then filters out hidden entries, saves the result and emits it.
 * getProfileImage reads the bitmap stored under "USER_IMAGE".
 */
package ae.quavivik.smb.screens.sidemenu.logic.business;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.MenuRequestModel;
import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;
import ae.quavivik.smb.data.models.remote.responses.SideMenuModelResponseModel;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SideMenuBusiness extends SMBBaseBusiness {


    public SideMenuBusiness(SMBRepository smBRepository) {
        this.mSmbRepository = smBRepository;
    }



    /**
     * Returns the menu cached by the last successful getSideMenuList, or null when Gson yields no
     * object from the stored string.
     */
    public List<ProfileMenu> getStoredMenuData() {
        Object object = new Gson().fromJson(mSmbRepository.getString("Side_menu"), SideMenuModelResponseModel.class);
        if (object != null)
            return ((SideMenuModelResponseModel) object).getProfileMenu();

        return null;
    }

    public Observable<SideMenuModelResponseModel> getSideMenuList() {
        MenuRequestModel requestModel = new MenuRequestModel(getBaseRequestModel());
        // Quick-access users are flagged as individual in the request.
        if(SMBApplication.getInstance().getLoggedUserModel().isQuickAccess())
            requestModel.setIsIndivisual(1);

        return mSmbRepository.getSideMenu(requestModel).map(sideMenuModelResponseModel -> {
            // Assumes the server list holds at least two entries. With the large-linked-accounts
            // flag, a leading entry with id 1 is removed; otherwise a second entry with id 2 is
            // removed. Example: ids [1,2,3] become [2,3] under the flag and [1,3] without it.
            // remove(Object) drops the first entry that equals the picked one.
            if (SMBApplication.getInstance().getLoggedUserModel().isAdminHasBigLinkedAccountsCount()) {
                if (sideMenuModelResponseModel.getProfileMenu().get(0).getId() == 1) {
                    List<ProfileMenu> profileMenu = new ArrayList<>();
                    profileMenu.add(sideMenuModelResponseModel.getProfileMenu().get(0));
                    sideMenuModelResponseModel.getProfileMenu().remove(profileMenu.get(0));
                }
            } else {  // Normal admin case flow
                if (sideMenuModelResponseModel.getProfileMenu().get(1).getId() == 2) {
                    List<ProfileMenu> profileMenu = new ArrayList<>();
                    profileMenu.add(sideMenuModelResponseModel.getProfileMenu().get(1));
                    sideMenuModelResponseModel.getProfileMenu().remove(profileMenu.get(0));

                }
            }

            // Keeps only entries whose isShowMenu is true, in their original order. Each kept
            // entry with a non-null submenu gets its submenu replaced by only the shown children.
            // Submenus of hidden parents are not filtered, because the parent itself is dropped.
            List<ProfileMenu> profileMenu = new ArrayList<>();
            for (ProfileMenu profileMenu1 : sideMenuModelResponseModel.getProfileMenu()) {
                if (profileMenu1.isShowMenu()) {
                    if(profileMenu1.getmSubMenu() != null) {
                        List<ProfileMenu> profileMenuList = new ArrayList<>();
                        for(ProfileMenu profileMenu2 : profileMenu1.getmSubMenu()){
                            if(profileMenu2.isShowMenu()) {
                                profileMenuList.add(profileMenu2);
                            }
                        }
                        profileMenu1.setmSubMenu(profileMenuList);
                    }
                    profileMenu.add(profileMenu1);
                }
            }
            sideMenuModelResponseModel.setProfileMenu(profileMenu);
            // Cached after filtering, so getStoredMenuData returns the same trimmed list the
            // caller receives.
            mSmbRepository.saveKeyValue("Side_menu",
                    new Gson().toJson(sideMenuModelResponseModel));
            return sideMenuModelResponseModel;
        });
    }

    public Bitmap getProfileImage(){
        return mSmbRepository.getImage("USER_IMAGE");
    }
}
