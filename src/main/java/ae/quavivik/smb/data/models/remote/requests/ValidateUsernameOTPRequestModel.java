/*
 * Adds otp and atgtransactionId strings to the copied base request. Each stays null until its
 * setter runs and serializes under its field name.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class ValidateUsernameOTPRequestModel extends BaseRequestModel {

    private String otp;
    private String atgtransactionId;

    public ValidateUsernameOTPRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setAtgtransactionId(String atgtransactionId) {
        this.atgtransactionId = atgtransactionId;
    }

}
