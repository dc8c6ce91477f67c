// Stand-in for VLC's IVLCVout (video output): keeps the view and callbacks it is given; no video is drawn,
// so no callback is ever called. Callback.onNewLayout and OnNewVideoLayoutListener.onNewVideoLayout have
// empty defaults because the screens implement one or the other.
package org.videolan.libvlc;

import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class IVLCVout {

    private final List<Callback> callbacks = new ArrayList<>();
    private SurfaceView videoView;
    private OnNewVideoLayoutListener onNewVideoLayoutListener;

    IVLCVout() {
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setVideoView(SurfaceView videoSurfaceView) {
        videoView = videoSurfaceView;
    }

    public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
        this.onNewVideoLayoutListener = onNewVideoLayoutListener;
    }

    public void detachViews() {
        videoView = null;
        onNewVideoLayoutListener = null;
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);

        default void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
                                 int sarNum, int sarDen) {
        }
    }

    public interface OnNewVideoLayoutListener {
        default void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
                                      int sarNum, int sarDen) {
        }
    }
}
