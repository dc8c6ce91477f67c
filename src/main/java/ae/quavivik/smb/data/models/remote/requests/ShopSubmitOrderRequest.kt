/*
 * Order-submission request whose mutable, nullable properties are filled after construction on top
 * of the base request, while deliveryInfo nests the delivery details.
 */
package ae.quavivik.smb.data.models.remote.requests

import java.util.ArrayList

class ShopSubmitOrderRequest(baseRequestModel: BaseRequestModel): BaseRequestModel(baseRequestModel) {
    var orgId: String? = null
    var partyId: String? = null

    var productType: String? = null

    /**
     * Defaults to false and is non-null, unlike the other fields, so it always has a value.
     */
    var isAddon: Boolean = false

    var productName: String? = null
    var productCode: String? = null

    var billingLanguage: String? = null
    var ratePlanId: String? = null
    var billEmail: String? = null
    var adminEmail: String? = null

    var price: String? = null

    var selectedAccounts: ArrayList<String>? = null

    var deliveryInfo: ShopDeliveryInfo? = null
}
