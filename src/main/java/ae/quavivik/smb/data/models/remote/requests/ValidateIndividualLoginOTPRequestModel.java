/*
 * Carries an otp string and a device id on top of BaseRequestModel; each stays null until its
 * setter runs, and neither is checked here.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class ValidateIndividualLoginOTPRequestModel extends BaseRequestModel {

    private String otp;
    private String deviceId;

    public ValidateIndividualLoginOTPRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
