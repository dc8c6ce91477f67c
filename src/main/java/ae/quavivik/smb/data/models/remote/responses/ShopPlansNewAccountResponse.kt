/*
 * Carries a nullable list of new-account strings plus the shared base response fields.
 */
package ae.quavivik.smb.data.models.remote.responses

import java.util.ArrayList

data class ShopPlansNewAccountResponse(val newAccountList: ArrayList<String>?) : BaseResponse()
