/*
 * Extends the base request directly, not GeneralRequestModel, and declares its own account number
 * and type, serialized as "accountNumber" and "accountType". The type is an int that stays 0 until
 * setAccountType runs.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

public class HomeMobileUsageRequestModel extends BaseRequestModel {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("accountType")
    private int mAccountType;

    public HomeMobileUsageRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public void setAccountType(int mAccountType) {
        this.mAccountType = mAccountType;
    }
}
