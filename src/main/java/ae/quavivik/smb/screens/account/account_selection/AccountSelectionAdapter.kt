/*
 * Lists linked accounts in a RecyclerView, shows each account number, and passes a tapped account
 * to the listener. The row count stays at minCount until showMoreMode is set. Because accounts and
 * showMoreMode are plain vars, whoever changes them must also notify the adapter before rows
 * refresh.
 */
package ae.quavivik.smb.screens.account.account_selection

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.screens.shop.details.mobile_plan.listeners.OnAccountSelectionListener
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AccountSelectionAdapter(
        var accounts: Array<LinkedAccount>,
        private val minCount: Int,
        var showMoreMode: Boolean,
        val onAccountSelectionListener: OnAccountSelectionListener
) : RecyclerView.Adapter<AccountSelectionAdapter.AccountViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(LayoutInflater.from(parent.context).inflate(2131558580, parent, false))
    }

    // Shows at most minCount accounts unless the full list has been requested
    override fun getItemCount(): Int {
        // With 7 accounts and minCount 3, this gives 3 rows until showMoreMode is true, then 7;
        // with 2 accounts it gives 2 in either mode.
        return if (showMoreMode) accounts.size else if (accounts.size <= minCount) accounts.size else minCount
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // Positions come from getItemCount, which never exceeds accounts.size, so capped lists
        // index only their first minCount entries.
        holder.onBind(accounts[position])
    }

    /**
     * The view is force-unwrapped, so a null view throws here.
     */
    inner class AccountViewHolder(v: View?) : RecyclerView.ViewHolder(v!!) {
        fun onBind(account: LinkedAccount) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text = account.accountNumber
            // Only the number text is clickable, not the whole row; each bind replaces the
            // listener, so a recycled holder reports the account it now shows.
            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).setOnClickListener {
                onAccountSelectionListener.onAccountSelected(account)
            }
        }
    }
}
