/*
 * Adds an int accountType, defaulting to 0, to the account number inherited from
 * GeneralRequestModel.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class SubscriptionRequestModel extends GeneralRequestModel{
    private int accountType;
    public SubscriptionRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
