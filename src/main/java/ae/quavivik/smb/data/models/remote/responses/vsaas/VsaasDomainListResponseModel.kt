/*
 * Extends BaseResponse with a nullable list of domain entries, which stays null when omitted.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import ae.quavivik.smb.data.models.remote.responses.BaseResponse

import java.util.ArrayList

data class VsaasDomainListResponseModel(
    val resultObject: ArrayList<VsaasDomainModel>? = null
) : BaseResponse()
