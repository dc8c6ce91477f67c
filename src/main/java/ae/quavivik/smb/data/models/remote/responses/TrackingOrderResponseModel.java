package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

/**
 * One page of the user's orders; null or empty when there are none.
 */
public class TrackingOrderResponseModel extends BaseResponse {
    private ArrayList<OrderModel> orders;

    public ArrayList<OrderModel> getOrders() {
        return orders;
    }
}
