/*
 * Immutable item of rate plan, product, quantity and phone number, all required strings, with
 * quantity held as text rather than a number.
 */
package ae.quavivik.smb.data.models.remote.requests

data class ShopUcaasOrderSubItemInfoModel(
    private val ratePlanId: String,
    private val productId: String,
    private val quantity: String,
    private val phoneNumber: String
)
