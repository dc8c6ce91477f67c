/*
 * Binds one mobile plan row from the first entry of its contract options, which supplies both the
 * displayed price and the allowance list. After the name and price are set, the allowance adapter
 * is replaced or cleared, and the "more" link is shown or hidden based on the allowance count. The
 * list row, the link and the whole item all call openDetailsScreen, which sends only the model,
 * under SHOP_ITEM, to the mobile plan details screen.
 */
package ae.quavivik.smb.screens.shop.base.viewholder

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.screens.customviews.WrapContentListView
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanDetailsActivity
import ae.quavivik.smb.screens.shop.main.adapters.ShopAllowancesAdapter
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView

class MobilePlanViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    /**
     * Precondition: contractOptionsList must be non-null and hold at least one entry, because the
     * price line reads index 0 directly.
     */
    fun onBind(shopItemModel: ShopItemModel) {
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_plan_value).text = shopItemModel.productName


        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_mobile_price).text = shopItemModel.contractOptionsList!![0].price.toString()

        if (shopItemModel.contractOptionsList != null && shopItemModel.contractOptionsList.isNullOrEmpty().not()) {
            if (shopItemModel.contractOptionsList!![0].atgProductAllowance != null) {
                // A null allowance list on the first option clears the adapter.
                val allowancesAdapter = ShopAllowancesAdapter(itemView.context, shopItemModel.contractOptionsList!![0].atgProductAllowance!!)
                itemView.findViewById<WrapContentListView>(R.id.lv_allowances).apply {
                    adapter = allowancesAdapter
                }
            } else {
                itemView.findViewById<WrapContentListView>(R.id.lv_allowances).adapter = null
            }
        }

        // The listener is reassigned on every bind so that it captures this row's model rather
        // than a recycled one.
        itemView.findViewById<WrapContentListView>(R.id.lv_allowances).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                openDetailsScreen(shopItemModel)
            }

        }



        // Show the "more" link when there are more than four allowances
        if ((shopItemModel.contractOptionsList!![0].atgProductAllowance?.size ?: 0) > 4) {
            // Example: six allowances on the first option give 6 > 4 and show the link, while a
            // null list counts as 0 and hides it.
            itemView.findViewById<AppCompatTextView>(R.id.tv_more).visibility = View.VISIBLE
        } else {
            // Both branches are set because a recycled holder would otherwise keep the previous
            // row's visibility.
            itemView.findViewById<AppCompatTextView>(R.id.tv_more).visibility = View.GONE
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_more).setOnClickListener {
            openDetailsScreen(shopItemModel)
        }


        // Taps on the whole item lead to the same screen as the list and the link.
        itemView.setOnClickListener { openDetailsScreen(shopItemModel) }
    }

    private fun openDetailsScreen(model: ShopItemModel) {


        val bundle = Bundle()
        // Only the model is sent; unlike the add-on holders, there is no eligibility flag or
        // category.
        bundle.putParcelable("SHOP_ITEM", model)

        ActivitySwipeHandler.openActivityWithBundle(itemView.context, ShopMobilePlanDetailsActivity::class.java, bundle)
    }

}
