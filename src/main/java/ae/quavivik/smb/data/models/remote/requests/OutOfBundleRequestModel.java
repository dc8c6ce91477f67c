/*
 * Same shape as HomeMobileUsageRequestModel: it extends the base request directly with its own
 * "accountNumber" string and "accountType" int, set by setmAccountNumber and setmAccountType. The
 * int defaults to 0.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

public class OutOfBundleRequestModel extends BaseRequestModel {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("accountType")
    private int mAccountType;

    public OutOfBundleRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setmAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public void setmAccountType(int mAccountType) {
        this.mAccountType = mAccountType;
    }
}
