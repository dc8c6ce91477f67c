/*
 * New-accounts request pairing a partyId with a ratePlanId on top of the base fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasNewAccountsRequestModel(private val partyId: String, private val ratePlanId: String,  baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
