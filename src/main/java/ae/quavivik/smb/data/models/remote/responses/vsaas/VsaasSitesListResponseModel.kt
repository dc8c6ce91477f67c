/*
 * Extends BaseResponse with nullable top-level site nodes, each of which may nest further groups.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import ae.quavivik.smb.data.models.remote.responses.BaseResponse

import java.util.ArrayList

data class VsaasSitesListResponseModel(
    val groups: ArrayList<VsaasSiteModel>? = null
) : BaseResponse()
