/*
 * Adds an accountEmail string to the fields copied from the base request; it serializes under its
 * field name.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class ForgetUserNameRequestModel extends BaseRequestModel {
    private String accountEmail;

    public ForgetUserNameRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }
}
