/*
 * Holds one store's marker data for the map clustering library. The constructor builds the LatLng
 * once from the given latitude and longitude, and the getters expose it along with the category,
 * favorite flag, snippet, title and store id that the renderer reads.
 */
package ae.quavivik.smb.screens.store_locator.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class StoreClusterItem implements ClusterItem {
    private int categoryId;
    private boolean isFavorite;
    private LatLng position;
    private String snippet;
    private String title;
    private int storeId;

    public StoreClusterItem(int categoryId, boolean isFavorite, double latitude, double longitude, String snippet, int storeId, String title) {
        this.categoryId = categoryId;
        this.isFavorite = isFavorite;
        // The position is set only here and no setter changes it, so the item stays on the same
        // map point for its lifetime.
        position = new LatLng(latitude, longitude);
        this.snippet = snippet;
        this.storeId = storeId;
        this.title = title;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public int getStoreId() {
        return storeId;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
