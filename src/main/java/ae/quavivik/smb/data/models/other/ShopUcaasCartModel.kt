/*
 * Holds a cart entry for a bundle item with its line, device, domain, username, site address,
 * contact, extra-line, price and e-bill details, and parcels it for transfer between Android
 * components. The nested bundle, address and contact objects are written as Parcelables and the
 * extra-line list as a typed list. The secondary constructor reads everything back in the same
 * sequence that writeToParcel uses.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class ShopUcaasCartModel(
        val shopItem: ShopInternetBundleModel,
        var mainNumber: String?,
        val partyId: String? = null,
        var device1:String? = null,
        var device2:String? = null,
        var domain:String? = null,
        var internalUsername:String? = null,
        var siteAddress:ShopUcaasSiteAddressModel? = null,
        var additionalLinesCount:Int = 0,
        var ucaasAdditionalLinesInfoModelList:ArrayList<UcaasAdditionalLinesInfoModel>? = null,
        var siteContactModel: ShopUcaasSiteContactModel? = null,
        var totalPrice:String? = null
        ,var ebillMail:String? = null


) : Parcelable {
    /**
     * Each read consumes the next value in the parcel, so adding or moving a property means
     * changing this list and writeToParcel identically.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<ShopInternetBundleModel>(ShopInternetBundleModel::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<ShopUcaasSiteAddressModel>(ShopUcaasSiteAddressModel::class.java.classLoader),
            source.readInt(),
            source.createTypedArrayList(UcaasAdditionalLinesInfoModel.CREATOR),
            source.readParcelable<ShopUcaasSiteContactModel>(ShopUcaasSiteContactModel::class.java.classLoader),
            source.readString(), source.readString()

    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(shopItem, 0)
        writeString(mainNumber)
        writeString(partyId)
        writeString(device1)
        writeString(device2)
        writeString(domain)
        writeString(internalUsername)
        writeParcelable(siteAddress, 0)
        writeInt(additionalLinesCount)
        // A null list round-trips as null, because createTypedArrayList returns null for the
        // marker that writeTypedList leaves.
        writeTypedList(ucaasAdditionalLinesInfoModelList)
        writeParcelable(siteContactModel, 0)
        // totalPrice and ebillMail are the last two strings, matching the two trailing readString
        // calls in the constructor.
        writeString(totalPrice)
        writeString(ebillMail)


    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopUcaasCartModel> = object : Parcelable.Creator<ShopUcaasCartModel> {
            override fun createFromParcel(source: Parcel): ShopUcaasCartModel = ShopUcaasCartModel(source)
            override fun newArray(size: Int): Array<ShopUcaasCartModel?> = arrayOfNulls(size)
        }
    }
}
