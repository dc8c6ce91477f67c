/*
 * Parcelable holder for one nullable access-point string, so it can travel between Android
 * components inside a Parcel.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import android.os.Parcel
import android.os.Parcelable

data class VideoStreamModel(
    var accessPoint: String?
) : Parcelable {
    /**
     * Reads the one string back from the position writeToParcel wrote it to; a null value survives
     * the round trip.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accessPoint)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoStreamModel> = object : Parcelable.Creator<VideoStreamModel> {
            override fun createFromParcel(source: Parcel): VideoStreamModel = VideoStreamModel(source)
            override fun newArray(size: Int): Array<VideoStreamModel?> = arrayOfNulls(size)
        }
    }
}
