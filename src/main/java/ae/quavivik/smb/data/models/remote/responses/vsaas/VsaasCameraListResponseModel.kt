/*
 * Response wrapping a nullable list of cameras, which is null when not supplied.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import ae.quavivik.smb.data.models.remote.responses.BaseResponse

data class VsaasCameraListResponseModel(
        val cameras: ArrayList<VsaasCameraModel>? = null
) : BaseResponse()
