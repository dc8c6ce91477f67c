/*
 * Adds a referenceId that starts with a fixed preset value and is replaced by setReferenceId.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class TrackingOrderDetailsRequestModel extends BaseRequestModel {
    private String referenceId = "186393993";

    public TrackingOrderDetailsRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
