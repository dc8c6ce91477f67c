/*
 * Delivery details of the type that ShopSubmitOrderRequest.deliveryInfo holds. Every property
 * defaults to null and is private with no getter. Values can therefore be set only through the
 * constructor, where named arguments let a caller fill any subset.
 */
package ae.quavivik.smb.data.models.remote.requests

data class ShopDeliveryInfo(
    private val city: String? = null,
    private val country: String? = null,
    private val addressLine1: String? = null,
    private val addressLine2: String? = null,
    private val phone: String? = null,
    private val email: String? = null,

    private val newAddress: Boolean? = null,

    private val primaryAddress: Boolean? = null,

    private val recipientName: String? = null,
    private val emirate: String? = null,
    private val poBox: String? = null,
    private val street: String? = null,
    private val officeNo: String? = null
)
