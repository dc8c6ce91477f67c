/*
 * Adds newPassword and atgtransactionId strings to the base request. Both serialize under their
 * field names and stay null until their setters are called.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class ChangePasswordRequestModel extends BaseRequestModel {

    private String newPassword;
    private String atgtransactionId;

    public ChangePasswordRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setAtgtransactionId(String atgtransactionId) {
        this.atgtransactionId = atgtransactionId;
    }
}
