/*
 * Loads suspended accounts off the main thread, hands them to the view and adds up their amounts.
 * On success loading is hidden, then the list is shown, then the total with the account count. On
 * error only the loading view is hidden. All subscriptions go into one composite so unSubscribe
 * can drop pending loads. The Espresso idling counter is raised before each load so UI tests wait
 * for it.
 */
package ae.quavivik.smb.screens.overview_filtration;

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.overview.logic.OverviewBusiness;
import ae.quavivik.smb.screens.overview_filtration.logic.dagger.OverviewFiltrationContract;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OverviewFiltrationPresenter implements OverviewFiltrationContract.Presenter {
    private OverviewFiltrationContract.View view;
    private CompositeDisposable subscriptions;
    private OverviewBusiness mOverviewBusiness;

    /**
     * The business object is not set here; it arrives through setOverviewBusiness, which must run
     * before loadSuspendedAccounts.
     */
    public OverviewFiltrationPresenter(OverviewFiltrationContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    @Inject
    public void setOverviewBusiness(OverviewBusiness overviewBusiness) {
        this.mOverviewBusiness = overviewBusiness;
    }

    @Override
    public void unSubscribe() {
        // clear disposes current subscriptions but keeps the composite usable, so a later load can
        // still add to it.
        subscriptions.clear();
    }

    public void loadSuspendedAccounts() {
        view.showLoadingView();
        EspressoIdlingResource.increment();
        subscriptions.add(mOverviewBusiness.getSuspendedAccounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        linkedAccountArrayList -> {
                            view.hideLoadingView();
                            view.displayAccounts(linkedAccountArrayList);
                            // Example: amounts 100.5, 0 and 49.5 give 150.0; an empty list gives
                            // 0.0 with size 0.
                            double total = 0D;
                            for (LinkedAccount account : linkedAccountArrayList) {
                                total = total + account.getAmount();
                            }
                            view.displayBalance(total, linkedAccountArrayList.size());
                        },
                        throwable -> {
                            view.hideLoadingView();

                        }
                ));
    }

    public void saveSelectedAccount(LinkedAccount account) {
        mOverviewBusiness.saveSelectedAccount(account);
    }
}
