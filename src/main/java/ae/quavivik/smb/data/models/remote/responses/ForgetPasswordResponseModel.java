/*
 * Forgotten-password reply: it adds a transaction id string to the base code and message.
 */
package ae.quavivik.smb.data.models.remote.responses;

public class ForgetPasswordResponseModel extends BaseResponse {
    private String atgtransactionId;

    public String getAtgtransactionId() {
        return atgtransactionId;
    }
}
