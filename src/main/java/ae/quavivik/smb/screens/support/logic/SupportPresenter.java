/*
 * Connects the support view to SupportBusiness. Each request updates the view, runs the business
 * Observable with work on the io scheduler and results on the Android main thread, and reports the
 * outcome back to the view. All subscriptions go into one CompositeDisposable that unSubscribe
 * clears. Attachment checks and ticket submits also raise the Espresso idling counter and lower it
 * when the stream ends, so UI tests wait for them. The business object arrives through the
 * injected setter and must be set before any request.
 */
package ae.quavivik.smb.screens.support.logic;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.SupportSectionResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.support.SupportContract;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import android.net.Uri;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SupportPresenter implements SupportContract.Presenter {

    private SupportContract.View mView;
    /**
     * Collects active subscriptions. clear() disposes them but leaves the container usable for
     * later requests.
     */
    private CompositeDisposable mSubscriptions;
    private SupportBusiness supportBusiness;

    // constructor
    public SupportPresenter(SupportContract.View view) {
        this.mView = view;

        mSubscriptions = new CompositeDisposable();
    }

    /**
     * Called by the injector after construction. Until then supportBusiness is null and every
     * request method would fail.
     */
    @Inject
    public void setmSupportBusiness(SupportBusiness supportBusiness) {
        this.supportBusiness = supportBusiness;
    }

    public void getSupportCategories() {

        mView.showLoadingView();

        // subscribeOn applies to the source wherever it sits in the chain, so the work runs on io
        // and the callbacks run on the main thread.
        supportBusiness.getCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NetworkObserver<SupportSectionResponseModel>() {

                    @Override
                    public void onNSubscribe(Disposable disposable) {

                        mSubscriptions.add(disposable);
                    }

                    @Override
                    public void onSessionInvalid() {

                        mView.onInvalidUserSession();
                    }

                    @Override
                    public SMBBaseBusiness getBusiness() {

                        return supportBusiness;
                    }

                    @Override
                    public void onSuccess(SupportSectionResponseModel responseModel) {

                        // The loading view is hidden only on success; the error path shows the
                        // error view instead.
                        mView.setCategoryList(responseModel.getCategories());
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                        mView.showErrorView();
                    }
                });
    }

    @Override
    public void unSubscribe() {

        mSubscriptions.clear();
    }

    public void onValidateAttaches(Uri mUri) {

        // The counter goes up before the check and down in doOnTerminate, which runs on both
        // completion and error.
        EspressoIdlingResource.increment();

        // Errors from the check go to an empty handler, so the view gets no call in that case.
        mSubscriptions.add(supportBusiness.validateAttaches(mUri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                    // Lowers the counter only while the resource reports busy.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }

                })
                .subscribe(data -> {

                    mView.isAttachesFileValid(data);

                }, e -> {}));
    }

    public void submitTicket(LinkedAccount linkedAccount, String category, String issueType, String message, Uri mUri) {

        // The loading view is hidden on both success and error below.
        mView.showLoadingView();

        EspressoIdlingResource.increment();

        supportBusiness.submitSupportTicket(linkedAccount, category, issueType, message, mUri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                }).subscribe(new NetworkObserver<BaseResponse>() {

            @Override
            public void onNSubscribe(Disposable disposable) {

                mSubscriptions.add(disposable);
            }

            @Override
            public void onSessionInvalid() {

                mView.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {

                return supportBusiness;
            }

            @Override
            public void onSuccess(BaseResponse responseModel) {

                mView.hideLoadingView();
                mView.onSubmitTicketSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                mView.hideLoadingView();
                // The server's error message is shown with an empty title.
                mView.showMessage("", errorMsg);
            }
        });
    }
}
