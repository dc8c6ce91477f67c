/*
 * Gson target for the balance reply: amountDue is read into a double, which stays 0 when the key
 * is absent.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

public class AvailableBalanceResponseModel extends BaseResponse {

    @SerializedName("amountDue")
    private double mAmountDue;

    public double getAmountDue() {
        return mAmountDue;
    }

}
