/*
 * Adds an int accountType, serialized as "accountType", to the copied base request and the
 * inherited accountNumber; it stays 0 until setmAccountType runs.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

public class AllUsageRequestModel extends GeneralRequestModel {
    @SerializedName("accountType")
    private int mAccountType;

    public AllUsageRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setmAccountType(int mAccountType) {
        this.mAccountType = mAccountType;
    }
}
