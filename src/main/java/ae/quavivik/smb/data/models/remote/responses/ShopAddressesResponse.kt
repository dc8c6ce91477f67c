/*
 * Lists delivery addresses, and the list is nullable, so callers must handle its absence.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.remote.requests.AddressInfo

import java.util.ArrayList

data class ShopAddressesResponse(val deliveryInfo: ArrayList<AddressInfo>?) : BaseResponse()
