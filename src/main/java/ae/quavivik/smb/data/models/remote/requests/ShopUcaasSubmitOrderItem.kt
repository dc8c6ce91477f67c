/*
 * Describes one order line: rate plan, product, a quantity kept as a String, and optional
 * sub-items.
 */
package ae.quavivik.smb.data.models.remote.requests

import java.util.ArrayList

data class ShopUcaasSubmitOrderItem(private val ratePlanId: String,
                                    private val productId: String,
                                    private val quantity: String,
                                    private val subItems: ArrayList<ShopUcaasOrderSubItemInfoModel>?)
