/*
 * Pairs the order list view, which adds three display calls to BaseView, with a presenter that
 * adds nothing to BasePresenter.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface OrderTrackingContract {
    interface View extends BaseView {

        void showOrders(ArrayList<OrderModel> orders);

        /**
         * OrderTrackingPresenter passes null here, and to showSearchResults, when a response holds
         * no orders.
         */
        void loadMoreOrder(ArrayList<OrderModel> orders);

        void showSearchResults(ArrayList<OrderModel> orders);
    }

    interface Presenter extends BasePresenter {

    }
}
