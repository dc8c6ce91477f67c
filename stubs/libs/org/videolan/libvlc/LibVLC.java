// Stand-in for VLC's LibVLC (the native library cannot load on the JVM): keeps the options it is created
// with; loads nothing.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {

    private final ArrayList<String> options;

    public LibVLC(Context context, ArrayList<String> options) {
        this.options = options;
    }

    public void release() {
    }
}
