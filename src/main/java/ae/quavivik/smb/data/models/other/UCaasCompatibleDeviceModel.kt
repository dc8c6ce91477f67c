/*
 * Holds one selectable item, with a rate plan id, device type, display name, optional price and
 * product id, in a form Android can parcel. writeToParcel writes the five fields and the parcel
 * constructor reads them back in the same order; CREATOR exposes that constructor to the
 * framework.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class UCaasCompatibleDeviceModel(
    val ratePlanId:String?,
    private val deviceType:String?,
    val displayName:String?,
    val price: Double?,
    val productId:String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(ratePlanId)
            writeString(deviceType)
            writeString(displayName)
            writeValue(price)
            writeString(productId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UCaasCompatibleDeviceModel> = object : Parcelable.Creator<UCaasCompatibleDeviceModel> {
            override fun createFromParcel(parcel: Parcel): UCaasCompatibleDeviceModel {
                return UCaasCompatibleDeviceModel(parcel)
            }

            override fun newArray(size: Int): Array<UCaasCompatibleDeviceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
