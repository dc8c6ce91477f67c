/*
 * Shows the items of one shop section. The view holder type is chosen from the section's category
 * rather than from a per-row view type, and every row uses the same itemLayout. Creation and
 * binding branch on the same category, so each holder cast in binding matches the holder that was
 * created. The row count is capped unless isShowAll is set.
 */
package ae.quavivik.smb.screens.shop.main.adapters

import ae.quavivik.smb.data.models.other.ShopInternetBundleModel
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.screens.shop.base.viewholder.InternetBundleViewHolder
import ae.quavivik.smb.screens.shop.base.viewholder.MobileAddonViewHolder
import ae.quavivik.smb.screens.shop.base.viewholder.MobilePlanViewHolder
import ae.quavivik.smb.screens.shop.base.viewholder.MobileRoamingAddonViewHolder
import ae.quavivik.smb.screens.shop.main.ShopCategories

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class ShopItemsAdapter(private val itemLayout: Int, private val shopSection: ShopSectionModel, private val isShowAll: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        // Holder choice depends only on the section, so all rows in one adapter share one holder
        // type.
        val viewHolder: RecyclerView.ViewHolder? = if (shopSection.shopItemCategory == ShopCategories.MOBILE_PLANS) {
            MobilePlanViewHolder(view)
        } else if (shopSection.shopItemCategory == ShopCategories.INTERNET_BUNDLES) {
            InternetBundleViewHolder(view)
        } else if (shopSection.shopItemCategory == ShopCategories.ADD_ONS) {
            MobileAddonViewHolder(view)
        } else if (shopSection.shopItemCategory == ShopCategories.ROAMING_ADD_ONS) {
            MobileRoamingAddonViewHolder(view)
        } else {
            // Any category outside these four leaves the holder null, and the !! below then
            // throws.
            null
        }
        return viewHolder!!
    }

    // Unless showing all, at most five items are listed
    override fun getItemCount(): Int {
        // For example, 8 items give 5 rows when isShowAll is false and 8 when it is true. The
        // items list must be non-null.
        return if (isShowAll || shopSection.items!!.size <= 5) shopSection.items!!.size else 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (shopSection.shopItemCategory == ShopCategories.MOBILE_PLANS) {
            val mobileItemViewHolder = (holder as MobilePlanViewHolder)
            // Plans, add-ons and roaming items are cast to ShopItemModel, and internet bundles to
            // ShopInternetBundleModel, so the list's element types must match the category.
            mobileItemViewHolder.onBind(shopSection.items!![position] as ShopItemModel)
        } else if (shopSection.shopItemCategory == ShopCategories.ADD_ONS) {
            val mobileItemViewHolder = (holder as MobileAddonViewHolder)
            // Add-on and roaming rows also need individualEiligableFlag to be non-null, or the !!
            // throws.
            mobileItemViewHolder.onBind(shopSection.items!![position] as ShopItemModel, shopSection.individualEiligableFlag!!)
        } else if (shopSection.shopItemCategory == ShopCategories.ROAMING_ADD_ONS) {
            val mobileRoamingAddonViewHolder = (holder as MobileRoamingAddonViewHolder)
            mobileRoamingAddonViewHolder.onBind(shopSection.items!![position] as ShopItemModel, shopSection.individualEiligableFlag!!)
        } else if (shopSection.shopItemCategory == ShopCategories.INTERNET_BUNDLES) {
            val internetBundleViewHolder = (holder as InternetBundleViewHolder)
            internetBundleViewHolder.onBind(shopSection.items!![position] as ShopInternetBundleModel)
        }
    }
}
