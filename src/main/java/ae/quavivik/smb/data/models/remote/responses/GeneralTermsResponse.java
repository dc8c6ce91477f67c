package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The value stored under the requested key, here the terms and conditions page address.
 */
public class GeneralTermsResponse extends BaseResponse {
    @SerializedName("value")
    private String termsURL;

    public String getTermsURL() {
        return termsURL;
    }
}
