/*
 * Holds one usage summary that Gson fills from the server's JSON and that is carried between
 * Android components as a Parcelable. Besides the JSON fields it keeps four fields without Gson
 * annotations: an unlimited flag, remaining and total figures, and an individual flag.
 * writeToParcel and the Parcel constructor walk all twenty-five fields in exactly the same order,
 * since a parcel stores values by position and not by name.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatModel implements Parcelable {

    @Expose
    @SerializedName("totalVolume")
    private double totalVolume;
    @Expose
    @SerializedName("consumedVolume")
    private float consumedVolume;
    @Expose
    @SerializedName("remainingVolume")
    private float remainingVolume;
    @Expose
    @SerializedName("remainingDescription")
    private String remainingDescription;
    @Expose
    @SerializedName("lastUpdatedDescription")
    private String lastUpdatedDescription;
    @Expose
    @SerializedName("packageExpiryDate")
    private String packageExpiryDate;
    private float maximumLimit;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("consumedVolumeDescription")
    private String consumedVolumeDescription;
    @Expose
    @SerializedName("fromDate")
    private String fromDate;
    @Expose
    @SerializedName("toDate")
    private String toDate;
    @Expose
    @SerializedName("activateServiceDescription")
    private String activateServiceDescription;
    @Expose
    @SerializedName("hasService")
    private boolean hasService;
    @Expose
    @SerializedName("packageExpiryDateDescription")
    private String packageExpiryDateDescription;
    @Expose
    @SerializedName("totalDescription")
    private String totalDescription;
    @Expose
    @SerializedName("backgroundColor")
    private String backgroundColor;
    /**
     * These initial values, a hex colour and type codes of 1, remain when the JSON omits the key,
     * because Gson builds the object through the no-arg constructor before filling fields. A
     * parcel round trip replaces them with whatever was written.
     */
    @Expose
    @SerializedName("barColor")
    private String barColor = "#719E19";
    @Expose
    @SerializedName("fontColor")
    private String fontColor;
    @Expose
    @SerializedName("durationDescription")
    private String durationDescription;
    @Expose
    @SerializedName("type")
    private int type = 1;
    @Expose
    @SerializedName("usageType")
    private int usageType = 1;
    /**
     * These package-private fields have no Gson annotations, so code in this package can set them
     * directly. remaining, total and isIndividual also have setters.
     */
    boolean mIsInfinit;
    float remaining, total;
    boolean isIndividual;

    public StatModel() {

    }

    public float getConsumedVolume() {
        return consumedVolume;
    }

    public float getRemainingVolume() {
        return remainingVolume;
    }

    public String getRemainingDescription() {
        return remainingDescription;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getPackageExpiryDateDescription() {
        return packageExpiryDateDescription;
    }

    public String getTotalDescription() {
        return totalDescription;
    }

    public String getBarColor() {
        return barColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getType() {
        return type;
    }

    public int getUsageType() {
        return usageType;
    }

    /**
     * Reports mIsInfinit, which no method here assigns except the parcel constructor.
     */
    public boolean ismIsInfinit() {
        return mIsInfinit;
    }

    public boolean isIndividual() {
        return isIndividual;
    }

    public void setIndividual(boolean individual) {
        isIndividual = individual;
    }

    public float getRemaining() {
        return remaining;
    }

    public void setRemaining(float remaining) {
        this.remaining = remaining;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as a byte of 1 or 0. totalVolume is the only double, so it uses
     * writeDouble and must be read with readDouble. A new field has to be added at the same
     * position here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalVolume);
        dest.writeFloat(consumedVolume);
        dest.writeFloat(remainingVolume);
        dest.writeString(remainingDescription);
        dest.writeString(lastUpdatedDescription);
        dest.writeString(packageExpiryDate);
        dest.writeFloat(maximumLimit);
        dest.writeString(color);
        dest.writeString(consumedVolumeDescription);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(activateServiceDescription);
        dest.writeByte(hasService ? (byte) 1 : (byte) 0);
        dest.writeString(packageExpiryDateDescription);
        dest.writeString(totalDescription);
        dest.writeString(backgroundColor);
        dest.writeString(barColor);
        dest.writeString(fontColor);
        dest.writeString(durationDescription);
        dest.writeInt(type);
        dest.writeInt(usageType);
        dest.writeByte(mIsInfinit ? (byte) 1 : (byte) 0);
        dest.writeFloat(remaining);
        dest.writeFloat(total);
        dest.writeByte(isIndividual ? (byte) 1 : (byte) 0);

    }

    /**
     * Reads fields back in the exact write order, and any non-zero byte becomes true. A mismatch
     * in order or type shifts every later read and gives wrong values.
     */
    protected StatModel(Parcel in) {
        totalVolume = in.readDouble();
        consumedVolume = in.readFloat();
        remainingVolume = in.readFloat();
        remainingDescription = in.readString();
        lastUpdatedDescription = in.readString();
        packageExpiryDate = in.readString();
        maximumLimit = in.readFloat();
        color = in.readString();
        consumedVolumeDescription = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        activateServiceDescription = in.readString();
        hasService = in.readByte() != 0;
        packageExpiryDateDescription = in.readString();
        totalDescription = in.readString();
        backgroundColor = in.readString();
        barColor = in.readString();
        fontColor = in.readString();
        durationDescription = in.readString();
        type = in.readInt();
        usageType = in.readInt();
        mIsInfinit = in.readByte() != 0;
        remaining = in.readFloat();
        total = in.readFloat();
        isIndividual = in.readByte() != 0;
    }

    /**
     * Android uses this factory to rebuild StatModel objects and arrays from a parcel, for example
     * when one is passed in a Bundle or Intent extra.
     */
    public static final Creator<StatModel> CREATOR = new Creator<StatModel>() {
        @Override
        public StatModel createFromParcel(Parcel in) {
            return new StatModel(in);
        }

        @Override
        public StatModel[] newArray(int size) {
            return new StatModel[size];
        }
    };

}
