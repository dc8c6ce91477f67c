/*
 * Shared parent for requests that need an account number: it adds mAccountNumber, serialized as
 * "accountNumber", and copies everything else from the base request.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.SerializedName;

public class GeneralRequestModel extends BaseRequestModel {
    @SerializedName("accountNumber")
    private String mAccountNumber;

    public GeneralRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setmAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }
}
