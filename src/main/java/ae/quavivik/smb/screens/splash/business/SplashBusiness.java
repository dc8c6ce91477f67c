/*
 * Picks the screen that follows the splash from the logged-in user's state, sends the
 * non-logged-in token through the repository, and reports root status; UAT builds always report a
 * device as not rooted.
 */
package ae.quavivik.smb.screens.splash.business;

import ae.quavivik.smb.BuildConfig;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.screens.splash.NextScreenEnum;
import ae.quavivik.smb.utils.RootUtil;

import io.reactivex.Observable;

public class SplashBusiness extends SMBBaseBusiness {

    public SplashBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    /**
     * Logged-in users with the big linked-accounts flag go to the overview, other logged-in users
     * go home, and everyone else goes to login; the login check runs first, so the flag is never
     * read for a logged-out user.
     */
    public NextScreenEnum checkNextScreen() {
        if (SMBApplication.getInstance().getLoggedUserModel().isUserLoggedIn()) {
            if(SMBApplication.getInstance().getLoggedUserModel().isAdminHasBigLinkedAccountsCount()){

                return NextScreenEnum.OVERVIEW_SCREEN;
            }

            return NextScreenEnum.HOME_SCREEN;
        }
        // user not logged In
        else
            return NextScreenEnum.LOGIN_SCREEN;
    }

    /**
     * Builds the request from the base model of the parent class and returns the repository's
     * observable as is.
     */
    public Observable<BaseResponse> sendNonLoggedInUserToken() {
        return mSmbRepository.sendNonLoggedInToken(getBaseRequestModel());
    }
    public boolean isDeviceRooted(){
        if (BuildConfig.IS_UAT){
            return false;
        }
        return RootUtil.isDeviceRooted();
    }
}
