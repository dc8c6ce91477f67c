/*
 * Holds an array of available number strings next to the shared response fields.
 */
package ae.quavivik.smb.data.models.remote.responses

data class ShopUCaasAdditionalLinesResponse(
        val availableNumbers: Array<String>? = emptyArray()
) : BaseResponse()
