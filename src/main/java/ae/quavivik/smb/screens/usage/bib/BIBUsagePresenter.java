/*
 * Loads the accounts linked to the user and pushes them into the view. getLinkedAccounts shows the
 * loader and marks the Espresso idling resource busy. It then requests through UsageBusiness on an
 * IO thread and delivers the outcome on the main thread through a NetworkObserver. Each
 * subscription lands in a CompositeDisposable that unSubscribe clears. UsageBusiness arrives by
 * setter after construction, so setmUsageBusiness must run before getLinkedAccounts.
 */
package ae.quavivik.smb.screens.usage.bib;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.BAIBAccountResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BIBUsagePresenter implements BIBUsageContract.Presenter {

    private BIBUsageContract.View mView;
    /**
     * clear disposes pending requests but leaves the container usable, so getLinkedAccounts can be
     * called again after unSubscribe.
     */
    private CompositeDisposable mSubscriptions;
    private UsageBusiness mUsageBusiness;

    public BIBUsagePresenter(BIBUsageContract.View mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeDisposable();
    }

    /**
     * Setter injection target; getLinkedAccounts dereferences this field, so it must be set first.
     */
    public void setmUsageBusiness(UsageBusiness mUsageBusiness) {
        this.mUsageBusiness = mUsageBusiness;
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    public void getLinkedAccounts() {
        mView.showLoadingView();
        // Paired with the decrement in doOnTerminate, so UI tests wait until the request ends in
        // either success or error.
        EspressoIdlingResource.increment();
        mUsageBusiness
                .getBAIBAccounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement happens only while the resource still reports pending work, so
                    // a busy count never goes below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<BAIBAccountResponse>() {

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mUsageBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable disposable) {
                        mSubscriptions.add(disposable);
                    }

                    @Override
                    public void onSuccess(BAIBAccountResponse baibAccountResponse) {
                        mView.hideLoadingView();
                        // Null and empty lists are treated alike: both reach showEmptyView, so
                        // setLinkedAccounts only ever gets at least one account.
                        if (null != baibAccountResponse.getAccounts()
                                && !baibAccountResponse.getAccounts().isEmpty()) {
                            mView.setLinkedAccounts(baibAccountResponse.getAccounts());
                        } else {
                            mView.showEmptyView();
                        }
                    }

                    @Override
                    public void onSessionInvalid() {
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String code, String message) {
                        mView.showErrorView();
                        // The message is shown with an empty code; the code received here is not
                        // forwarded.
                        mView.showMessage("", message);
                    }
                });
    }
}
