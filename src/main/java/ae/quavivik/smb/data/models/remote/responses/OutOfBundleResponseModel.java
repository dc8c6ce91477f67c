/*
 * Gson target for out-of-bundle usage: a list of OutOfBundleStatModel entries read from the key
 * stats.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutOfBundleResponseModel extends BaseResponse {

    @SerializedName("stats")
    private List<OutOfBundleStatModel> mStats;

    public List<OutOfBundleStatModel> getStats() {
        return mStats;
    }
}
