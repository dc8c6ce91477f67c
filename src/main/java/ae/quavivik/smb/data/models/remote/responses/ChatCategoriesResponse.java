package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

/**
 * The chat topic names the user can pick from.
 */
public class ChatCategoriesResponse extends BaseResponse {
    private ArrayList<String> categories;

    public ArrayList<String> getCategories() {
        return categories;
    }
}
