/*
 * One data point of a usage series, holding a date kept as the raw JSON string and a float volume.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

public class Stat {

    @SerializedName("date")
    private String mDate;
    @SerializedName("volume")
    private float mVolume;

    public String getDate() {
        return mDate;
    }

    public float getVolume() {
        return mVolume;
    }

}
