/*
 * Draws store markers on a Google map. A single item gets a category-based icon scaled to 30
 * percent, with the store id as its marker title. Groups of three or more stores are drawn as
 * clusters, all in one fixed color.
 */
package ae.quavivik.smb.screens.store_locator.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class StoreClusterRenderer extends DefaultClusterRenderer<StoreClusterItem> {
    private Context context;

    public StoreClusterRenderer(Context context, GoogleMap map,
                                ClusterManager<StoreClusterItem> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(StoreClusterItem item, MarkerOptions markerOptions) {
        // Categories 1 to 6 each pick their own drawable. Any other category id falls to the
        // default drawable.
        int drawableResId;
        // Marker icon depends on the store category
        switch (item.getCategoryId()) {
            case 1:
                drawableResId = 2131231090;
                break;
            case 2:
                drawableResId = 2131231092;
                break;
            case 3:
                drawableResId = 2131231093;
                break;
            case 4:
                drawableResId = 2131231094;
                break;
            case 5:
                drawableResId = 2131231096;
                break;
            case 6:
                drawableResId = 2131231095;
                break;
            default:
                drawableResId = 2131231091;
        }

        // Favorite wins over category: a favorite store in category 3 still gets the same drawable
        // as the default case.
        if (item.isFavorite())
            drawableResId = 2131231091;

        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        Bitmap bitmap = scaleImage(drawable, 0.3f);

        // The marker title carries the store id as text, not the item's title, so code reading the
        // marker title gets the id back.
        markerOptions.title(String.valueOf(item.getStoreId()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    protected void onClusterItemRendered(StoreClusterItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    protected int getColor(int clusterSize) {
        // clusterSize is ignored, so every cluster gets the same color however many stores it
        // holds.
        return ContextCompat.getColor(context, 2131099702);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<StoreClusterItem> cluster) {
        // Groups of one or two stores show as separate markers; only three or more collapse into a
        // cluster.
        return cluster.getSize() > 2;
    }

    private Bitmap scaleImage(Drawable image, float scaleFactor) {
        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException before any
        // scaling happens.
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        // Sizes come from the drawable's intrinsic size and are rounded: a 100 by 150 icon at 0.3
        // becomes 30 by 45, and a 33 wide icon gives 9.9, rounded to 10. Filtering is off, so
        // scaling skips bilinear smoothing.
        int width = Math.round(image.getIntrinsicWidth() * scaleFactor);
        int height = Math.round(image.getIntrinsicHeight() * scaleFactor);
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }
}
