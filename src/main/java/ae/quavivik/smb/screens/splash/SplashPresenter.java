/*
 * Decides where the splash screen goes and reports the device check. getNextScreen asks
 * SplashBusiness for the destination and opens it on the view. When the launch extras carry a
 * "subTitle" key, it also opens notification details, and it always finishes the splash
 * afterwards. mSplashBusiness is set through its setter after construction and must be present
 * before getNextScreen or isMobileRooted is called.
 */
package ae.quavivik.smb.screens.splash;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.screens.splash.business.SplashBusiness;

import android.os.Bundle;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter implements SplashContract.Presenter {

    private CompositeDisposable mSubscriptions;
    private SplashContract.View mView;
    private SplashBusiness mSplashBusiness;

    public SplashPresenter(SplashContract.View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    public void setmSplashBusiness(SplashBusiness mSplashBusiness) {
        this.mSplashBusiness = mSplashBusiness;
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getNextScreen(Bundle bundle) {
        // Example: a LOGIN_SCREEN result with extras containing "subTitle" opens the login screen,
        // then notification details, then finishes the splash.
        switch (mSplashBusiness.checkNextScreen()) {
            case LOGIN_SCREEN:
                mView.navigateToLoginScreen();
                break;
            case HOME_SCREEN:
                mView.navigateToHomeScreen();
                break;
            case OVERVIEW_SCREEN:
                mView.navigateToOverviewScreen();
                break;
        }
        if (bundle != null && bundle.containsKey("subTitle")) {
            mView.openNotificationDetailsScreen();
        }
        mView.finish();
    }

    public void isMobileRooted() {
        mView.isDeviceVerified(mSplashBusiness.isDeviceRooted());

    }

    public void sendNonLoggedInUserFireBaseToken() {
        // Only users not logged in send the token, and the request runs on the io scheduler.
        if (!SMBApplication.getInstance().getLoggedUserModel().isUserLoggedIn()) {
            mSplashBusiness.sendNonLoggedInUserToken().subscribeOn(Schedulers.io()).subscribeWith(new Observer<BaseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse baseResponse) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

}
