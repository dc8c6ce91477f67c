/*
 * Carries the usage graph's date range, a type code and its Usage series. Only usages has an
 * explicit JSON key and the other fields map by field name. setType lets callers override the type
 * after parsing.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsageGraphResponseModel extends BaseResponse {

    private String startDate;
    private String endDate;
    private int type;
    @SerializedName("usages")
    private List<Usage> mUsages;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<Usage> getUsages() {
        return mUsages;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
