/*
 * Binds one roaming add-on row in the same way as the plain add-on row, but takes a non-null model
 * and records an analytics action each time details are opened. The name, a unit label picked by
 * the recurring flag, a benefits list from the description and a truncated whole-number price are
 * written first. Taps on the list or the row then call openDetails, which bundles the model, the
 * eligibility flag and the ROAMING_ADD_ONS category, opens the add-on details activity and then
 * sends the event.
 */
package ae.quavivik.smb.screens.shop.base.viewholder

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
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

class MobileRoamingAddonViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    fun onBind(shopAddonModel: ShopItemModel, userEligibility: Boolean) {
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_value).text = shopAddonModel.productName

        // The recurring flag must be non-null: true fills the frequency into a formatted label,
        // and false uses a fixed label.
        if (shopAddonModel.recurring!!) {
            itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_unit).text = itemView.context.getString(2131755092, shopAddonModel.frequency)
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_unit).setText(2131755089)
        }

        if (shopAddonModel.description != null) {
            itemView.findViewById<WrapContentListView>(R.id.lv_benefits).adapter = ShopBenefitsAdapter(shopAddonModel.description!!, 2)
        } else {
            // The adapter is cleared when there is no description, so a recycled holder never
            // shows an earlier add-on's benefits.
            itemView.findViewById<WrapContentListView>(R.id.lv_benefits).adapter = null
        }

        itemView.findViewById<WrapContentListView>(R.id.lv_benefits).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                openDetails(shopAddonModel, userEligibility)
            }
        }
        // Example: a price of 15.5 becomes 15 through toInt, so fractions are always dropped and
        // never rounded up; price must be non-null.
        itemView.findViewById<AppCompatTextView>(R.id.tt_shop_addon_price).text = shopAddonModel.price!!.toDouble().toInt().toString()

        itemView.setOnClickListener { openDetails(shopAddonModel, userEligibility) }
    }

    private fun openDetails(model: ShopItemModel, eligible: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("SHOP_ITEM", model)
        bundle.putBoolean("SHOP_USER_ELIGIB", eligible)
        // This category is the only extra that differs from the plain add-on holder, which sends
        // ADD_ONS to the same activity.
        bundle.putInt("SHOP_ITEM_CATEG", ShopCategories.ROAMING_ADD_ONS.value)
        ActivitySwipeHandler.openActivityWithBundle(itemView.context, ShopAddonDetailsActivity::class.java, bundle)

        // The event name replaces every "%@" in the constant with the product name; productName
        // must be non-null, otherwise this throws after the activity has already been started.
        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopRoamingSelected.replace("%@", model.productName!!))
    }
}
