/*
 * One series for the usage graph, holding a colour string, a title and a list of dated Stat
 * points. Any absent key leaves its field null.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Usage {

    @SerializedName("color")
    private String mColor;
    @SerializedName("stats")
    private List<Stat> mStats;
    @SerializedName("title")
    private String mTitle;

    public String getColor() {
        return mColor;
    }

    public List<Stat> getStats() {
        return mStats;
    }

    public String getTitle() {
        return mTitle;
    }

}
