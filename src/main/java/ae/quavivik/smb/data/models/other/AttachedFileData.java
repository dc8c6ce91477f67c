package ae.quavivik.smb.data.models.other;

import android.net.Uri;

/**
 * A file picked for a support ticket and the results of checking it: a known format, a size
 * within the limit, and readable at all.
 */
public class AttachedFileData {

    private Uri uri;
    private String name;
    /**
     * Size in whole megabytes.
     */
    private long size;
    private boolean validFormat;
    private boolean validSize;
    private boolean validFile;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isValidFormat() {
        return validFormat;
    }

    public void setValidFormat(boolean validFormat) {
        this.validFormat = validFormat;
    }

    public boolean isValidSize() {
        return validSize;
    }

    public void setValidSize(boolean validSize) {
        this.validSize = validSize;
    }

    public boolean isValidFile() {
        return validFile;
    }

    public void setValidFile(boolean validFile) {
        this.validFile = validFile;
    }
}
