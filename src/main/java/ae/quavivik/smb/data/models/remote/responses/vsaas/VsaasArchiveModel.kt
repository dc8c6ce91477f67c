/*
 * Parcelable record of a camera's name, description and ID, with an optional title and date, a
 * token and an archive flag. The Parcel constructor reads the fields in the exact order
 * writeToParcel writes them, because Parcel reads are positional.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import android.os.Parcel
import android.os.Parcelable

data class VsaasArchiveModel (
    val cameraName: String,
    val cameraDesc: String,
    val cameraID: String,
    val title: String? = null,
    val date: String? = null,
    var token: String,
    val isArchive: Boolean = true
) : Parcelable {
    /**
     * The name, description, ID and token are forced with !!, so a parcel holding null in any of
     * them throws NullPointerException; title and date may be null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!,
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cameraName)
        writeString(cameraDesc)
        writeString(cameraID)
        writeString(title)
        writeString(date)
        writeString(token)
        // The Boolean goes out as an int, 1 for true and 0 for false, and is read back by
        // comparing with 1.
        writeInt(if (isArchive) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VsaasArchiveModel> = object : Parcelable.Creator<VsaasArchiveModel> {
            override fun createFromParcel(source: Parcel): VsaasArchiveModel = VsaasArchiveModel(source)
            override fun newArray(size: Int): Array<VsaasArchiveModel?> = arrayOfNulls(size)
        }
    }
}
