/*
 * One account linked to a customer, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Gson fills fields on an empty instance. The CREATOR rebuilds a copy through the
 * Parcel constructor, which must read the fields in the same order that writeToParcel writes them.
 */
package ae.quavivik.smb.data.models.remote.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LinkedAccount implements Parcelable {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("accountStatusCode")
    private String mAccountStatusCode;
    @SerializedName("accountType")
    private int mAccountType;
    @SerializedName("productCode")
    private String mProductCode;
    /**
     * The fields from productName through accountId have no annotation, so their JSON keys are the
     * field names themselves.
     */
    private String productName;
    private double amount;
    private String productColor;
    private boolean isPooled;
    private String partyId;
    private String accountId;
    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public String getAccountStatusCode() {
        return mAccountStatusCode;
    }


    public int getAccountType() {
        return mAccountType;
    }

    public String getProductCode() {
        return mProductCode;
    }


    public String getProductName() {
        return productName;
    }

    public double getAmount() {
        return amount;
    }

    public String getProductColor() {
        return productColor;
    }

    public boolean isPooled() {
        return isPooled;
    }

    public void setPooled(boolean pooled) {
        isPooled = pooled;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Write order must match the Parcel constructor exactly: accountId, number, status code, type,
     * product code, product name, amount, color, partyId, isPooled. A new field goes at the same position in
     * both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.mAccountNumber);
        dest.writeString(this.mAccountStatusCode);
        dest.writeInt(this.mAccountType);
        dest.writeString(this.mProductCode);
        dest.writeString(this.productName);
        dest.writeDouble(this.amount);
        dest.writeString(this.productColor);
        dest.writeString(this.partyId);
        dest.writeByte(this.isPooled ? (byte) 1 : (byte) 0);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default constructor, so this one is
     * kept for building empty instances.
     */
    public LinkedAccount() {
    }

    /**
     * Reads each value back in the same sequence that writeToParcel wrote it. A read out of step
     * would shift every later field into the wrong slot.
     */
    protected LinkedAccount(Parcel in) {
        this.accountId = in.readString();
        this.mAccountNumber = in.readString();
        this.mAccountStatusCode = in.readString();
        this.mAccountType = in.readInt();
        this.mProductCode = in.readString();
        this.productName = in.readString();
        this.amount = in.readDouble();
        this.productColor = in.readString();
        this.partyId = in.readString();
        // isPooled was written as one byte, 1 or 0; any nonzero byte reads back as true.
        this.isPooled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 signals that the contents carry no file descriptors.
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<LinkedAccount> CREATOR = new Parcelable.Creator<LinkedAccount>() {
        @Override
        public LinkedAccount createFromParcel(Parcel source) {
            return new LinkedAccount(source);
        }

        @Override
        public LinkedAccount[] newArray(int size) {
            return new LinkedAccount[size];
        }
    };
}
