/*
 * Lists mobile plan items that Gson reads from the catalogueResponse key, the same key the addons
 * response maps.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.ShopItemModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ShopMainMobileResponse(@SerializedName("catalogueResponse") val mobilePlansCatalogueResponse: ArrayList<ShopItemModel>?) :
    BaseResponse()
