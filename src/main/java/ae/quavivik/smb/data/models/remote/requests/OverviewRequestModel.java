package ae.quavivik.smb.data.models.remote.requests;

public class OverviewRequestModel extends BaseRequestModel {

    /**
     * One of the LoginType values.
     */
    private String loginType;
    /**
     * Sent only for individual (quick access) sessions; null otherwise and left out of the JSON.
     */
    private String individualUserName;

    public OverviewRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setIndividualUserName(String individualUserName) {
        this.individualUserName = individualUserName;
    }
}
