/*
 * Holds a device id beside whatever BaseRequestModel carries; it has a setter but no getter.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class GenerateOTPRequestModel extends BaseRequestModel {

    private String deviceId;

    public GenerateOTPRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
