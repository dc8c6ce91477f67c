/*
 * Presenter for the home bill section. It loads the bill history, requests a bill PDF for a period
 * and fetches the postpaid available balance, pushing each result to the bound view. Each request
 * runs on the io scheduler, delivers on the Android main thread and registers its Disposable in
 * one shared CompositeDisposable. The Espresso idling counter is raised before each request and
 * lowered on termination, so UI tests can wait for the network. billsBusiness is set by the
 * injector after construction and must be present before any request method runs.
 */
package ae.quavivik.smb.screens.home.sections.bill.presenter;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillHistory;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.data.models.remote.responses.DownloadPDFResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.home.sections.bill.BillContract;
import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

public class BillPresenter implements BillContract.Presenter {
    /**
     * Collects every request subscription. unSubscribe() clears it, which disposes the pending
     * calls but keeps the container usable for later requests.
     */
    private CompositeDisposable mSubscriptions;
    private BillContract.View mView;
    private BillsBusiness billsBusiness;

    public BillPresenter(BillContract.View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();
    }

    /**
     * The injector calls this right after construction. Every request method dereferences this
     * field, so calling one before injection throws NullPointerException.
     */
    public void setBillsBusiness(BillsBusiness billsBusiness) {
        this.billsBusiness = billsBusiness;
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();

    }

    /**
     * Requests the PDF for the given period. On success the view opens the returned path, and a
     * response without a path shows a message read from a string resource instead. Errors pass the
     * server message to showMessage with an empty first argument.
     */
    public void downloadBill(String period) {
        EspressoIdlingResource.increment();
        billsBusiness.downloadBillPDF(period).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            // Decrements only while the counter is not idle, which keeps an extra termination from
            // pushing it below zero.
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                EspressoIdlingResource.decrement();
        }).subscribe(new NetworkObserver<DownloadPDFResponse>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showMessage("", errorMsg);
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return billsBusiness;
            }

            @Override
            public void onNSubscribe(Disposable d) {
                // Registers the disposable so unSubscribe() can cancel this download.
                mSubscriptions.add(d);
            }

            // Each of the three requests hands an invalid session to the view in the same way.
            @Override
            public void onSessionInvalid() {
                mView.onInvalidUserSession();
            }

            @Override
            public void onSuccess(DownloadPDFResponse gsonResponse) {
                if (gsonResponse.getPath() != null)
                    mView.openPDF(gsonResponse.getPath());
                else {
                    // The numeric resource id is resolved through the business object returned by
                    // getBusiness().
                    mView.showMessage("", getBusiness().getStringResource(2131755376));
                }
            }
        });

    }

    /**
     * Shows the loading view and then fetches the bills. Success fills the graph and the list of
     * downloadable periods. A response without postpaid accounts shows the empty view. An error
     * shows the error view and logs the failure analytics event.
     */
    public void getBills() {
        mView.showLoadingView();
        EspressoIdlingResource.increment();

        billsBusiness.getBill().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                EspressoIdlingResource.decrement();
        }).subscribe(new NetworkObserver<BillResponseModel>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showErrorView(errorMsg);
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_BILL_DATA_FAILED);
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return billsBusiness;
            }

            @Override
            public void onNSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                mView.onInvalidUserSession();
            }

            @Override
            public void onSuccess(BillResponseModel responseModel) {

                if (responseModel.getPostPaidAccounts() != null) {
                    // Only the first linked account's bill history is used, and the list is
                    // presized to that history's length.
                    ArrayList<String> smbBillModels = new ArrayList<>(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size());

                    for (BillHistory billHistory : responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory()) {

                        smbBillModels.add(billHistory.getDate());
                    }

                    // Reverses the dates so the last history entry comes first. For history dates
                    // [A, B, C] the view receives [C, B, A].
                    Collections.reverse(smbBillModels);

                    // The presenter calls hideLoadingView only on this branch.
                    mView.hideLoadingView();
                    mView.showBillsGraph(responseModel);
                    mView.showDownloadBillPDF(smbBillModels);
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_BILL_DATA_SUCCESS);
                } else
                    mView.showEmptyView();
            }
        });
    }

    /**
     * Fetches the available balance of the given account and hands the whole response to the view.
     * Failures are only logged, so the view gets no error state for this call.
     */
    public void getAvailableBalance(LinkedAccount account) {
        EspressoIdlingResource.increment();

        billsBusiness.getAvailableBalanceForPostPaid(account).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                EspressoIdlingResource.decrement();
        }).subscribe(new NetworkObserver<AvailableBalanceResponseModel>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.e("Balance", errorMsg);
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return billsBusiness;
            }

            @Override
            public void onNSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                mView.onInvalidUserSession();
            }

            @Override
            public void onSuccess(AvailableBalanceResponseModel responseModel) {

                mView.displayBalanceForPostPaid(responseModel);
            }
        });
    }
}
