/*
 * Bad-debt request adding a required, private partyId to the base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopBadDebtRequest(private val partyId: String, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
