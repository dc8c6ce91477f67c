/*
 * Carries a refresh token, and the base model is passed on to BaseRequestModel's constructor.
 */
package ae.quavivik.smb.data.models.remote.requests

class VsaasRefreshTokenRequest(
    private val refreshToken: String,
    baseRequestModel: BaseRequestModel
) : BaseRequestModel(baseRequestModel)
