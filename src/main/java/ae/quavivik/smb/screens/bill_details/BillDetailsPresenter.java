/*
 * Loads bill details and bill PDFs through BillsBusiness on an IO thread and delivers the results
 * to the view on the main thread. Each request shows a loader, increments the Espresso idling
 * counter, and decrements it when the stream ends. Each request also stores its disposable in a
 * CompositeDisposable that unSubscribe clears. setBillsBusiness must be called before either
 * request. Success, error and invalid-session outcomes each map to view calls, and success and
 * error also send analytics events.
 */
package ae.quavivik.smb.screens.bill_details;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BillDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.DownloadPDFResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BillDetailsPresenter implements BillDetailsContract.Presenter{
    private BillDetailsContract.View mView;
    private BillsBusiness billsBusiness;
    /**
     * clear() disposes the held requests but leaves the container usable, so new requests still
     * work after unSubscribe.
     */
    private CompositeDisposable mSubscriptions;


    public BillDetailsPresenter(BillDetailsContract.View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();
    }
    /**
     * Both request methods use this field directly, so it must be set before the first request.
     */
    public void setBillsBusiness(BillsBusiness billsBusiness) {
        this.billsBusiness = billsBusiness;
    }
    @Override
    public void unSubscribe() {
        mSubscriptions.clear();

    }

    public void downloadBill(String billDate) {
        // This uses the generic base loading view, while getBillDetails uses the screen-specific
        // loader calls.
        mView.showLoadingView();
        EspressoIdlingResource.increment();
        // subscribeOn moves the work to the IO scheduler and observeOn moves callbacks to the main
        // thread. doOnTerminate runs when the stream ends with success or error, which balances
        // the increment above.
        billsBusiness.downloadBillPDF(billDate).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement(); // Set app as idle.
            }
        }).subscribe(new NetworkObserver<DownloadPDFResponse>() {
            @Override
            public void onNSubscribe(Disposable disposable) {
                // Keeping the disposable lets unSubscribe cancel this download.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onSuccess(DownloadPDFResponse result) {
                mView.hideLoadingView();
                // The loader is hidden before the PDF screen opens, so it is not left showing on
                // return.
                mView.openPDF(result.getPath());
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_PDF_SUCCESS);

            }

            @Override
            public void onSessionInvalid() {
                // The view sends the user back to login.
                mView.onInvalidUserSession();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.hideLoadingView();
                // The error text appears in a dialog, and the content stays as it was.
                mView.showMessage("", errorMsg);
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_PDF_FAILED);
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return billsBusiness;
            }
        });
    }

    /**
     * The same threading and idling-counter pattern as downloadBill, with the screen-specific
     * loader.
     */
    public  void getBillDetails(String billDate,double billAmount){
        mView.showBillDetailLoader();
        EspressoIdlingResource.increment();
        billsBusiness.getBillDetails(billDate,billAmount).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement(); // Set app as idle.
            }

        }).subscribe(new NetworkObserver<BillDetailsResponseModel>() {
            @Override
            public void onNSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);

            }

            @Override
            public void onSessionInvalid() {
                mView.onInvalidUserSession();

            }

            @Override
            public void onSuccess(BillDetailsResponseModel result) {
                // The loader is hidden before the branch, so it closes on both outcomes.
                mView.hideBillDetailLoader();
                // A null or empty usage list counts as failure. For example, a response with zero
                // usage entries shows the error view and logs DATA_FAILED.
                if (result.getUsage() != null && !result.getUsage().isEmpty()) {
                    mView.showBillDetailsWindow(result);
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_DATA_SUCCESS);
                }else {
                    mView.showErrorView();
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_DATA_FAILED);
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.hideBillDetailLoader();
                // A network error shows the error view instead of a dialog, so the user can retry
                // through tv_retry if that layout contains it.
                mView.showErrorView();
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_DATA_FAILED);
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return billsBusiness;
            }
        });


    }
}
