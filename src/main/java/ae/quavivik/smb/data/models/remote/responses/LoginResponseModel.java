/*
 * Gson target for the login reply: the user Profile, a session token and customer id, a
 * last-updated text, and promotion details made of an eligibility flag, a title and a message.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

public class LoginResponseModel extends BaseResponse {

    @SerializedName("profile")
    private Profile mProfile;
    @SerializedName("sessionToken")
    private String mSessionToken;
    @SerializedName("customerId")
    private String customerId;
    private String lastUpdatedDescription;
    /**
     * Spelled promoEligability, which is also the JSON key it is read from, so renaming the field
     * changes the key.
     */
    private boolean promoEligability;
    private String promoTitle;
    private String promoMessage;

    public Profile getProfile() {
        return mProfile;
    }

    public String getSessionToken() {
        return mSessionToken;
    }

    public String getLastUpdatedDescription() {
        return lastUpdatedDescription;
    }

    public boolean isPromoEligability() {
        return promoEligability;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public String getPromoMessage() {
        return promoMessage;
    }

}
