/*
 * Carries a site contact's first name, last name, email and mobile number, and lets Android pass
 * it between components as a Parcelable. The secondary constructor reads the four nullable strings
 * back in the same order that writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class ShopUcaasSiteContactModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val mobile: String?
):Parcelable{
    /**
     * The reads must stay in the same order as the writes in writeToParcel, because a Parcel holds
     * no field names; swapping two reads would silently put, for example, the email into lastName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            writeString(mobile)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopUcaasSiteContactModel> = object : Parcelable.Creator<ShopUcaasSiteContactModel> {
            override fun createFromParcel(parcel: Parcel): ShopUcaasSiteContactModel {
                return ShopUcaasSiteContactModel(parcel)
            }

            override fun newArray(size: Int): Array<ShopUcaasSiteContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
