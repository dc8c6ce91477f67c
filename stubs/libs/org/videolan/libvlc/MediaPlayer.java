// Stand-in for VLC's MediaPlayer: keeps the media and display settings it is given and plays nothing;
// play(), pause() and stop() change its state and report Playing, Paused and Stopped to the listener.
package org.videolan.libvlc;

public class MediaPlayer {

    private final IVLCVout vlcVout = new IVLCVout();
    private EventListener eventListener;
    private Media media;
    private String aspectRatio;
    private float scale;
    private boolean playing;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public IVLCVout getVLCVout() {
        return vlcVout;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * There is no video track to switch.
     */
    public void setVideoTrackEnabled(boolean enabled) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
        onEvent(Event.Playing);
    }

    public void pause() {
        playing = false;
        onEvent(Event.Paused);
    }

    public void stop() {
        playing = false;
        onEvent(Event.Stopped);
    }

    public void release() {
        playing = false;
        eventListener = null;
    }

    private void onEvent(int type) {
        if (eventListener != null) {
            eventListener.onEvent(new Event(type));
        }
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    /**
     * onEvent has an empty default because not every screen handles the events.
     */
    public interface EventListener {
        default void onEvent(Event event) {
        }
    }
}
