/*
 * Drives the home screen. On init it either shows the account already selected in the logged user
 * model or runs a start-up login call that shows the returned linked accounts and then refreshes
 * the Firebase token. Requests are RxJava streams subscribed on the io scheduler, and each
 * observer adds its Disposable to one shared CompositeDisposable. Both business objects arrive
 * through setters after construction and must be set before any call. unSubscribe drops the view
 * and businesses, so no call may follow it.
 */
package ae.quavivik.smb.screens.home.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomePresenter implements HomeContract.Presenter {

    private LoginBusiness loginBusiness;
    private HomeBusiness mHomeBusiness;
    private HomeContract.View mView;
    private CompositeDisposable mSubscriptions;

    public HomePresenter(HomeContract.View view) {
        this.mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    public void setmHomeBusiness(HomeBusiness mHomeBusiness) {
        this.mHomeBusiness = mHomeBusiness;
    }

    public void setLoginBusiness(LoginBusiness loginBusiness) {
        this.loginBusiness = loginBusiness;
    }

    @Override
    public void unSubscribe() {
        // clear() disposes the tracked requests but leaves the container reusable, unlike
        // dispose().
        mSubscriptions.clear();
        loginBusiness = null;
        mHomeBusiness = null;
        mView = null;
    }

    @Override
    public void initHomeData() {
        // When an account is already selected, it alone is shown as a one-element list and no
        // network call is made.
        if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount() != null) {
            ArrayList<LinkedAccount> linkedAccounts = new ArrayList<>();
            linkedAccounts.add(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount());
            mView.displayAccounts(linkedAccounts);
        } else {
            onStartUp();
        }
    }

    private void updateFireBaseToken() {
        // The success result is ignored and errors are only logged. No callback touches the view,
        // so no main-thread observeOn is used.
        mHomeBusiness.updateFirebaseToken().subscribeOn(Schedulers.io()).subscribeOn(
                Schedulers.io()).subscribe(new NetworkObserver<BaseResponse>() {
            @Override
            public SMBBaseBusiness getBusiness() {
                return mHomeBusiness;
            }

            @Override
            public void onNSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onSuccess(BaseResponse model) {

            }

            @Override
            public void onError(String error, String message) {
                Log.i("updateFireBase-error", message);


            }

            @Override
            public void onSessionInvalid() {

            }
        });
    }

    @Override
    public void getAvailableBalance(LinkedAccount linkedAccount) {

        // Raises the Espresso counter so UI tests wait for the balance call. doOnTerminate lowers
        // it on success or error, guarded so it is not lowered once the resource already reports
        // idle.
        EspressoIdlingResource.increment();
        mHomeBusiness.getAvailableBalanceForPostPaid(linkedAccount).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(new NetworkObserver<AvailableBalanceResponseModel>() {


            @Override
            public SMBBaseBusiness getBusiness() {
                return mHomeBusiness;
            }

            @Override
            public void onNSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }


            @Override
            public void onSessionInvalid() {
                // The business layer logs the user out first, then the view is told the session is
                // invalid.
                mHomeBusiness.logoutUser();
                mView.onInvalidUserSession();
            }

            @Override
            public void onSuccess(AvailableBalanceResponseModel balanceResponseModel) {

                mView.displayBalanceForPostPaid(balanceResponseModel);
            }

            @Override
            public void onError(String error, String message) {
                Log.e("Balance", message);
            }
        });
    }

    @Override
    public void getHomeTabs() {
        // The tab list is read directly from HomeBusiness and passed on, with no request involved.
        mView.initTabs(mHomeBusiness.getCurrentTabs());
    }


    public void onStartUp() {


        // A start event is recorded here, and each outcome except session-invalid adds a success
        // or failure event.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(
                FireBaseEventsConstant.HOME_STARTUP_STARTED);
        // The loader is hidden on success and on error. In the missing-profile branch and on
        // session-invalid, the view gets onInvalidUserSession instead.
        mView.showAccountsLoader();
        loginBusiness.loginStartUp().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new NetworkObserver<LoginResponseModel>() {
            @Override
            public SMBBaseBusiness getBusiness() {
                return mHomeBusiness;
            }


            @Override
            public void onNSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onSuccess(LoginResponseModel model) {
                // Both the profile and its linked-party list must be present; otherwise the
                // response is handled like an invalid session.
                if (model.getProfile() != null && model.getProfile().getLinkedParties() != null) {
                    mView.displayAccounts(model.getProfile().getLinkedAccounts());
                    mView.hideAccountsLoader();
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(
                            FireBaseEventsConstant.HOME_STARTUP_SUCCESS);
                    // The Firebase token is refreshed only here, after a successful start-up, and
                    // not on the selected-account path of initHomeData.
                    updateFireBaseToken();
                } else {
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(
                            FireBaseEventsConstant.HOME_STARTUP_FAILED);
                    mView.onInvalidUserSession();

                }
            }

            @Override
            public void onSessionInvalid() {
                mView.onInvalidUserSession();
            }

            @Override
            public void onError(String error, String message) {
                mView.hideAccountsLoader();
                mView.showMessage("", message);
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(
                        FireBaseEventsConstant.HOME_STARTUP_FAILED);

            }
        });
    }

    @Override
    public void setSelectedAccount(LinkedAccount deletedAccount) {
        // Persists the account through HomeBusiness only; the view is not notified.
        mHomeBusiness.saveSelectedAccount(deletedAccount);
    }

    public void deleteSelectedAccount() {
        mHomeBusiness.deleteSelectedAccount();
    }
}
