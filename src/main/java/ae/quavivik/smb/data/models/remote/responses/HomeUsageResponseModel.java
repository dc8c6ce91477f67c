/*
 * Gson target for the home usage summary: a list of StatModel entries under stats, a last-updated
 * text and an isPooled flag.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeUsageResponseModel extends BaseResponse {

    @SerializedName("lastUpdatedDescription")
    private String mLastUpdatedDescription;
    /**
     * Read from the key isPooled; it stays false when the key is absent.
     */
    private boolean isPooled;

    @SerializedName("stats")
    private ArrayList<StatModel> mStats;

    public String getLastUpdatedDescription() {
        return mLastUpdatedDescription;
    }

    public boolean isPooled() {
        return isPooled;
    }

    public ArrayList<StatModel> getStats() {
        return mStats;
    }

}
