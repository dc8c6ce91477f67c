/*
 * Auth response with optional access and refresh tokens and a customer-found flag that defaults to
 * false.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import ae.quavivik.smb.data.models.remote.responses.BaseResponse

data class VsaasAuthResponseModel(
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val isCustomerFound: Boolean = false

) : BaseResponse()
