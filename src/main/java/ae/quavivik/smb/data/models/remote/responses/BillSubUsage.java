/*
 * Moves a usage line between components through a Parcel. The Parcel constructor must read title,
 * amount and unit in exactly the order writeToParcel writes them; reordering either side shifts
 * every later value, so a string slot would be read as a double.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a bill usage: a title, an amount and its unit. Parcelable because it is a child
 * item of an expandable group.
 */
public class BillSubUsage implements Parcelable {
    private String title;
    private double amount;
    private String unit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BillSubUsage() {
    }

    protected BillSubUsage(Parcel in) {
        title = in.readString();
        amount = in.readDouble();
        unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeDouble(amount);
        dest.writeString(unit);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by its exact name, CREATOR, to rebuild the object; newArray only
     * returns an array of nulls of the asked size.
     */
    public static final Creator<BillSubUsage> CREATOR = new Creator<BillSubUsage>() {
        @Override
        public BillSubUsage createFromParcel(Parcel in) {
            return new BillSubUsage(in);
        }

        @Override
        public BillSubUsage[] newArray(int size) {
            return new BillSubUsage[size];
        }
    };
}
