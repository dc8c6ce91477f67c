/*
 * Describes an internet bundle that extends ShopBaseModel with product and rate-plan identifiers
 * and an allowance array, and parcels all six values. The first three constructor values go to
 * ShopBaseModel. They are written from its inherited properties, in the same order the Parcel
 * constructor reads them.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

open class ShopInternetBundleModel (
    productName: String?,
    price: String?,
    frequency: String?,
    val productId: String?,
    val ratePlanId: String?,
    val atgProductAllowance:Array<AllowanceModel>?
) : ShopBaseModel(productName, price,frequency), Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArray(AllowanceModel.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productName)
        writeString(price)
        writeString(frequency)
        writeString(productId)
        writeString(ratePlanId)
        // Paired with createTypedArray(AllowanceModel.CREATOR) above. A null array is written as
        // null and reads back as null.
        writeTypedArray(atgProductAllowance,flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopInternetBundleModel> = object : Parcelable.Creator<ShopInternetBundleModel> {
            override fun createFromParcel(source: Parcel): ShopInternetBundleModel = ShopInternetBundleModel(source)
            override fun newArray(size: Int): Array<ShopInternetBundleModel?> = arrayOfNulls(size)
        }
    }
}
