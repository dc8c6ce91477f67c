/*
 * Holds a postal address that Android can pass between components inside a Parcel. writeToParcel
 * writes the nine strings and then the nullable isNew flag in declaration order. The Parcel
 * constructor reads them back in the same order, and CREATOR calls that constructor to rebuild
 * each instance.
 */
package ae.quavivik.smb.data.models.remote.requests

import android.os.Parcel
import android.os.Parcelable

data class AddressInfo(
    val addressId: String?,
    val recipient: String?,
    val mobile: String?,
    val officeNo: String?,
    val address: String?,
    val street: String?,
    val pobox: String?,
    val emirateName: String?,
    val emirate: String?,
    val isNew: Boolean?
) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel exactly, since a mismatch would shift
     * every later field. isNew goes through readValue so that a null survives the round trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressId)
        dest.writeString(recipient)
        dest.writeString(mobile)
        dest.writeString(officeNo)
        dest.writeString(address)
        dest.writeString(street)
        dest.writeString(pobox)
        dest.writeString(emirateName)
        dest.writeString(emirate)
        // writeValue rather than writeBoolean keeps null distinct from false.
        dest.writeValue(isNew)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInfo> = object : Parcelable.Creator<AddressInfo> {
            override fun createFromParcel(source: Parcel): AddressInfo {
                return AddressInfo(source)
            }

            override fun newArray(size: Int): Array<AddressInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
