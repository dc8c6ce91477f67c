/*
 * Pages through shop sections with one banner page per section, inflated on demand and added
 * straight into the pager container. Each page shows the section's banner image. A tap on the page
 * or on its view-all button opens the inventory screen with the section parcelled under
 * "SHOP_ITEM", then logs an analytics event for the section's category. The page view itself
 * serves as the page key, so identity comparison and removal both work on that same view.
 */
package ae.quavivik.smb.screens.shop.main.adapters

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.screens.shop.main.ShopCategories
import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.content.Context
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The click lambdas read shopSectionsList[position] only when tapped, so they see the list's
 * contents at that moment, not at inflation time.
 */
class BannerAdapter(val shopSectionsList: ArrayList<ShopSectionModel>) : PagerAdapter(), View.OnClickListener {
    override fun onClick(view: View?) {

    }

    override fun getCount(): Int {
        return shopSectionsList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Holds because instantiateItem returns the inflated layout itself as the page key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = LayoutInflater.from(container.context)
        // Passing false stops inflate from attaching the page, so the single explicit addView
        // below is the only attachment.
        val layout = inflater.inflate(R.layout.item_shop_banner_view, container, false) as ViewGroup
        (layout.findViewById(R.id.item_banner) as AppCompatImageView).setImageResource(shopSectionsList[position].categoryBanner)
        (layout.findViewById(R.id.item_view_all) as AppCompatButton).setOnClickListener {
            val context = container.context
            onBannerClicked(context, shopSectionsList[position])
        }
        layout.setOnClickListener {
            val context = container.context
            onBannerClicked(context, shopSectionsList[position])
        }
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key handed back here is the view returned by
        // instantiateItem.
        container.removeView(`object` as View)
    }

    private fun onBannerClicked(context: Context, model: ShopSectionModel) {
        val bundle = Bundle()
        bundle.putParcelable("SHOP_ITEM", model)
        // The screen launch is requested before the analytics event is sent.
        ActivitySwipeHandler.openActivityWithBundle(context, ShopInventoryActivity::class.java, bundle)
        reportFireBaseEvent(model.shopItemCategory)
    }

    private fun reportFireBaseEvent(categories: ShopCategories) {
        // Only these three categories log a banner event; any other category, such as
        // INTERNET_BUNDLES, matches no branch and sends nothing.
        when (categories) {
            ShopCategories.MOBILE_PLANS -> {
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopMobilePlansBannerSelected)
            }
            ShopCategories.ADD_ONS -> {
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopAddonsBannerSelected)
            }
            ShopCategories.ROAMING_ADD_ONS -> {
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopRoamingBannerSelected)
            }
        }
    }

}
