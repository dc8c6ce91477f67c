/*
 * Holds one additional line's number together with the chosen package and device, each a nested
 * UCaasCompatibleDeviceModel, and their prices. The nested models are written with writeParcelable
 * and read back with readParcelable using that class's loader. Prices go through writeValue and
 * readValue so that null is kept. The constructor reads the five fields in the same order that
 * writeToParcel writes them.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class UcaasAdditionalLinesInfoModel (
    val lineNumber: String?,
    var selectedPackageInfo:UCaasCompatibleDeviceModel? = null,
    var packagePrice:Double? = 0.0,
    var selectedDeviceInfo: UCaasCompatibleDeviceModel? = null,
    var devicePrice:Double? = 0.0
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(UCaasCompatibleDeviceModel::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readParcelable(UCaasCompatibleDeviceModel::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(lineNumber)
            writeParcelable(selectedPackageInfo, 0)
            writeValue(packagePrice)
            writeParcelable(selectedDeviceInfo, 0)
            writeValue(devicePrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UcaasAdditionalLinesInfoModel> = object : Parcelable.Creator<UcaasAdditionalLinesInfoModel> {
            override fun createFromParcel(parcel: Parcel): UcaasAdditionalLinesInfoModel {
                return UcaasAdditionalLinesInfoModel(parcel)
            }

            override fun newArray(size: Int): Array<UcaasAdditionalLinesInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
