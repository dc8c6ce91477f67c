// Stand-in for android-maps-utils' ClusterManager: keeps the items added; cluster() groups the items that
// share a position (not by zoom-level distance) and hands the groups to the renderer at once.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * cluster(), whether called directly or on camera idle, renders on the calling thread, where the
 * library clusters in a background task.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> view) {
        renderer = view;
    }

    public void addItem(T myItem) {
        items.add(myItem);
    }

    public void clearItems() {
        items.clear();
    }

    public List<T> getItems() {
        return items;
    }

    public void cluster() {
        Map<LatLng, List<T>> byPosition = new LinkedHashMap<>();
        for (T item : items) {
            List<T> group = byPosition.get(item.getPosition());
            if (group == null) {
                group = new ArrayList<>();
                byPosition.put(item.getPosition(), group);
            }
            group.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (Map.Entry<LatLng, List<T>> entry : byPosition.entrySet()) {
            clusters.add(new Cluster<>(entry.getKey(), entry.getValue()));
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Always false; the library instead passes the click to its marker collections.
        return false;
    }
}
