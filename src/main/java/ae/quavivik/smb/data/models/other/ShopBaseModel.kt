/*
 * Open base class holding a product's name, price and frequency as nullable strings.
 */
package ae.quavivik.smb.data.models.other

open class ShopBaseModel(
        val productName: String?, val price: String?,
        val frequency: String?
)
