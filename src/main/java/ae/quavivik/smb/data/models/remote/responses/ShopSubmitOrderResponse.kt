/*
 * Returns the result of an order submission, and the order id it exposes may be null.
 */
package ae.quavivik.smb.data.models.remote.responses

data class ShopSubmitOrderResponse(val orderId: String?) : BaseResponse()
