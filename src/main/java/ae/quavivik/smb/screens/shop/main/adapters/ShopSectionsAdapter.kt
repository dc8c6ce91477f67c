/*
 * Shows a list of shop sections in a RecyclerView, with an optional header row at position 0. When
 * isAddheader is true, getItemViewType marks only position 0 as the header, getItemCount adds one
 * row for it, and onBindViewHolder shifts each section row back by one to index the list. The
 * header row holds a banner pager fed by the sections with a nonzero categoryBanner. For
 * non-admins it also shows a horizontal strip over all sections; for admins that strip and its
 * title are hidden.
 */
package ae.quavivik.smb.screens.shop.main.adapters

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.screens.shop.base.viewholder.ShopSectionViewHolder
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_shop_main_header.view.*

class ShopSectionsAdapter(private val isAddheader: Boolean,
                          val shopSectionsList: ArrayList<ShopSectionModel>,
                          private val isAdmin : Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    enum class ViewType(val value: Int) {
        HEADER(0),
        SHOP_SECTION(1)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ViewType.HEADER.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_main_header, parent, false)
            holder = HeaderViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_main_section, parent, false)
            holder = ShopSectionViewHolder(view)
        }
        return holder
    }
    
    override fun getItemViewType(position: Int): Int {
        return if (isAddheader){
            when (position) {
                // HEADER.value is 0, so this branch matches only the first row and every later row
                // is a section.
                ViewType.HEADER.value -> ViewType.HEADER.value
                else -> ViewType.SHOP_SECTION.value
            }
        } else{
            ViewType.SHOP_SECTION.value
        }
    }
    
    override fun getItemCount(): Int {
        return if (isAddheader)
            // Example: 3 sections with a header give 4 rows, and row 1 binds shopSectionsList[0].
            shopSectionsList.size + 1
        else
            shopSectionsList.size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopSectionViewHolder) {
            if (isAddheader)
                // The minus one skips the header row. Position 0 never reaches this line because
                // it is created as a HeaderViewHolder.
                holder.onBind(shopSectionsList[position -1])
            else
                holder.onBind(shopSectionsList[position])
        }
        else if (holder is HeaderViewHolder) {
            holder.onBind(isAdmin)
        }
    }
    // The class is inner so it can read the outer shopSectionsList. A null view throws at the !!
    // here.
    inner class HeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

        fun onBind(isAdmin: Boolean) {
            // Keeps two pages on each side of the visible banner alive, so swiping to them does
            // not rebuild them.
            itemView.vp_banners.offscreenPageLimit = 2

            // only sections that have a banner are shown in the pager
            itemView.vp_banners.adapter = BannerAdapter(shopSectionsList.filter { it.categoryBanner != 0 } as ArrayList<ShopSectionModel>)
            itemView.tabDots.setupWithViewPager(itemView.vp_banners, true)
            if (isAdmin){
                // When hidden, the category strip is never given a layout manager or adapter.
                itemView.tv_header.visibility = View.GONE
                itemView.rc_shop_categ.visibility = View.GONE
            }
            else{
                itemView.rc_shop_categ.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                itemView.rc_shop_categ.setHasFixedSize(true)
                itemView.rc_shop_categ.adapter = ShopCategoriesAdapter(shopSectionsList)
            }

        }
    }
}
