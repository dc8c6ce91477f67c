/*
 * Holds tracking details for one order: its ordered items plus shipment, delivery partner, air
 * waybill and tracking link strings. With no @SerializedName, the JSON keys must match the field
 * names such as trackURL, unless Gson uses a naming policy.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class TrackingOrderDetailsResponseModel extends BaseResponse {

    private ArrayList<OrderDetailsModel> orderItems;
    private String shipmentInfo;
    private String deliveryPartner;
    private String airwayBill;
    private String trackURL;

    public ArrayList<OrderDetailsModel> getOrderItems() {
        return orderItems;
    }

    public String getShipmentInfo() {
        return shipmentInfo;
    }

    public String getDeliveryPartner() {
        return deliveryPartner;
    }

    public String getAirwayBill() {
        return airwayBill;
    }

    public String getTrackURL() {
        return trackURL;
    }

}
