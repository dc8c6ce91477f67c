/*
 * Request adding an optional orgId to the fields of a given base request.
 */
package ae.quavivik.smb.data.models.remote.requests

class ShopAddressesRequest(baseRequestModel: BaseRequestModel): BaseRequestModel(baseRequestModel) {
    var orgId: String? = null
}
