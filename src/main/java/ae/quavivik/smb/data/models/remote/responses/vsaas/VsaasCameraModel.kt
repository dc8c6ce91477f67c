/*
 * Camera entry that Gson fills by mapping the displayName and comment JSON keys to name and desc,
 * and that is also Parcelable. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VsaasCameraModel(
    @SerializedName("displayName")
    val name: String = "Camera 1",
    @SerializedName("comment")
    val desc: String? = null,
    private val groups: ArrayList<String>? = null,
    val isActivated :Boolean? = false,
    val videoStreams : ArrayList<VideoStreamModel>? = null ) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.createStringArrayList(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.createTypedArrayList(VideoStreamModel.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(desc)
        writeStringList(groups)
        writeValue(isActivated)
        writeTypedList(videoStreams)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VsaasCameraModel> = object : Parcelable.Creator<VsaasCameraModel> {
            override fun createFromParcel(source: Parcel): VsaasCameraModel = VsaasCameraModel(source)
            override fun newArray(size: Int): Array<VsaasCameraModel?> = arrayOfNulls(size)
        }
    }
}
