/*
 * Lock-main-number request carrying partyId, accountNumber and the isMainNumber flag alongside the
 * base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasLockMainNumberRequestModel(private val partyId: String, private val accountNumber: String, private val isMainNumber: Boolean, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
