/*
 * Lists shop sections in a RecyclerView as name-and-icon tiles, one holder per visible row.
 * Binding fills the tile and sets its click listener. A tap parcels the section under the same
 * "SHOP_ITEM" key that the banner pager uses, opens the inventory screen, then logs a
 * category-selected event that is distinct from the banner events.
 */
package ae.quavivik.smb.screens.shop.main.adapters

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.screens.shop.main.ShopCategories
import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ShopCategoriesAdapter(private val shopSectionList: ArrayList<ShopSectionModel>) : RecyclerView.Adapter<ShopCategoriesAdapter.CategoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // The parent supplies layout params only; the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_general_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return shopSectionList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The position indexes the list directly, which matches because the item count is the list
        // size.
        holder.onBind(shopSectionList[position])
    }

    /**
     * The nullable view is forced non-null before it reaches the base holder.
     */
    inner class CategoryViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        fun onBind(shopSectionModel: ShopSectionModel) {
            itemView.findViewById<AppCompatTextView>(R.id.cat_name).text = shopSectionModel.categoryName
            itemView.findViewById<ImageView>(R.id.cat_img).setImageResource(shopSectionModel.categoryImg)
            // The listener is replaced on every bind, so a recycled holder always opens the model
            // it currently shows.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("SHOP_ITEM", shopSectionModel)
                ActivitySwipeHandler.openActivityWithBundle(itemView.context, ShopInventoryActivity::class.java, bundle)
                reportFireBaseEvent(shopSectionModel.shopItemCategory)
            }
        }


        private fun reportFireBaseEvent(categories: ShopCategories) {
            // Only these three categories log an event; INTERNET_BUNDLES and any other category
            // send nothing.
            when (categories) {
                ShopCategories.MOBILE_PLANS -> {
                    SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopMobilePlansCategorySelected)
                }
                ShopCategories.ADD_ONS -> {
                    SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopAddonsCategorySelected)
                }
                ShopCategories.ROAMING_ADD_ONS -> {
                    SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopRoamingCategorySelected)
                }
            }
        }

    }
}
