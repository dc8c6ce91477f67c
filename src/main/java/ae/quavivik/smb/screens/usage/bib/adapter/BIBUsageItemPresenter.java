/*
 * Fetches usage data for one linked account and pushes it into one row view. getUsage shows the
 * loader and marks the Espresso idling resource busy. It then requests through UsageBusiness on an
 * IO thread and delivers on the main thread through a NetworkObserver. The subscription is kept in
 * a CompositeDisposable that unSubscribe clears. Callbacks read mView when they fire, so
 * refreshView redirects results to whichever view was set last.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BIBUsageItemPresenter implements BIBUsageItemContract.Presenter {

    private BIBUsageItemContract.View mView;
    private CompositeDisposable mSubscriptions;
    private UsageBusiness mUsageBusiness;

    public BIBUsageItemPresenter(BIBUsageItemContract.View mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeDisposable();
    }

    /**
     * Must run before getUsage, which dereferences mUsageBusiness.
     */
    public void setmUsageBusiness(UsageBusiness mUsageBusiness) {
        this.mUsageBusiness = mUsageBusiness;
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    public void getUsage(String accountId) {
        mView.showLoadingView();
        // Paired with the decrement in doOnTerminate, so UI tests wait for the usage request.
        EspressoIdlingResource.increment();
        mUsageBusiness
                .getBAIBAccountUsageData(accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement happens only while work is still counted, so the resource
                    // never drops below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<HomeUsageResponseModel>() {

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mUsageBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable disposable) {
                        mSubscriptions.add(disposable);
                    }

                    @Override
                    public void onSuccess(HomeUsageResponseModel usageResponseModel) {
                        // Data is set before the loader is hidden; the row's setUsageData also
                        // hides its spinner on its own.
                        mView.setUsageData(usageResponseModel);
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onSessionInvalid() {
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // On error the loader is hidden and the message is shown with an empty
                        // code; the received code is not forwarded.
                        mView.hideLoadingView();
                        mView.showMessage("", message);
                    }
                });
    }

    public void refreshView(BIBUsageItemContract.View itemView) {
        this.mView = itemView;
    }
}
