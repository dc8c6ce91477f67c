/*
 * Requests a list of orders with preset filters: order type "ALL", reference type "Order" and rows
 * 1 to 10. Setters can change only the row bounds, reference id, open-order flag and party ids.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class TrackingOrderRequestModel extends BaseRequestModel {

    private String orderType = "ALL";
    private int rowStart = 1;
    private int rowEnd = 10;
    private String referenceType = "Order";
    private String referenceId ;
    private boolean isOpenOrder ;
    /**
     * Null until setPartyIds runs; the array is stored as given, not copied.
     */
    private String[] partyIds;

    public TrackingOrderRequestModel(BaseRequestModel baseRequestModel) {
        super(baseRequestModel);
    }

    public void setPartyIds(String[] partyIds) {
        this.partyIds = partyIds;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }

    public void setRowEnd(int rowEnd) {
        this.rowEnd = rowEnd;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setOpenOrder(boolean openOrder) {
        isOpenOrder = openOrder;
    }
}
