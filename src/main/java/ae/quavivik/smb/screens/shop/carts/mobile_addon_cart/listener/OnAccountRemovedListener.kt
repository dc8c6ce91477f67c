/*
 * Callback asking to remove an account at a list position.
 */
package ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.listener

interface OnAccountRemovedListener {
    fun onAccountRemoveCliked(position: Int,accountNumber:String)
}
