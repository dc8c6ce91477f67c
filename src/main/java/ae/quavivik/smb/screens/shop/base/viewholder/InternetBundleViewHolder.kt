/*
 * Binds one internet bundle row of a shop list and sends every tap on it to the UCaaS details
 * screen. onBind writes the product name and price, fills the allowance list from the model, shows
 * or hides the "more" link, and attaches three tap paths (list row, link, whole item) that all
 * call openDetailsScreen with the same model. Because holders are recycled, each branch sets both
 * outcomes explicitly, so no state from an earlier item carries over.
 */
package ae.quavivik.smb.screens.shop.base.viewholder

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopInternetBundleModel
import ae.quavivik.smb.screens.customviews.WrapContentListView
import ae.quavivik.smb.screens.shop.Ucaas.details.ShopUCaasDetailsActivity
import ae.quavivik.smb.screens.shop.main.adapters.ShopAllowancesAdapter
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView

/**
 * The view is force-unwrapped, so passing null throws before the holder exists.
 */
class InternetBundleViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    fun onBind(internetBundleModel: ShopInternetBundleModel) {
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_plan_value).text = internetBundleModel.productName


        // The price is written through toString, with no currency or rounding applied here.
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_mobile_price).text = internetBundleModel.price.toString()

        // When there are no allowances, the adapter is cleared here, but the row click listener below
        // is still attached.
        if (internetBundleModel.atgProductAllowance != null) {
            // A new adapter is built on every bind from the allowance list, which has already been
            // checked for null.
            val allowancesAdapter = ShopAllowancesAdapter(itemView.context, internetBundleModel.atgProductAllowance!!)
            itemView.findViewById<WrapContentListView>(R.id.lv_allowances).apply {
                adapter = allowancesAdapter
            }
        } else {
            itemView.findViewById<WrapContentListView>(R.id.lv_allowances).adapter = null
        }

        // The listener is reassigned on every bind so that it captures this row's model rather
        // than one from a recycled earlier row.
        itemView.findViewById<WrapContentListView>(R.id.lv_allowances).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                openDetailsScreen(internetBundleModel)
            }

        }



        // Show the "more" link when there are more than four allowances
        if ((internetBundleModel.atgProductAllowance?.size ?: 0) > 4) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_more).visibility = View.VISIBLE
        } else {
            // Example: five allowances give 5 > 4 and show the link, while a null list counts as 0
            // and ends here; both branches are set so a recycled holder never keeps the old
            // visibility.
            itemView.findViewById<AppCompatTextView>(R.id.tv_more).visibility = View.GONE
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_more).setOnClickListener {
            openDetailsScreen(internetBundleModel)
        }


        // Taps outside the list and link also open details, so all three entry points reach the
        // same screen.
        itemView.setOnClickListener { openDetailsScreen(internetBundleModel) }
    }

    private fun openDetailsScreen(model: ShopInternetBundleModel) {


        val bundle = Bundle()
        // The whole model is sent as a Parcelable under SHOP_ITEM, with no other extras, unlike
        // the add-on holders.
        bundle.putParcelable("SHOP_ITEM", model)

        ActivitySwipeHandler.openActivityWithBundle(itemView.context, ShopUCaasDetailsActivity::class.java, bundle)
    }

}
