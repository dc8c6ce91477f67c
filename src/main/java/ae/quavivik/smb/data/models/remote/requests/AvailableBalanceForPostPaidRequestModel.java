/*
 * Adds only an accountNumber string, serialized as "accountNumber", to the copied base request; it
 * stays null, and so is left out by Gson's default settings, until setAccountNumber runs.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableBalanceForPostPaidRequestModel extends BaseRequestModel {
    @Expose
    @SerializedName("accountNumber")
    protected String accountNumber;

    public AvailableBalanceForPostPaidRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
