/*
 * Sits between the new-password view and NewPasswordBusiness. validatePassword asks the business
 * for validity and strength and passes both to the view at once. changePassword runs the business
 * request on the io scheduler and delivers the result on the Android main thread. Each request's
 * Disposable is added to a CompositeDisposable that unSubscribe clears, and the Espresso idling
 * resource is held busy while the request runs. setChangePasswordBusiness must be called before
 * either method.
 */
package ae.quavivik.smb.screens.account.newpassword;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.account.newpassword.business.NewPasswordBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewPasswordPresenter implements NewPasswordContract.Presenter {
    private NewPasswordContract.View view;
    private NewPasswordBusiness changePasswordBusiness;
    private CompositeDisposable subscriptions;

    public NewPasswordPresenter(NewPasswordContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    public void setChangePasswordBusiness(NewPasswordBusiness changePasswordBusiness) {
        this.changePasswordBusiness = changePasswordBusiness;
    }

    @Override
    public void unSubscribe() {
        // clear disposes every held subscription but leaves the container usable, so
        // changePassword still works after unSubscribe.
        subscriptions.clear();
    }

    public void validatePassword(String password, String passwordRegex) {
        // Both business calls use the same password, and the view gets the result before this
        // method returns.
        view.onCheckPasswordValidation(changePasswordBusiness.isPasswordValid(password, passwordRegex), changePasswordBusiness.getPasswordStrength(password));
    }

    public void changePassword(String password, String transId) {
        view.showLoadingView();
        // Marks the app busy before subscribing, so a test waiting on the idling resource cannot
        // run ahead of the request.
        EspressoIdlingResource.increment(); // App is busy until further notice

        changePasswordBusiness.changePassword(password, transId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(new NetworkObserver<BaseResponse>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return changePasswordBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable disposable) {
                        // Stored so that unSubscribe can cancel this request when the screen is
                        // destroyed.
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.hideLoadingView();
                        view.onChangePasswordSuccess(response.getResponseMsg());
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_PASS_SUBMIT_SUCCESS);
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        view.hideLoadingView();
                        // Shows the error message with an empty title.
                        view.showMessage("", message);
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_PASS_SUBMIT_FAILED);

                    }
                });
    }
}
