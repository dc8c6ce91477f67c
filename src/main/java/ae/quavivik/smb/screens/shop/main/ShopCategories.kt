/*
 * Names the four shop categories, each tied to a fixed integer from 0 to 3.
 */
package ae.quavivik.smb.screens.shop.main

enum class ShopCategories(val value: Int) {
    MOBILE_PLANS(0),
    INTERNET_BUNDLES(1),
    ADD_ONS(2),
    ROAMING_ADD_ONS(3)
}
