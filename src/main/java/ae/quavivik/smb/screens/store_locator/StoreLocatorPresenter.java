/*
 * Drives the store locator screen. getStores shows a loading view, asks StoreLocatorBusiness for
 * the stores observable and passes the categories or the error message back to the view. The
 * business object is supplied after construction through setStoreLocatorBusiness, so it must be
 * set before getStores or any favorites call. Every network subscription goes into one
 * CompositeDisposable, which unSubscribe clears. The favorites methods pass straight through to
 * the business layer.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.StoreCategoryResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.store_locator.business.StoreLocatorBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class StoreLocatorPresenter implements StoreLocatorContract.Presenter {

    private StoreLocatorContract.View view;
    /**
     * Holds each disposable handed over in onNSubscribe; clear() disposes them but leaves the
     * container usable for later getStores calls.
     */
    private CompositeDisposable subscriptions;
    private StoreLocatorBusiness business;


    public StoreLocatorPresenter(StoreLocatorContract.View view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    public void setStoreLocatorBusiness(StoreLocatorBusiness business) {
        this.business = business;
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    public void getStores() {
        view.showLoadingView();
        // Marks the app busy for Espresso tests; the matching decrement runs in doOnTerminate when
        // the stream completes or errors.
        EspressoIdlingResource.increment();

        // subscribeOn moves the request onto the IO scheduler, while observeOn delivers results on
        // the main thread, so the view callbacks below may touch the UI.
        business.getStores()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement(); // Set app as idle.

                })
                .subscribe(new NetworkObserver<StoreCategoryResponseModel>() {

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return business;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(StoreCategoryResponseModel response) {
                        view.hideLoadingView();
                        view.displayStores(response.getCategories());
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        view.hideLoadingView();
                        // The error code is dropped; only the message is shown, with an empty
                        // first argument.
                        view.showMessage("", errorMsg);
                    }
                });
    }

    public ArrayList<Integer> getFavorites() {
       return  business.getFavorites();
    }

    public void addFavorites(int id) {
        business.addFavorites(id);
    }

    public void removeFavorites(int tag) {
        business.removeFavorites(tag);
    }
}
