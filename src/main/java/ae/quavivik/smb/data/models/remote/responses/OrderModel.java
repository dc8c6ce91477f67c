/*
 * One order with its reference id, date strings and a list of OrderItemModel entries, filled by
 * Gson and carried as a Parcelable. Its item list travels inside the parcel as a typed list, after
 * the five strings.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderModel implements Parcelable {
    private String refId;
    private String ecdClosure;
    private String creationDate;
    private String closureDate;
    private String cancellationDate;
    private ArrayList<OrderItemModel> items;

    /**
     * Reads the five strings and then the list, in the order writeToParcel writes them.
     */
    protected OrderModel(Parcel in) {
        refId = in.readString();
        ecdClosure = in.readString();
        creationDate = in.readString();
        closureDate = in.readString();
        cancellationDate = in.readString();
        // Rebuilds the list element by element with OrderItemModel's CREATOR. The matching
        // writeTypedList call writes a null list as a -1 count, which reads back as null.
        items = in.createTypedArrayList(OrderItemModel.CREATOR);
    }

    public String getRefId() {
        return refId;
    }

    public String getEcdClosure() {
        return ecdClosure;
    }

    public String getClosureDate() {
        return closureDate;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public ArrayList<OrderItemModel> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refId);
        dest.writeString(ecdClosure);
        dest.writeString(creationDate);
        dest.writeString(closureDate);
        dest.writeString(cancellationDate);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the contents.
        return 0;
    }

    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };
}
