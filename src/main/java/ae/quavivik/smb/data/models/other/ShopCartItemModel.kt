/*
 * Carries one shopping-cart entry (category, product, price, billing and delivery details) so
 * Android can pass it between components as a Parcel. The secondary constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR hands each Parcel to that
 * constructor. equals and hashCode both cover all fourteen properties, so two entries holding the
 * same values match as keys in sets and maps.
 */
package ae.quavivik.smb.data.models.other

import ae.quavivik.smb.data.models.remote.requests.AddressInfo
import android.os.Parcel
import android.os.Parcelable

class ShopCartItemModel constructor(
    val shopItemCategory: ShopItemCategory,
    val partyid:String?,
    val productName:String?,
    val recurring:Boolean?,
    val frequency:String?,
    val productCode: String?,
    val price: String?,
    val selectedAccounts:ArrayList<String>?,
    var addressInfo: AddressInfo? = null,
    var email:String?=null,
    var billingLang:String? = null,
    val productType: String? = null,
    val ratePlanId: String? = null,
    val isAddon:Boolean = false
) : Parcelable {
    /**
     * Rebuilds an entry from a Parcel. Each read must line up with the write in the same position
     * below, so adding or moving a field means changing both sides at that spot.
     */
    constructor(source: Parcel) : this(
        ShopItemCategory.values()[source.readInt()],
        source.readString(),
            source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),

        source.createStringArrayList(),
        source.readParcelable<AddressInfo>(AddressInfo::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The category travels as its ordinal, so an ordinal of 2 reads back as ROAMING.
        // Reordering ShopItemCategory constants changes what earlier parcels mean, and an ordinal
        // outside the enum throws on read.
        writeInt(shopItemCategory.ordinal)
        writeString(partyid)
        writeString(productName)
        // writeValue tags the value's type, so a null recurring comes back as null instead of
        // false.
        writeValue(recurring)
        writeString(frequency)
        writeString(productCode)
        writeString(price)
        // A null list is written as null, and createStringArrayList returns null for it.
        writeStringList(selectedAccounts)
        writeParcelable(addressInfo, 0)
        writeString(email)
        writeString(billingLang)
        writeString(productType)
        writeString(ratePlanId)
        // The Boolean is stored as 1 or 0 and read back by comparing the int with 1.
        writeInt((if (isAddon) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCartItemModel> = object : Parcelable.Creator<ShopCartItemModel> {
            override fun createFromParcel(source: Parcel): ShopCartItemModel = ShopCartItemModel(source)
            override fun newArray(size: Int): Array<ShopCartItemModel?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopCartItemModel) return false

        return shopItemCategory == other.shopItemCategory &&
                partyid == other.partyid &&
                productName == other.productName&&
                recurring == other.recurring&&
                frequency == other.frequency&&
                productCode == other.productCode&&
                price == other.price &&
                selectedAccounts == other.selectedAccounts&&
                addressInfo == other.addressInfo &&
                email == other.email &&
                billingLang == other.billingLang &&
                productType == other.productType&&
                ratePlanId == other.ratePlanId &&
                isAddon == other.isAddon

    }

    /**
     * Folds in the same fields that equals compares, multiplying by 31 at each step. Null
     * properties add 0 through Kotlin's nullable hashCode, so a missing email or address does not
     * throw here.
     */
    override fun hashCode(): Int {
        var result = shopItemCategory.hashCode()
        result = 31 * result+partyid.hashCode()
        result = 31 * result+productName.hashCode()
        result = 31 * result+recurring.hashCode()
        result = 31 * result+frequency.hashCode()
        result = 31 * result+productCode.hashCode()
        result = 31 * result+price.hashCode()
        result = 31 * result+selectedAccounts.hashCode()
        result = 31 * result+addressInfo.hashCode()
        result = 31 * result+email.hashCode()
        result = 31 * result + billingLang.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + ratePlanId.hashCode()
        // isAddon adds 1 or 0 in the last step, matching how it is parcelled.
        result = 31 * result + (if (isAddon) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "ShopCartItemModel(shopItemCategory=$shopItemCategory, partyid=$partyid, productName=$productName, " +
                "recurring=$recurring, frequency=$frequency, productCode=$productCode, price=$price, " +
                "selectedAccounts=$selectedAccounts, addressInfo=$addressInfo, email=$email, " +
                "billingLang=$billingLang, productType=$productType, ratePlanId=$ratePlanId, isAddon=$isAddon)"
    }
}
