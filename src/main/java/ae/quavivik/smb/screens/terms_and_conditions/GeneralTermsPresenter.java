/*
 * Fetches the terms URL and drives the view. getTermsAndConditionURL shows a loading view, runs
 * the business request on the io scheduler and delivers the result on the Android main thread. On
 * success it passes the URL to the view; on failure it shows the message. Each subscription's
 * disposable goes into one CompositeDisposable, which unSubscribe disposes.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

import ae.quavivik.smb.data.GeneralBusiness;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.GeneralTermsResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GeneralTermsPresenter implements GeneralTermsContract.Presenter {

    private CompositeDisposable mSubscriptions;
    private GeneralTermsContract.View mView;
    private GeneralBusiness generalBusiness;


    public GeneralTermsPresenter(GeneralTermsContract.View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();

    }

    /**
     * Has to be called before getTermsAndConditionURL, which dereferences generalBusiness.
     */
    public void setRegisterBusiness(GeneralBusiness generalBusiness) {
        this.generalBusiness = generalBusiness;
    }

    public void getTermsAndConditionURL(){
        mView.showLoadingView();
        generalBusiness.getGeneralTermsURL()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                }).subscribe(new NetworkObserver<GeneralTermsResponse>() {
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
                return generalBusiness;
            }

            @Override
            public void onSuccess(GeneralTermsResponse generalTermsResponse) {
                mView.hideLoadingView();
                mView.showTermsView(generalTermsResponse.getTermsURL());


            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.hideLoadingView();
                // Only the message is shown, with an empty title; the error code passed in is not used.
                mView.showMessage("", msg);

            }


        });
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.dispose();
    }
}
