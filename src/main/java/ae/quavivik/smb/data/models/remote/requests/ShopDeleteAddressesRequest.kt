/*
 * Delete request carrying an optional addressId on top of the base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopDeleteAddressesRequest(baseRequestModel: BaseRequestModel): BaseRequestModel(baseRequestModel) {
    var addressId: String? = null
}
