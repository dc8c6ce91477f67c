/*
 * Loads order lists and pushes the results to its view. getOrders fetches a first page behind a
 * loading view, getMoreOrders fetches later pages without one, and search looks orders up by
 * keyword. Each call gets an Observable from OrderTrackingBusiness, runs the request on the io
 * scheduler, delivers results on the main thread, and adds its disposable to one shared
 * CompositeDisposable. setOrderTrackingBusiness must be called before any request, because every
 * method uses that field. unSubscribe clears the shared set, disposing all pending requests while
 * still allowing new ones afterwards.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderTrackingPresenter implements OrderTrackingContract.Presenter {
    private OrderTrackingContract.View view;
    private OrderTrackingBusiness orderTrackingBusiness;
    /**
     * Holds every request started by this presenter, so that a single clear stops them all.
     */
    private CompositeDisposable subscriptions;

    public OrderTrackingPresenter(OrderTrackingContract.View view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    /**
     * get User Orders base rowStart and rowEnd parameters
     * @param openOrder - if {true} orders that just opened,
     *                    else {false} orders with a compeleted or closed status
     * @param rowStart request parameters
     * @param rowEnd request parameters
     */
    public void getOrders(boolean openOrder, int rowStart, int rowEnd) {
        // The loading view is shown before the request. It is hidden on a non-empty result or an
        // error; an empty result only calls showEmptyView.
        view.showLoadingView();
        // subscribeOn affects the source wherever it sits in the chain, so the request still runs
        // on io even though it comes after observeOn. observeOn moves every callback onto the main
        // thread, where touching the view is allowed.
        orderTrackingBusiness.getOrders(openOrder, rowStart, rowEnd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                }).subscribe(new NetworkObserver<TrackingOrderResponseModel>() {
            @Override
            public void onNSubscribe(Disposable d) {
                // Registering the disposable here is what lets unSubscribe cancel this request.
                subscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                // The observer receives the same business object that issued the request.
                return orderTrackingBusiness;
            }

            @Override
            public void onSuccess(TrackingOrderResponseModel responseModel) {
                // A null list and an empty list are both treated as having no orders.
                if (responseModel.getOrders() != null && !responseModel.getOrders().isEmpty()) {
                    view.showOrders(responseModel.getOrders());
                    view.hideLoadingView();
                } else {
                    view.showEmptyView();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                view.hideLoadingView();
                view.showMessage("", errorMessage);
            }
        });
    }


    /**
     * get User Orders base rowStart and rowEnd parameters in case of more request
     * @param openOrder - if {true} orders that just opened,
     *                    else {false} orders with a compeleted or closed status
     * @param rowStart request parameters
     * @param rowEnd request parameters
     */
    public void getMoreOrders(boolean openOrder, int rowStart, int rowEnd){
        // The row range is passed through unchanged. No loading view is shown, so the screen's
        // current list stays visible while the next page loads.
        orderTrackingBusiness.getOrders(openOrder,rowStart,rowEnd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                }).subscribe(new NetworkObserver<TrackingOrderResponseModel>() {
            @Override
            public void onNSubscribe(Disposable d) {
                subscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return orderTrackingBusiness;
            }

            @Override
            public void onSuccess(TrackingOrderResponseModel responseModel) {
                if (responseModel.getOrders() != null && !responseModel.getOrders().isEmpty()) {
                    view.loadMoreOrder(responseModel.getOrders());
                } else {
                    // A null list tells the view that this page held no orders.
                    view.loadMoreOrder(null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // hideLoadingView is still called on error, even though this method never showed
                // the loading view.
                view.hideLoadingView();
                view.showMessage("", errorMessage);
            }
        });
    }



    /**
     * logic assigned to search process
     * @param seachKeyWord : String keyword to perform search with
     * @param openOrdres : not used by the search request
     * @param isOpen : if {@code true} then opened Orders, else {@code false} closed orders
     */
    public void search(String seachKeyWord, ArrayList<OrderModel> openOrdres, boolean isOpen) {
        view.showLoadingView();

        // getSearchForOrders always asks for rows 1 to 10, so a search returns at most the first
        // ten matches.
        orderTrackingBusiness.getSearchForOrders(seachKeyWord, isOpen).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                }).subscribe(new NetworkObserver<TrackingOrderResponseModel>() {
            @Override
            public void onNSubscribe(Disposable d) {
                subscriptions.add(d);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return orderTrackingBusiness;
            }

            @Override
            public void onSuccess(TrackingOrderResponseModel responseModel) {
                // The loading view is hidden before either branch runs; null tells the view that
                // nothing matched.
                view.hideLoadingView();
                if (responseModel.getOrders() != null && !responseModel.getOrders().isEmpty()) {
                    view.showSearchResults(responseModel.getOrders());
                }

                else
                    view.showSearchResults(null);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                view.hideLoadingView();
                view.showMessage("", errorMessage);

            }
        });

        // The analytics event is sent as soon as the request is subscribed, whether or not the
        // search later succeeds.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.TrackOrderSearchOrder);

    }

    /**
     * Called by OrderTrackingPresenter_MembersInjector after construction, never by the
     * constructor.
     */
    public void setOrderTrackingBusiness(OrderTrackingBusiness orderTrackingBusiness) {
        this.orderTrackingBusiness = orderTrackingBusiness;
    }
}
