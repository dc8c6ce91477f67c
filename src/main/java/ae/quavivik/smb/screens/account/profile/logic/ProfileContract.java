/*
 * Pairs the profile screen's view, which receives the profile picture bitmap and the profile data,
 * with a presenter that adds nothing to BasePresenter.
 */
package ae.quavivik.smb.screens.account.profile.logic;

import ae.quavivik.smb.data.models.remote.responses.UserProfiles;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import android.graphics.Bitmap;

public interface ProfileContract {

    //view
    interface View extends BaseView {

        void setUserProfileImage(Bitmap image);

        void setUserProfileData(UserProfiles obj);
    }

    //presenter
    interface Presenter extends BasePresenter {

    }
}
