/*
 * Adds a loginType string to the copied base request; it has no @SerializedName, so it serializes
 * under its field name.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.Expose;

public class LastCreditRequest extends BaseRequestModel {

    @Expose
    protected String loginType;

    public LastCreditRequest(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
