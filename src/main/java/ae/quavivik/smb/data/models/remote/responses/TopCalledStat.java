/*
 * One top-called entry made of an account number, a unit label and a volume. It is parcelable so
 * lists of these entries can pass between Android components.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopCalledStat implements Parcelable {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("unit")
    private String mUnit;
    @SerializedName("volume")
    private Double mVolume;

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getUnit() {
        return mUnit;
    }

    /**
     * Boxed, so it is null when the JSON has no volume, and callers must check it before unboxing.
     */
    public Double getVolume() {
        return mVolume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccountNumber);
        dest.writeString(mUnit);
        // writeValue tags the value with its type, so null passes through, and the constructor's
        // readValue with a cast restores a Double.
        dest.writeValue(mVolume);
    }

    public TopCalledStat() {
    }

    protected TopCalledStat(Parcel in) {
        mAccountNumber = in.readString();
        mUnit = in.readString();
        mVolume = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<TopCalledStat> CREATOR = new Creator<TopCalledStat>() {
        @Override
        public TopCalledStat createFromParcel(Parcel source) {
            return new TopCalledStat(source);
        }

        @Override
        public TopCalledStat[] newArray(int size) {
            return new TopCalledStat[size];
        }
    };

}
