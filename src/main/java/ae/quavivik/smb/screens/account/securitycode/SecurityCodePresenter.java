/*
 * Runs the network calls behind the security-code screen and reports their results to the view.
 * Each public method follows the same steps: show the loading view, mark Espresso's idling
 * resource busy, call SecurityCodeBusiness or LoginBusiness, run the call on the io scheduler, and
 * deliver results on the main thread. A NetworkObserver receives them, and its onSuccess or
 * onError hides the loading view again. Every subscription goes into one CompositeDisposable that
 * unSubscribe clears. Both business objects arrive by setter injection after construction, so no
 * request may start before injection completes.
 */
package ae.quavivik.smb.screens.account.securitycode;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.ForgetPasswordResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.ValidateOTPResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.account.securitycode.business.SecurityCodeBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SecurityCodePresenter implements SecurityCodeContract.Presenter {

    private SecurityCodeContract.View view;
    /**
     * Shared by all four requests. clear() disposes them but leaves the container usable, so
     * requests made after a stop are still tracked.
     */
    private CompositeDisposable subscriptions;
    private SecurityCodeBusiness securityCodeBusiness;
    private LoginBusiness loginBusiness;

    public SecurityCodePresenter(SecurityCodeContract.View securityCodeContractView) {
        view = securityCodeContractView;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }


    @Inject
    public void setSecurityCodeBusiness(SecurityCodeBusiness securityCodeBusiness) {
        this.securityCodeBusiness = securityCodeBusiness;
    }

    @Inject
    public void setLoginBusiness(LoginBusiness loginBusiness) {
        this.loginBusiness = loginBusiness;
    }

    public void validateUsernameOTP(String usernameOTP, String transactionID) {
        view.showLoadingView();
        // Counted as busy for UI tests until the request terminates.
        EspressoIdlingResource.increment();
        // observeOn placed before subscribeOn still works: subscribeOn moves the request onto the
        // io scheduler, while observeOn brings results to the main thread.
        securityCodeBusiness.validateUsernameOTP(usernameOTP, transactionID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Runs when the stream ends with a result or an error, not when it is
                    // disposed. The check skips the decrement when the resource already reports
                    // idle, so the counter is not pushed below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(new NetworkObserver<ValidateOTPResponse>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return securityCodeBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe cancel this request.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSessionInvalid() {
                        // Session failures come here rather than through onError.
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onSuccess(ValidateOTPResponse validateOTPResponse) {
                        view.hideLoadingView();
                        // Passes the server's password rule on, so the activity can return it to
                        // its caller.
                        view.onUsernameOTPVerified(validateOTPResponse.getRegex());
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_ENTER_SC_CORRECT);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        view.hideLoadingView();
                        // Empty title; only the server's message is shown.
                        view.showMessage("", errorMessage);
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_ENTER_SC_INVALID);
                    }
                });
    }

    /**
     * Asks LoginBusiness to send a fresh code to the mobile number; on success the view clears the
     * pin field.
     */
    public void generateIndividualOTP(String mobileNumber) {
        view.showLoadingView();
        EspressoIdlingResource.increment();
        loginBusiness.generateOtp(mobileNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(new NetworkObserver<BaseResponse>() {
                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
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
                        view.onOTPSent(baseResponse.getResponseMsg());
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        view.hideLoadingView();
                        view.showMessage("", errorMessage);
                    }
                });
    }

    /**
     * The business call takes the code first and the mobile number second, the reverse of this
     * method's parameters.
     */
    public void validateIndividualLoginOTP(String mobileNumber, String smsPinNumber) {
        view.showLoadingView();
        EspressoIdlingResource.increment();
        securityCodeBusiness.validateIndividualLoginOTP(smsPinNumber, mobileNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(new NetworkObserver<LoginResponseModel>() {
                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return securityCodeBusiness;
                    }

                    @Override
                    public void onSuccess(LoginResponseModel loginResponseModel) {


                        // The success event is logged before the view is updated.
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_FULL_ACCESS_SUCCESS);
                        view.hideLoadingView();
                        // The first flag is true when the profile has no linked accounts or more
                        // than five, and false for one to five. For example, 0 gives true, 6 gives
                        // true and 3 gives false. Promo eligibility, title and message are passed
                        // through unchanged.
                        if (loginResponseModel.getProfile().getLinkedAccounts().isEmpty()) {
                            view.onIndividualLoginOTPVerified(true, loginResponseModel.isPromoEligability(), loginResponseModel.getPromoTitle(), loginResponseModel.getPromoMessage());
                        } else {
                            if(loginResponseModel.getProfile().getLinkedAccounts().size()>5)
                                view.onIndividualLoginOTPVerified(true, loginResponseModel.isPromoEligability(), loginResponseModel.getPromoTitle(), loginResponseModel.getPromoMessage());
                            else
                                view.onIndividualLoginOTPVerified(false, loginResponseModel.isPromoEligability(), loginResponseModel.getPromoTitle(), loginResponseModel.getPromoMessage());
                        }

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // The failure event is logged before the error message is shown.
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_FULL_ACCESS_FAILED);
                        view.hideLoadingView();
                        view.showMessage("", errorMessage);
                    }
                });
    }

    /**
     * Resends the reset code for a username. The reply's transaction ID replaces the activity's
     * stored one through onUsernameOTPResendSuccess.
     */
    public void forgetPassword(String username) {
        view.showLoadingView();
        EspressoIdlingResource.increment();
        securityCodeBusiness.resendUsernameOTP(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(new NetworkObserver<ForgetPasswordResponseModel>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return securityCodeBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ForgetPasswordResponseModel forgetPasswordResponseModel) {
                        view.hideLoadingView();
                        // Without this update, the activity would keep validating against the old
                        // transaction ID.
                        view.onUsernameOTPResendSuccess(forgetPasswordResponseModel.getAtgtransactionId());
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_SC_RESEND_SUCCESS);
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        view.hideLoadingView();
                        view.showMessage("", errorMessage);
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_SC_RESEND_FAILED);
                    }
                });
    }
}
