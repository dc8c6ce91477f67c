package ae.quavivik.smb.screens.orders_tracking.logic;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.TrackingOrderDetailsRequestModel;
import ae.quavivik.smb.data.models.remote.requests.TrackingOrderRequestModel;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderResponseModel;

import io.reactivex.Observable;

/**
 * Builds tracking requests from the base request model and the user's linked party ids, then
 * passes them to the repository.
 */
public class OrderTrackingBusiness extends SMBBaseBusiness {
    private String[] partiesID;

    public OrderTrackingBusiness(SMBRepository smbRepository) {
        this.mSmbRepository = smbRepository;
    }

    /**
     * get Users Orders based on parties Id
     * return observable that wrap (@tackingOrderResponseModel)
     * @param openOrder - if {true} orders that just opened, else {false} orders with a compeleted or closed status
     * @param rowStart request parameters
     * @param rowEnd request parameters
     */
    public Observable<TrackingOrderResponseModel> getOrders(boolean openOrder, int rowStart, int rowEnd) {
        // Rows are sent as given. The tabs ask for rows 1 to 10 on each selection.
        TrackingOrderRequestModel requestModel = new TrackingOrderRequestModel(getBaseRequestModel());
        requestModel.setOpenOrder(openOrder);
        requestModel.setPartyIds(getPartiesID());
        requestModel.setRowStart(rowStart);
        requestModel.setRowEnd(rowEnd);

        return mSmbRepository.getOrders(requestModel);
    }


    /**
     * get order details based on Order ID which used to distniguiush orders details for single
     * Order.
     * return observable that wrap(@tackingOrderDetailsResponseModel) for a specific order
     * @param orderID order id
     */
    public Observable<TrackingOrderDetailsResponseModel> getOrderDetails(String orderID) {
        // The order id is sent as the request's reference id.
        TrackingOrderDetailsRequestModel requestModel = new TrackingOrderDetailsRequestModel(getBaseRequestModel());
        requestModel.setReferenceId(orderID);
        return mSmbRepository.getOrderDetails(requestModel);
    }


    /**
     * get Users Orders with certain Reference Id {referenceId}, rows 1 to 10.
     * return observable than wrap (@tackingOrderResponseModel ) with a groups of orders related to
     * parties ID and matching the search keyword.
     * @param referenceID - reference id to search with
     * @param openOrder - if {true} orders that just opened, else {false} orders with a compeleted or closed status
     */
    public Observable<TrackingOrderResponseModel> getSearchForOrders(String referenceID, boolean openOrder) {
        // Search always asks for rows 1 to 10, whatever page the list is on.
        TrackingOrderRequestModel requestModel = new TrackingOrderRequestModel(getBaseRequestModel());
        requestModel.setOpenOrder(openOrder);
        requestModel.setPartyIds(getPartiesID());
        requestModel.setRowStart(1);
        requestModel.setRowEnd(10);
        requestModel.setReferenceId(referenceID);
        return mSmbRepository.getOrders(requestModel);
    }


    /**
     * @return linked parties array attached with current user.
     */
    private String[] getPartiesID() {
        if (partiesID == null)
            partiesID = new String[mSmbRepository.getUserProfile().getLinkedParties().size()];
        for (int i = 0; i < mSmbRepository.getUserProfile().getLinkedParties().size(); i++) {
            partiesID[i] = mSmbRepository.getUserProfile().getLinkedParties().get(i).getPartyId();
        }
        return partiesID;
    }


}
