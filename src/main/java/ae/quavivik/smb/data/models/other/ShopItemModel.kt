package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes one shop product with its SKU, VAT, catalogue, contract and description data, on top
 * of the name, price and frequency held by ShopBaseModel. The private fields cannot be read
 * outside the class, but they still travel in the Parcel, so all sixteen constructor values
 * survive a round trip. CREATOR rebuilds each instance through the Parcel constructor.
 */
open class ShopItemModel(
    val productCode:String?,
    productName: String?,
    private val productStartingPrice:String?,
    private val sku:String?,
    private val skuName:String?,
    price: String?,
    private val skuVatInformation:String?,
    private val sicCode:String?,
    private val catalogueType:String?,
    val benefits: String?,
    frequency:String?,
    val recurring: Boolean?,
    val contractOptionsList:Array<Contract>?,
    val productType: String?,
    val ratePlanId: String?,
    val description: Array<String>?
): ShopBaseModel(productName, price, frequency), Parcelable {
    /**
     * Reads the sixteen values in constructor order, and this order must match the write order
     * below. A mismatch would quietly shift strings into the wrong fields rather than fail.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),source.readString(),
        source.readString(),source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.createTypedArray(Contract.CREATOR),
        source.readString(),
        source.readString(),
        source.createStringArray()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productCode)
        writeString(productName)
        writeString(productStartingPrice)
        writeString(sku)
        writeString(skuName)
        writeString(price)
        writeString(skuVatInformation)
        writeString(sicCode)
        writeString(catalogueType)
        writeString(benefits)
        writeString(frequency)
        // writeValue keeps a null recurring distinct from false.
        writeValue(recurring)
        writeTypedArray(contractOptionsList,flags)
        writeString(productType)
        writeString(ratePlanId)
        // A null description array is written as null, and createStringArray returns null for it.
        writeStringArray(description)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopItemModel> = object : Parcelable.Creator<ShopItemModel> {
            override fun createFromParcel(source: Parcel): ShopItemModel = ShopItemModel(source)
            override fun newArray(size: Int): Array<ShopItemModel?> = arrayOfNulls(size)
        }
    }
}
