/*
 * Wraps an array of compatible-device packages, defaulting to an empty array.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel

data class ShopUCaasCompatibilityPackagesResponse(
        val packages:Array<UCaasCompatibleDeviceModel>? = arrayOf()
) : BaseResponse()
