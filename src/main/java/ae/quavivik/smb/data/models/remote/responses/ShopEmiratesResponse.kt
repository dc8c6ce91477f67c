/*
 * Holds a nullable list of emirates alongside the shared BaseResponse fields.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.Emirates

import java.util.ArrayList

data class ShopEmiratesResponse(val emirates: ArrayList<Emirates>?) : BaseResponse()
