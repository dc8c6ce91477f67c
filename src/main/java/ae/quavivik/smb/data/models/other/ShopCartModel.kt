/*
 * Holds a whole cart, made of its entries plus a shared delivery address, billing language and
 * bill email, and parcels it so it can be passed between Android components. writeToParcel and the
 * Parcel constructor handle the four fields in the same order. equals and hashCode compare by
 * value over all of them, so two carts with equal item lists and details are equal.
 */
package ae.quavivik.smb.data.models.other

import ae.quavivik.smb.data.models.remote.requests.AddressInfo
import android.os.Parcel
import android.os.Parcelable

class ShopCartModel (
    val items: ArrayList<ShopCartItemModel>,
    val deliveryInfo: AddressInfo?,
    val billingLanguage: String?,
    val billEmail:String?
) : Parcelable {
    constructor(source: Parcel) : this(
        ArrayList<ShopCartItemModel>().apply {
            // readList fills the fresh ArrayList. The ShopCartItemModel class loader is needed to
            // resolve the class name that writeList stored for each entry.
            source.readList(this, ShopCartItemModel::class.java.classLoader)
        },
        source.readParcelable<AddressInfo>(AddressInfo::class.java.classLoader),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeList records each entry through writeValue along with its class, unlike a typed
        // list, which is why the read side supplies a class loader rather than a CREATOR.
        writeList(items)
        writeParcelable(deliveryInfo, 0)
        writeString(billingLanguage)
        writeString(billEmail)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCartModel> = object : Parcelable.Creator<ShopCartModel> {
            override fun createFromParcel(source: Parcel): ShopCartModel = ShopCartModel(source)
            override fun newArray(size: Int): Array<ShopCartModel?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopCartModel) return false

        return  items == other.items &&
                deliveryInfo == other.deliveryInfo &&
                billingLanguage == other.billingLanguage&&
                billEmail == other.billEmail
    }

    override fun hashCode(): Int {
        // A null deliveryInfo, billingLanguage or billEmail adds 0 to the hash instead of
        // throwing.
        var result = items.hashCode()
        result = 31 * result+deliveryInfo.hashCode()
        result = 31 * result+billingLanguage.hashCode()
        result = 31 * result+billEmail.hashCode()

        return result
    }

    override fun toString(): String {
        return "ShopCartModel(items=$items, deliveryInfo=$deliveryInfo, billingLanguage=$billingLanguage, billEmail=$billEmail)"
    }
}
