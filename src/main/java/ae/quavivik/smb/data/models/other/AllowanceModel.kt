/*
 * Holds a nullable key/value string pair and lets Android pass it between components by flattening
 * it into a Parcel.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class AllowanceModel(val key: String?, val value: String?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; swapping either side would mix
     * up key and value.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowanceModel> = object : Parcelable.Creator<AllowanceModel> {
            override fun createFromParcel(source: Parcel): AllowanceModel = AllowanceModel(source)
            override fun newArray(size: Int): Array<AllowanceModel?> = arrayOfNulls(size)
        }
    }
}
