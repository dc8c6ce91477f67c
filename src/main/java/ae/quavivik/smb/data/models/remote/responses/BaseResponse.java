/*
 * Shared base of the reply models: each subclass inherits the responseCode and responseMsg keys,
 * kept as strings. Setters let code fill them in locally.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("responseCode")
    protected String mResponseCode;
    @SerializedName("responseMsg")
    protected String mResponseMsg;

    public String getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public String getResponseMsg() {
        return mResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        mResponseMsg = responseMsg;
    }
}
