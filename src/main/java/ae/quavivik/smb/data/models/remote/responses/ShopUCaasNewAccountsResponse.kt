/*
 * Holds available numbers as a mutable ArrayList, defaulting to an empty one.
 */
package ae.quavivik.smb.data.models.remote.responses

data class ShopUCaasNewAccountsResponse(
        val availableNumbers: ArrayList<String>? = arrayListOf()
) : BaseResponse()
