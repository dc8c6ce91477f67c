package ae.quavivik.smb.data.models.remote.responses;

/**
 * The address of the live chat page opened for the request.
 */
public class ChatURLResponse extends BaseResponse {
    private String chatUrl;

    public String getChatUrl() {
        return chatUrl;
    }
}
