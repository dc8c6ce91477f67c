/*
 * Username validation request adding a single internetUserName to the base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasValidateUsernameRequestModel(private val internetUserName: String, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
