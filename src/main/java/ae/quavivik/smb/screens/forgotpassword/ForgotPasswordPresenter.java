/*
 * Runs the two recovery requests for the forgot-password view and reports the results back to it.
 * Each request shows loading, marks the Espresso idling resource busy, runs the business call on
 * an IO thread and delivers on the main thread. Every subscription goes into one composite, so
 * unSubscribe can cancel them together. Success and error hide loading and notify the view; an
 * invalid session goes straight to the view. The business object arrives through
 * setRegisterBusiness after construction, so it must be set before either request.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.ForgetPasswordResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.forgotpassword.business.ForgotPasswordBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {
    private CompositeDisposable subscriptions;
    private ForgotPasswordContract.View view;
    private ForgotPasswordBusiness forgotPasswordBusiness;

    public ForgotPasswordPresenter(ForgotPasswordContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Called by the members injector right after construction; both request methods dereference
     * this field.
     */
    public void setRegisterBusiness(ForgotPasswordBusiness forgotPasswordBusiness) {
        this.forgotPasswordBusiness = forgotPasswordBusiness;
    }

    @Override
    public void unSubscribe() {
        // clear disposes the current subscriptions but leaves the composite usable for later
        // requests.
        subscriptions.clear();
    }

    @Override
    public void forgetPassword(String userName) {
        view.showLoadingView();
        // Marks the app busy for UI tests until the stream terminates.
        EspressoIdlingResource.increment();

        forgotPasswordBusiness.forgetPassword(userName).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource reports busy, so the counter is never
                    // lowered from idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(new NetworkObserver<ForgetPasswordResponseModel>() {
            @Override
            public SMBBaseBusiness getBusiness() {
                return forgotPasswordBusiness;
            }

            @Override
            public void onNSubscribe(Disposable disposableRef) {
                // Registering here lets unSubscribe cancel a pending request.
                subscriptions.add(disposableRef);
            }

            @Override
            public void onSuccess(ForgetPasswordResponseModel response) {
                view.hideLoadingView();
                // Pairs the username the caller passed in with the transaction id from the
                // response.
                view.onForgetPasswordSuccess(userName, response.getAtgtransactionId());
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_SC_SENT);

            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public void onError(String errorCode, String msg) {
                view.hideLoadingView();
                view.showMessage("",msg);
            }
        });

    }

    @Override
    public void forgetUserName(String email) {
        view.showLoadingView();
        EspressoIdlingResource.increment();

        forgotPasswordBusiness.forgetUsername(email).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(new NetworkObserver<BaseResponse>() {
            @Override
            public SMBBaseBusiness getBusiness() {
                return forgotPasswordBusiness;
            }

            @Override
            public void onNSubscribe(Disposable disposableRef) {
                subscriptions.add(disposableRef);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                    view.hideLoadingView();
                    view.onForgetUsernameSuccess();
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_USER__SUCCESS);

            }

            @Override
            public void onError(String errorCode, String msg) {
                view.hideLoadingView();
                view.showMessage("",msg);
                // Unlike the password path, a failure here also sends an analytics event.
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_USER__FAILED);
            }
        });

    }



}
