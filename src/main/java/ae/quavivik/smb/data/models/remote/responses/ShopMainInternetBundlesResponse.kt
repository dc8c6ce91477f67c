/*
 * Maps the JSON key "catalogueResponse" to a list of bundle models, declared nullable so callers
 * must handle its absence.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.ShopInternetBundleModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ShopMainInternetBundlesResponse(@SerializedName("catalogueResponse") val internetBundlesCatalogueResponse: ArrayList<ShopInternetBundleModel>?) :
    BaseResponse()
