/*
 * Declares both sides of the order details screen: the view adds showOrderDetails for a
 * TrackingOrderDetailsResponseModel on top of BaseView, and the presenter adds nothing beyond
 * BasePresenter.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.data.models.remote.responses.TrackingOrderDetailsResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface OrderDetailsContract {

    interface View extends BaseView {

        void showOrderDetails(TrackingOrderDetailsResponseModel orderDetailsResponseModel);
    }

    interface Presenter extends BasePresenter {
    }

}
