/*
 * Compatible-devices request adding a required ratePlanId to the base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasCompatibleDevicesRequestModel(private val ratePlanId: String, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
