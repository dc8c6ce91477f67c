/*
 * Splits compatible devices into two arrays, phone and managed, each defaulting to empty but still
 * nullable.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel

data class ShopUCaasCompatibleDevicesResponse(
        val phone: Array<UCaasCompatibleDeviceModel>? = arrayOf(),
        val managed: Array<UCaasCompatibleDeviceModel>? = arrayOf()
) : BaseResponse()
