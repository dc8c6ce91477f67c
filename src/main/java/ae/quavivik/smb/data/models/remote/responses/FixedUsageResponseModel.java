/*
 * Gson target for fixed-line usage: in-bundle StatModel entries under stats, out-of-bundle entries
 * under statsOOB, and a last-updated text.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FixedUsageResponseModel extends BaseResponse {

    @SerializedName("lastUpdatedDescription")
    private String mLastUpdatedDescription;

    private ArrayList<StatModel> stats;
    /**
     * Filled from the JSON key statsOOB and exposed through getUsageStats.
     */
    @SerializedName("statsOOB")
    private ArrayList<OutOfBundleStatModel> usageStats;

    public String getLastUpdatedDescription() {
        return mLastUpdatedDescription;
    }

    public ArrayList<StatModel> getStats() {
        return stats;
    }

    public ArrayList<OutOfBundleStatModel> getUsageStats() {
        return usageStats;
    }
}
