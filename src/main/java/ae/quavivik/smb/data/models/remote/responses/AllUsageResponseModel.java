/*
 * Gson target for the usage reply. It carries three separate lists of StatModel entries, for data,
 * SMS and calls, plus a last-updated text, on top of the code and message from BaseResponse.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllUsageResponseModel extends BaseResponse {

    @SerializedName("lastUpdatedDescription")
    private String mLastUpdatedDescription;
    /**
     * Data usage arrives under the plain key stats. Its getter is getmDataStats and its setter is
     * setStats.
     */
    @SerializedName("stats")
    private List<StatModel> mDataStats;
    @SerializedName("smsstats")
    private List<StatModel> mSmsstats;
    @SerializedName("callsStats")
    private List<StatModel> mCallsStats;

    public List<StatModel> getCallsStats() {
        return mCallsStats;
    }

    public void setCallsStats(List<StatModel> mCallsStats) {
        this.mCallsStats = mCallsStats;
    }

    public String getLastUpdatedDescription() {
        return mLastUpdatedDescription;
    }

    public List<StatModel> getSmsstats() {
        return mSmsstats;
    }

    public void setSmsstats(List<StatModel> mSmsstats) {
        this.mSmsstats = mSmsstats;
    }

    public List<StatModel> getmDataStats() {
        return mDataStats;
    }

    public void setStats(List<StatModel> mDataStats) {
        this.mDataStats = mDataStats;
    }
}
