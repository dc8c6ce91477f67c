/*
 * Groups add-on items under a title and an image, both given as ints and fixed at construction.
 * The list is stored by reference, so later changes to the caller's ArrayList show up through
 * getAddonItems.
 */
package ae.quavivik.smb.data.models.other;

import ae.quavivik.smb.data.models.remote.responses.AddonItem;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionGroup {

    private int title;
    private int image;
    private List<AddonItem> addonItems;

    public SubscriptionGroup(int title, int image, ArrayList<AddonItem> addonItems) {
        this.title = title;
        this.image = image;
        this.addonItems = addonItems;

    }

    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    public List<AddonItem> getAddonItems() {
        return addonItems;
    }

}
