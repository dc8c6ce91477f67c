/*
 * Adds an int usage type, serialized as "usageType", and a string accountType to the inherited
 * account number. Here accountType is a String, while some sibling requests use an int.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

public class UsageGraphRequestModel extends GeneralRequestModel {
    @SerializedName("usageType")
    private int mUsageType;
    private String accountType;

    public UsageGraphRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }


    public void setmUsageType(int mUsageType) {
        this.mUsageType = mUsageType;
    }
}
