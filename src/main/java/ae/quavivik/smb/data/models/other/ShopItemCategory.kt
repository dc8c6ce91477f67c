/*
 * Lists the shop categories. label is only a constructor parameter, not a stored property.
 */
package ae.quavivik.smb.data.models.other

enum class ShopItemCategory(label:String) {
    MOBILE("Mobile"),
    ADD_ON("Addon"),
    ROAMING("Roaming")

}
