/*
 * Groups an optional camera list with active and inactive camera counts, both defaulting to zero.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import java.util.ArrayList

data class VsaasCamerasInfo(
    val cameraList: ArrayList<VsaasCameraModel>? = null
    , val activeCamera: Int? = 0
    , val inactiveCamera: Int? = 0
)
