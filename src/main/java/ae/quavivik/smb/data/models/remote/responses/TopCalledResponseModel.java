/*
 * Wraps the stats list of top-called account entries, which is null when the response has no stats
 * key.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopCalledResponseModel extends BaseResponse {

    @SerializedName("stats")
    private ArrayList<TopCalledStat> mStats;

    public ArrayList<TopCalledStat> getStats() {
        return mStats;
    }

}
