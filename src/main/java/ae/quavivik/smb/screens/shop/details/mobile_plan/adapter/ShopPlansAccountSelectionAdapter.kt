/*
 * Lists account number strings as tappable rows and keeps track of which ones are selected. Unless
 * showMoreMode is set, it shows no more than minCount rows. The selectedAccount list holds the
 * selection state and is read on every bind to set each row's selected flag. In single mode a tap
 * replaces the whole selection and rebinds every row. In multi mode a tap toggles one row, with a
 * cap of five. Each change is reported to onAccountSelectionListener.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.screens.shop.details.mobile_plan.listeners.OnAccountSelectionListener

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

class ShopPlansAccountSelectionAdapter(
        var accounts: ArrayList<String>,
        private val minCount: Int,
        var showMoreMode: Boolean = false,
        val onAccountSelectionListener: OnAccountSelectionListener,
        val singleMode: Boolean = false
) : RecyclerView.Adapter<ShopPlansAccountSelectionAdapter.AccountViewHolder>() {

    /**
     * Changes only on multi-mode taps, so single-mode selections never count toward it, and the
     * five-account cap is checked against this counter rather than against selectedAccount's size.
     */
    var selectedAccountCount = 0
    /**
     * Holds the selected account numbers and outlives view recycling, because onBind rebuilds each
     * row's selected flag from this list.
     */
    val selectedAccount = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
            AccountViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_account_selection, parent, false)
            )

    override fun getItemCount(): Int {
        if (showMoreMode)
            return accounts.size
        // Example: with minCount 3, seven accounts show 3 rows and two accounts show 2, while
        // showMoreMode shows all seven.
        return if (accounts.size <= minCount) accounts.size else minCount
    }


    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.onBind(accounts[position])
    }

    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(accountNumber: String) {

            // Both branches set the flag, so a recycled holder never keeps the selected state of
            // the account it showed before.
            if (selectedAccount.contains(accountNumber)) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).isSelected = true
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).isSelected = false
            }

            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text = accountNumber

            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).setOnClickListener {

                // The listener is told first, then the selection becomes just this account, and
                // the full rebind clears the flag on whichever row was selected before.
                if (singleMode) {
                    onAccountSelectionListener.onAccountSelected(itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())
                    selectedAccount.clear()
                    selectedAccount.add(itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())
                    notifyDataSetChanged()
                } else {

                    // In multi mode the tap toggles based on the view's current flag, which onBind
                    // has already synced with selectedAccount.
                    if (itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).isSelected) {
                        selectedAccountCount--
                        selectedAccountCount
                        itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).isSelected = false
                        selectedAccount.remove(itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())
                        onAccountSelectionListener.onAccountUnSelected(itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())
                    } else {
                        // At most five accounts can be selected in multi-selection mode
                        if (selectedAccountCount < 5) {
                            // At the cap, a tap on an unselected row does nothing: no state change
                            // and no listener call.
                            selectedAccountCount++
                            selectedAccountCount
                            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).isSelected = true
                            selectedAccount.add(itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())
                            onAccountSelectionListener.onAccountSelected(itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())

                        }
                    }
                }

            }
        }
    }
}
