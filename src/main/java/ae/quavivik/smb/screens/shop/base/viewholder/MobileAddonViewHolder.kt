/*
 * Binds one mobile add-on row: its name, a unit label chosen by whether the add-on recurs, a
 * benefits list built from its description, and its price as a whole number. Taps on the benefits
 * list or the row both call openDetails. That method bundles the model, the eligibility flag
 * supplied by the caller, and the ADD_ONS category, then opens the add-on details screen.
 */
package ae.quavivik.smb.screens.shop.base.viewholder

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.screens.customviews.WrapContentListView
import ae.quavivik.smb.screens.shop.details.addon.ShopAddonDetailsActivity
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopBenefitsAdapter
import ae.quavivik.smb.screens.shop.main.ShopCategories
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView

class MobileAddonViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    /**
     * Preconditions: the model, its recurring flag and its price must all be non-null, since each
     * is force-unwrapped below.
     */
    fun onBind(shopAddonModel: ShopItemModel?, userBuyEligibility: Boolean) {
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_value).text = shopAddonModel!!.productName

        when (shopAddonModel.recurring!!) {
            // A recurring add-on gets a formatted label with its frequency filled in, and a
            // one-off add-on gets a fixed label.
            true -> itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_unit).text = itemView.context.getString(2131755092, shopAddonModel.frequency)
            false -> itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_unit).setText(2131755089)
        }

        if (shopAddonModel.description != null) {
            itemView.findViewById<WrapContentListView>(R.id.lv_benefits).adapter = ShopBenefitsAdapter(shopAddonModel.description!!, 2)
        } else {
            // Clearing the adapter when there is no description stops a recycled holder from
            // listing a previous add-on's benefits.
            itemView.findViewById<WrapContentListView>(R.id.lv_benefits).adapter = null
        }

        itemView.findViewById<WrapContentListView>(R.id.lv_benefits).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                openDetails(shopAddonModel, userBuyEligibility)
            }
        }
        // Example: a price of 49.99 becomes the Double 49.99 and then 49 through toInt, which
        // truncates rather than rounds, so the row shows 49.
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_price).text = shopAddonModel.price!!.toDouble().toInt().toString()

        itemView.setOnClickListener { openDetails(shopAddonModel, userBuyEligibility) }
    }

    private fun openDetails(model: ShopItemModel, eligible: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("SHOP_ITEM", model)
        bundle.putBoolean("SHOP_USER_ELIGIB", eligible)
        // This extra is the only one that differs from the roaming holder, which sends
        // ROAMING_ADD_ONS to the same activity.
        bundle.putInt("SHOP_ITEM_CATEG", ShopCategories.ADD_ONS.value)
        ActivitySwipeHandler.openActivityWithBundle(itemView.context, ShopAddonDetailsActivity::class.java, bundle)
    }
}
