/*
 * Holds the addons catalogue, and Gson's SerializedName maps the JSON key catalogueResponse onto
 * addonsCatalogueResponse.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.ShopAddonsCatalogue

import com.google.gson.annotations.SerializedName

data class ShopMainAddonsResponse(@SerializedName("catalogueResponse") val addonsCatalogueResponse: ShopAddonsCatalogue?) :
    BaseResponse()
