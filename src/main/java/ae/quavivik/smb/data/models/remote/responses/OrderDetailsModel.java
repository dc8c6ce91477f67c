/*
 * Details of one ordered item, filled by Gson and passed between Android components as a
 * Parcelable. It holds the item's texts, image link, color, capacity and flavor, a sellable-item
 * count, and lists of accounts, status steps and sellable items. The Parcel constructor and
 * writeToParcel must handle the scalar fields in one shared order; the three lists are not part of
 * that parcel format.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderDetailsModel implements Parcelable {
    private String creationDate;
    private String deliveredOn;
    private String lastUpdated;
    private String itemName;
    private String contractInfo;
    private String itemStatus;
    private String quantity;
    /**
     * accountNumbers, orderStatus and sellableItems are set only by Gson, so a copy rebuilt from a
     * Parcel has all three null.
     */
    private ArrayList<OrderAccount> accountNumbers;
    private ArrayList<OrderStatus> orderStatus;

    private String imageURL;
    private String color;
    private String statusDescription;
    private String capacity;
    private String productFlavor;
    private int noOfSellableItems;
    private ArrayList<OrderItemModel> sellableItems;

    public String getItemName() {
        return itemName;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public ArrayList<OrderAccount> getAccountNumbers() {
        return accountNumbers;
    }

    public ArrayList<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getColor() {
        return color;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getProductFlavor() {
        return productFlavor;
    }

    public int getNoOfSellableItems() {
        return noOfSellableItems;
    }

    public ArrayList<OrderItemModel> getSellableItems() {
        return sellableItems;
    }

    /**
     * Reads the thirteen scalar values in exactly the order writeToParcel writes them, ending with
     * the int count. A new field must be added at the same spot in both methods.
     */
    protected OrderDetailsModel(Parcel in) {
        creationDate = in.readString();
        deliveredOn = in.readString();
        lastUpdated = in.readString();
        itemName = in.readString();
        contractInfo = in.readString();
        itemStatus = in.readString();
        quantity = in.readString();
        imageURL = in.readString();
        color = in.readString();
        statusDescription = in.readString();
        capacity = in.readString();
        productFlavor = in.readString();
        noOfSellableItems = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve strings first, then the count as an int, matching the constructor's reads
        // one to one.
        dest.writeString(creationDate);
        dest.writeString(deliveredOn);
        dest.writeString(lastUpdated);
        dest.writeString(itemName);
        dest.writeString(contractInfo);
        dest.writeString(itemStatus);
        dest.writeString(quantity);
        dest.writeString(imageURL);
        dest.writeString(color);
        dest.writeString(statusDescription);
        dest.writeString(capacity);
        dest.writeString(productFlavor);
        dest.writeInt(noOfSellableItems);
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    /**
     * Static hook that Android calls to rebuild a single instance, or to allocate an array, from a
     * Parcel.
     */
    public static final Creator<OrderDetailsModel> CREATOR = new Creator<OrderDetailsModel>() {
        @Override
        public OrderDetailsModel createFromParcel(Parcel in) {
            return new OrderDetailsModel(in);
        }

        @Override
        public OrderDetailsModel[] newArray(int size) {
            return new OrderDetailsModel[size];
        }
    };
}
