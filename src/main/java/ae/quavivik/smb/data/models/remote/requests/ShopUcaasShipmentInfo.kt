/*
 * Holds shipping contact and address details for an order, and ShopUcaasSubmitOrderRequest embeds
 * one as its shipmentInfo.
 */
package ae.quavivik.smb.data.models.remote.requests

/**
 * As a data class, its equals, hashCode and toString still cover every private field.
 */
data class ShopUcaasShipmentInfo(private val firstName: String,
                                 private val lastName: String,
                                 private val mobileNumber: String,
                                 private val emailAddress: String,
                                 private val addressLine1: String,
                                 private val addressLine2: String,
                                 private val city: String)
