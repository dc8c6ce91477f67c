/*
 * Receives account selection changes, either as a LinkedAccount or as a string, plus string-based
 * deselections.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan.listeners

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount

interface OnAccountSelectionListener {
    fun onAccountSelected(account: LinkedAccount)
    fun onAccountSelected(account: String)
    fun onAccountUnSelected(account: String)
}
