/*
 * Holds a title, description, icon id and an optional list of point strings, parcelable for
 * Android. The parcel constructor reads the fields back in the order that writeToParcel writes
 * them.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class VsaasSubscriptionInfoModel(
    val title: String, val desc: String, val iconID: Int, val pointsArray: ArrayList<String>? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(desc)
            writeInt(iconID)
            // writeStringList writes a null list as a marker that createStringArrayList reads back
            // as null, so a missing pointsArray stays null instead of becoming empty.
            writeStringList(pointsArray)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VsaasSubscriptionInfoModel> = object : Parcelable.Creator<VsaasSubscriptionInfoModel> {
            override fun createFromParcel(parcel: Parcel): VsaasSubscriptionInfoModel {
                return VsaasSubscriptionInfoModel(parcel)
            }

            override fun newArray(size: Int): Array<VsaasSubscriptionInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
