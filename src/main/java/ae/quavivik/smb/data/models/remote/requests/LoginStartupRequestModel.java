package ae.quavivik.smb.data.models.remote.requests;

/**
 * The full-access start-up request: the first linked account plus the token saved at sign-in.
 */
public class LoginStartupRequestModel extends GeneralRequestModel {

    private String remoteAccessToken;

    public LoginStartupRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setRemoteAccessToken(String remoteAccessToken) {
        this.remoteAccessToken = remoteAccessToken;
    }
}
