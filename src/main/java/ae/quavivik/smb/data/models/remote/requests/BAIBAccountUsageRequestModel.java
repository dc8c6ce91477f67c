/*
 * Request body for one BAIB account's usage, which Gson writes as JSON under the SerializedName
 * keys. The constructor passes the shared request model to BaseRequestModel, and the setters fill
 * in the account fields afterwards. A string left unset stays null, and a flag or number stays
 * false or 0.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

public class BAIBAccountUsageRequestModel extends BaseRequestModel {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    /**
     * This is an int, so a type that is never set goes out as 0.
     */
    @SerializedName("accountType")
    private int mAccountType;
    /**
     * Set for a child line of a BAIB account; the parent goes in "biabSuperAccountNo".
     */
    @SerializedName("isBIABChild")
    private boolean mBIABChild;
    @SerializedName("biabSuperAccountNo")
    private String mBIABSuperAccountNo;
    /**
     * The key keeps the "is" prefix even though the setter is named setPooled.
     */
    @SerializedName("isPooled")
    private boolean isPooled;

    public BAIBAccountUsageRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setmAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public void setmAccountType(int mAccountType) {
        this.mAccountType = mAccountType;
    }

    public void setmBIABChild(boolean mBIABChild) {
        this.mBIABChild = mBIABChild;
    }

    public void setmBIABSuperAccountNo(String mBIABSuperAccountNo) {
        this.mBIABSuperAccountNo = mBIABSuperAccountNo;
    }

    public void setPooled(boolean pooled) {
        isPooled = pooled;
    }
}
