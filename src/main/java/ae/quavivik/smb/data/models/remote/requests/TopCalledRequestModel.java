/*
 * Adds an int categoryType and a string accountType to the inherited account number; both
 * serialize under their field names.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class TopCalledRequestModel extends GeneralRequestModel {

    private int categoryType;
    private String accountType;

    public TopCalledRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
