/*
 * Carries a customer id along with the shared base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class VsaasAuthRequest(
    private val customerId: String,
    baseRequestModel: BaseRequestModel
) : BaseRequestModel(baseRequestModel)
