/*
 * Builds the order submission body from a billing email, the list of order items, one shipment
 * info block and the shared base request fields.
 */
package ae.quavivik.smb.data.models.remote.requests

import java.util.ArrayList

class ShopUcaasSubmitOrderRequest(private val billingEmail: String,
                                  private val items: ArrayList<ShopUcaasSubmitOrderItem>,
                                  private val shipmentInfo: ShopUcaasShipmentInfo,
                                  baseRequestModel: BaseRequestModel) : BaseRequestModel(baseRequestModel)
