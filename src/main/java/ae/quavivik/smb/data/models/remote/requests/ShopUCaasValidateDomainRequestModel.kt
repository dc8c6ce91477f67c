/*
 * Domain validation request carrying domainName and domainCategory beside the base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasValidateDomainRequestModel(private val domainName: String, private val domainCategory: String, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
