/*
 * Contact submission request holding a list of UCaasContact entries beside the base request
 * fields.
 */
package ae.quavivik.smb.data.models.remote.requests

import java.util.ArrayList

class ShopUCaasSubmitContactRequestModel(private val ucaasContact: ArrayList<UCaasContact>, baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
