/*
 * Fetches one order's tracking details and passes the result to the contract view. The business
 * object is set after construction through setOrderTrackingBusiness and must be present before
 * getOrderDetails runs. Each request shows the loading view, counts itself in the Espresso idling
 * resource, runs on the io scheduler and delivers on the main thread. Its disposable joins a
 * CompositeDisposable that unSubscribe clears.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderDetailsResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsPresenter implements OrderDetailsContract.Presenter {

    private OrderDetailsContract.View view;
    private OrderTrackingBusiness orderTrackingBusiness;
    /**
     * Holds the disposable of every getOrderDetails call so unSubscribe can cancel them together.
     */
    private CompositeDisposable subscriptions;

    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    public void setOrderTrackingBusiness(OrderTrackingBusiness orderTrackingBusiness) {
        this.orderTrackingBusiness = orderTrackingBusiness;
    }

    /**
     * onSuccess and onError both hide the loading view shown here; onSessionInvalid passes control
     * to the view's onInvalidUserSession instead.
     */
    public void getOrderDetails(String orderId) {
        view.showLoadingView();
        // Marks the app busy for Espresso tests until doOnTerminate runs.
        EspressoIdlingResource.increment();
        orderTrackingBusiness.getOrderDetails(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource is busy, so the counter is not pushed
                    // below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(new NetworkObserver<TrackingOrderDetailsResponseModel>() {
            @Override
            public void onNSubscribe(Disposable d) {
                // Tracked so that unSubscribe can dispose a request still in flight.
                subscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                // NetworkObserver gets the business object through this method.
                return orderTrackingBusiness;
            }

            @Override
            public void onSuccess(TrackingOrderDetailsResponseModel trackingOrderDetailsResponseModel) {
                view.hideLoadingView();
                view.showOrderDetails(trackingOrderDetailsResponseModel);
            }

            @Override
            public void onError(String code, String message) {
                view.hideLoadingView();
                // The message is shown with an empty title, and the error code is not used.
                view.showMessage("", message);
            }
        });
    }


    @Override
    public void unSubscribe() {
        // clear disposes every tracked request but, unlike dispose, leaves the CompositeDisposable
        // usable for later calls.
        subscriptions.clear();
    }
}
