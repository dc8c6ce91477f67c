/*
 * Holds one order line's name, capacity, color, flavor, quantity, status, image address and
 * sellable item count, exposed through getters only. The Parcel constructor and writeToParcel
 * share one field order, so the two must always be edited together.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of an order, or a sub-item of a pack; travels inside OrderModel as a Parcelable.
 */
public class OrderItemModel implements Parcelable {
    private String itemName;
    private String capacity;
    private String color;
    private String productFlavor;
    /**
     * Quantity is kept as a string, as in OrderDetailsModel.
     */
    private String quantity;
    private String status;
    private String imgURL;
    /**
     * An int, so it is 0 when never assigned, while the string fields stay null.
     */
    private int noOfSellableItems;

    public String getItemName() {
        return itemName;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getColor() {
        return color;
    }

    public String getProductFlavor() {
        return productFlavor;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getImgURL() {
        return imgURL;
    }

    public int getNoOfSellableItems() {
        return noOfSellableItems;
    }

    /**
     * Reads in writeToParcel order: seven strings, then noOfSellableItems.
     */
    protected OrderItemModel(Parcel in) {
        itemName = in.readString();
        capacity = in.readString();
        color = in.readString();
        productFlavor = in.readString();
        quantity = in.readString();
        status = in.readString();
        imgURL = in.readString();
        noOfSellableItems = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor; otherwise every value after it is read into the wrong field, and the final
        // int would be taken from string data.
        dest.writeString(itemName);
        dest.writeString(capacity);
        dest.writeString(color);
        dest.writeString(productFlavor);
        dest.writeString(quantity);
        dest.writeString(status);
        dest.writeString(imgURL);
        dest.writeInt(noOfSellableItems);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this exact field name to rebuild items from a Parcel; newArray returns an
     * array of nulls of the asked size.
     */
    public static final Creator<OrderItemModel> CREATOR = new Creator<OrderItemModel>() {
        @Override
        public OrderItemModel createFromParcel(Parcel in) {
            return new OrderItemModel(in);
        }

        @Override
        public OrderItemModel[] newArray(int size) {
            return new OrderItemModel[size];
        }
    };
}
