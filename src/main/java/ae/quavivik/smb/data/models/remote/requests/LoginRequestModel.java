/*
 * Adds a password to the copied base request; it is serialized under the field name "password" and
 * stays null until setPassword runs.
 */
package ae.quavivik.smb.data.models.remote.requests;

import com.google.gson.annotations.Expose;

public class LoginRequestModel extends BaseRequestModel {

    @Expose
    private String password;

    public LoginRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
