package ae.quavivik.smb.screens.shop.details.mobile_plan.listeners

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount

/**
 * The String callbacks receive the account number text shown in the tapped row.
 */
interface OnAccountSelectionListener {
    fun onAccountSelected(string: LinkedAccount)
    fun onAccountSelected(string: String)
    fun onAccountUnSelected(string: String)
}
