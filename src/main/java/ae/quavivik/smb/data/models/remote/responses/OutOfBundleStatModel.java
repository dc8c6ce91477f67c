/*
 * One out-of-bundle usage line with a unit, a title, a volume and an int usage type. It is filled
 * by Gson and passed between components as a Parcelable, whose reader and writer use the same
 * field order.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OutOfBundleStatModel implements Parcelable {

    @SerializedName("unit")
    private String mUnit;
    @SerializedName("usageTitle")
    private String mUsageTitle;
    /**
     * A boxed Double, so a missing volume key leaves null rather than 0.
     */
    @SerializedName("volume")
    private Double mVolume;
    @SerializedName("usageType")
    private int mUsageType;

    public String getmUnit() {
        return mUnit;
    }

    public String getmUsageTitle() {
        return mUsageTitle;
    }

    public Double getmVolume() {
        return mVolume;
    }

    public int getmUsageType() {
        return mUsageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUnit);
        dest.writeString(this.mUsageTitle);
        // writeValue tags the value with its type and also accepts null, which writeDouble would
        // reject when it unboxed the value.
        dest.writeValue(this.mVolume);
        dest.writeInt(this.mUsageType);
    }

    public OutOfBundleStatModel() {
    }

    protected OutOfBundleStatModel(Parcel in) {
        this.mUnit = in.readString();
        this.mUsageTitle = in.readString();
        // readValue returns whatever writeValue stored, null included, and the cast turns it back
        // into a Double.
        this.mVolume = (Double) in.readValue(Double.class.getClassLoader());
        this.mUsageType = in.readInt();
    }

    public static final Parcelable.Creator<OutOfBundleStatModel> CREATOR = new Parcelable.Creator<OutOfBundleStatModel>() {
        @Override
        public OutOfBundleStatModel createFromParcel(Parcel source) {
            return new OutOfBundleStatModel(source);
        }

        @Override
        public OutOfBundleStatModel[] newArray(int size) {
            return new OutOfBundleStatModel[size];
        }
    };
}
