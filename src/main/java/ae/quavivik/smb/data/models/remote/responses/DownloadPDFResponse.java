package ae.quavivik.smb.data.models.remote.responses;

import android.net.Uri;

/**
 * The result of a bill download: the Uri of the saved PDF, or a server error parsed from the body.
 */
public class DownloadPDFResponse extends BaseResponse {
    private transient Uri path;

    public Uri getPath() {
        return path;
    }

    public void setPath(Uri path) {
        this.path = path;
    }
}
