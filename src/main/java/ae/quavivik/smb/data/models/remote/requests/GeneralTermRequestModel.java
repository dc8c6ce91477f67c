package ae.quavivik.smb.data.models.remote.requests;

/**
 * Asks for one configured value by its key, e.g. "term_conditions_url".
 */
public class GeneralTermRequestModel extends BaseRequestModel {

    private String key;

    public GeneralTermRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setKey(String key) {
        this.key = key;
    }
}
