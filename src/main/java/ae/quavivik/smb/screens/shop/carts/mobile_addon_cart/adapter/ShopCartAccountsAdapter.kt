/*
 * Shows account numbers in a RecyclerView, one row per string, each with a remove icon. Tapping
 * the icon only reports the row's position and displayed number to OnAccountRemovedListener. The
 * adapter never edits accounts itself, so the listener's owner must change the list and notify the
 * adapter.
 */
package ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.listener.OnAccountRemovedListener

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import java.util.ArrayList

class ShopCartAccountsAdapter(private val accounts: ArrayList<String>, val onAccountRemovedListener: OnAccountRemovedListener)
    : RecyclerView.Adapter<ShopCartAccountsAdapter.AccountViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_added_account, parent, false)
        return AccountViewHolder(view)
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.onBind(accounts[position])
    }

    inner class AccountViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        fun onBind(accountNumber: String) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).isSelected = false
            itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text = accountNumber
            itemView.findViewById<ImageView>(R.id.img_remove).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // adapterPosition is read at tap time rather than bind time, so it follows
                    // later moves. The number is read back from the text view, which onBind set to
                    // accounts[position].
                    onAccountRemovedListener.onAccountRemoveCliked(adapterPosition, itemView.findViewById<AppCompatTextView>(R.id.tv_account_number).text.toString())
                }
            })

        }


    }


}
