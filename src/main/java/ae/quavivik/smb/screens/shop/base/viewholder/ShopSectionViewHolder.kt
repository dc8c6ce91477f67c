/*
 * Binds one shop section row: a title, a horizontally scrolling list of that section's items, and
 * a "view all" action. The constructor sets up the inner list's layout once per holder. onBind
 * runs on every reuse: it sets the title, swaps in a fresh ShopItemsAdapter and attaches a click
 * listener. On click, the listener opens the inventory screen with the section model as a
 * parcelable extra, then logs an analytics event for the section's category.
 */
package ae.quavivik.smb.screens.shop.base.viewholder

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.screens.shop.main.ShopCategories
import ae.quavivik.smb.screens.shop.main.adapters.ShopItemsAdapter
import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The view parameter is nullable but is force-unwrapped before reaching the base class, so callers
 * must pass a non-null view.
 */
class ShopSectionViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    init {
        // Done once at creation, so a recycled holder keeps its horizontal layout and onBind only
        // has to replace the adapter.
        view!!.findViewById<RecyclerView>(R.id.rc_items).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

       view.findViewById<RecyclerView>(R.id.rc_items).setHasFixedSize(true)

    }

    fun onBind(shopSectionModel: ShopSectionModel) {


        itemView.findViewById<AppCompatTextView>(R.id.tv_label).text = shopSectionModel.categoryName

        // Setting the listener on each bind replaces the previous section's listener, so a click
        // always uses the model bound most recently.
        itemView.findViewById<AppCompatTextView>(R.id.tv_view_all).setOnClickListener {

            val bundle = Bundle()

            bundle.putParcelable("SHOP_ITEM", shopSectionModel)

            ActivitySwipeHandler.openActivityWithBundle(itemView.context, ShopInventoryActivity::class.java, bundle)

            reportFireBaseEvent(shopSectionModel.shopItemCategory)

        }

        // A new adapter is built on every bind rather than updating the old one, so no item state
        // carries over between sections.
        itemView.findViewById<RecyclerView>(R.id.rc_items).adapter=ShopItemsAdapter(shopSectionModel.layoutId,shopSectionModel)

    }

    /**
     * Only MOBILE_PLANS, ADD_ONS and ROAMING_ADD_ONS map to an event; every other category logs
     * nothing.
     */
    private fun reportFireBaseEvent(shopItemCategory: ShopCategories) {
        when (shopItemCategory) {
            ShopCategories.MOBILE_PLANS -> {
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopMobilePlansViewAllSelected)

            }
            ShopCategories.ADD_ONS -> {
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopAddonsViewAllSelected)

            }

            ShopCategories.ROAMING_ADD_ONS -> {
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopRoamingViewAllSelected)

            }
            else -> {

            }

        }
    }


}
