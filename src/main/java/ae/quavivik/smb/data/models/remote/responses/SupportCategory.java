/*
 * A support topic title paired with its list of sub-topic names, both read through getters.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class SupportCategory {

    private String title;
    private ArrayList<String> subCategories;

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getSubCategories() {
        return subCategories;
    }

}
