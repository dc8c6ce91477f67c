// Stand-in for Google Maps' SupportMapFragment: its view is an empty map area holding the two control
// views that screens look up by id (1, and beside it 2, the my-location button); getMapAsync hands over
// the fragment's stand-in GoogleMap from the main looper, as the real map arrives later.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout mapView = new FrameLayout(context);
        RelativeLayout controls = new RelativeLayout(context);
        View zoomControls = new View(context);
        zoomControls.setId(1);
        controls.addView(zoomControls);
        View myLocationButton = new View(context);
        myLocationButton.setId(2);
        controls.addView(myLocationButton);
        mapView.addView(controls);
        return mapView;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (map == null) {
                    map = new GoogleMap(getContext());
                }
                callback.onMapReady(map);
            }
        });
    }
}
