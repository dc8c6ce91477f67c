/*
 * Carries the seven string parts of a site address and parcels them, so the address can travel
 * inside a cart model or on its own.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class ShopUcaasSiteAddressModel(
        private val siteName: String?,
        private val buildingName: String?,
        val floorNo: String?,
        val flatNo: String?,
        val poBox: String?,
        val street: String?,
        val city: String?) : Parcelable {
    /**
     * Reads the seven strings in the same order writeToParcel writes them, and null parts stay
     * null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // siteName and buildingName are private but still written, so they survive the round trip.
        dest.writeString(siteName)
        dest.writeString(buildingName)
        dest.writeString(floorNo)
        dest.writeString(flatNo)
        dest.writeString(poBox)
        dest.writeString(street)
        dest.writeString(city)


    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopUcaasSiteAddressModel> = object : Parcelable.Creator<ShopUcaasSiteAddressModel> {
            override fun createFromParcel(source: Parcel): ShopUcaasSiteAddressModel = ShopUcaasSiteAddressModel(source)
            override fun newArray(size: Int): Array<ShopUcaasSiteAddressModel?> = arrayOfNulls(size)
        }
    }
}
