/*
 * Drives the quick-access OTP request. generateOTP shows the loading view, raises the Espresso
 * idling counter, runs LoginBusiness.generateOtp on an IO thread and delivers the reply on the
 * main thread. The observer callbacks hide the loading view and either report success through
 * onOTPSent or show the error message. Each subscription is added to a shared CompositeDisposable,
 * so unSubscribe can cancel requests still in flight. loginBusiness arrives by method injection
 * after construction.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class IndividualLoginPresenter implements IndividualLoginContract.Presenter {

    private IndividualLoginContract.View view;
    private LoginBusiness loginBusiness;
    /**
     * Created in the constructor and never replaced, so subscriptions made after a clear are still
     * tracked.
     */
    private CompositeDisposable subscriptions;

    @Inject
    public IndividualLoginPresenter(IndividualLoginContract.View view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    @Inject
    public void setLoginBusiness(LoginBusiness loginBusiness) {
        this.loginBusiness = loginBusiness;
    }

    public void generateOTP(String mobileNumber) {
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_QUICK_PRESSED);
        //Request an OTP for the mobile number
        view.showLoadingView();
        // Raised before the request so UI tests wait until the reply arrives.
        EspressoIdlingResource.increment();
        loginBusiness.generateOtp(mobileNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource is busy, so the counter is not pushed
                    // below zero. It runs on both success and error.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()){
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<BaseResponse>() {

                    @Override
                    public void onNSubscribe(Disposable disposable) {
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return loginBusiness;
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        view.hideLoadingView();
                        // The loading view is hidden before navigation starts in onOTPSent.
                        view.onOTPSent(baseResponse.getResponseMsg());
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_QUICK_FAILED);
                        view.hideLoadingView();
                        view.showMessage("", message);
                    }
                });

    }

    @Override
    public void unSubscribe() {
        // clear disposes the current requests but keeps the container usable, so later generateOTP
        // calls still work.
        subscriptions.clear();
    }
}
