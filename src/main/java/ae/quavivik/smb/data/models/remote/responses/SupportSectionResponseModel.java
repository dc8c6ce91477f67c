package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

/**
 * The support ticket categories, each with its sub-categories.
 */
public class SupportSectionResponseModel extends BaseResponse {
    private ArrayList<SupportCategory> categories;

    public ArrayList<SupportCategory> getCategories() {
        return categories;
    }
}
