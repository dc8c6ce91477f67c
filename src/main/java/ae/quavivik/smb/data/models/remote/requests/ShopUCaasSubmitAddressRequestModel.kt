/*
 * Address submission request in which all seven address parts are required non-null strings, held
 * privately beside the base request fields and set only at construction.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasSubmitAddressRequestModel(private val siteName: String, private val buildingName: String, private val floorNo: String, private val flatNo: String, private val poBox: String, private val street: String, private val city: String,  baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
