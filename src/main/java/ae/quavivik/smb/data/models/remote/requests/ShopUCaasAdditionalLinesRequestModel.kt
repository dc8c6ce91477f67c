/*
 * Additional-lines request carrying only the voiceLinesQty count beside the base fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopUCaasAdditionalLinesRequestModel(private val voiceLinesQty: Int, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
