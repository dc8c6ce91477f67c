/*
 * A page of events extending BaseResponse; token has no default and must be supplied, unlike the
 * nullable events list and more flag.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import ae.quavivik.smb.data.models.remote.responses.BaseResponse

import java.util.ArrayList

data class VsaasEventListResponseModel(
    var events: ArrayList<VsaasEventModel>? = null
    , var token: String
    , val more: Boolean? = null
) : BaseResponse()
