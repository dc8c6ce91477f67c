// Stand-in for barteksc's AndroidPdfViewer PDFView: a plain View that keeps the file or uri it is told to
// load; it renders no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private File file;
    private Uri uri;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(null, uri);
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public class Configurator {

        private final File file;
        private final Uri uri;

        private Configurator(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.uri = uri;
            invalidate();
        }
    }
}
