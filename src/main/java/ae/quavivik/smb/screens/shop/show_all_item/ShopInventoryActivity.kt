/*
 * Shows the contents of one shop section, read from the "SHOP_ITEM" intent extra into the
 * top-level shopSectionModel. initView titles the screen, then picks one of two layouts. When
 * isSectionsItems is true, each entry of categoryPackages becomes its own section row in a
 * vertical ShopSectionsAdapter with no header. Otherwise the section's items fill a two-column
 * grid through ShopItemsAdapter.
 */
package ae.quavivik.smb.screens.shop.show_all_item

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.shop.main.ShopCategories
import ae.quavivik.smb.screens.shop.main.adapters.ShopItemsAdapter
import ae.quavivik.smb.screens.shop.main.adapters.ShopSectionsAdapter
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import kotlinx.android.synthetic.main.activity_shop_all_items.*

class ShopInventoryActivity : BaseActivityWithDagger() {

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_all_items
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The model is stored before super.onCreate so it is already set when the base setup runs.
        // Without the extra, the lateinit stays unset and reading it throws
        // UninitializedPropertyAccessException.
        if (intent.extras != null) {
            if (intent.extras.containsKey("SHOP_ITEM")) {
                shopSectionModel = intent.extras.getParcelable<ShopSectionModel>("SHOP_ITEM")
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Roaming add-ons get a fixed string title; every other category uses its own name.
        if (shopSectionModel.shopItemCategory === ShopCategories.ROAMING_ADD_ONS)
            setToolBarTitle(R.string.roaming_shop_text)
        else
            setToolBarTitle(shopSectionModel.categoryName)

        rc_shop_inventory.setHasFixedSize(true)

        // A null isSectionsItems throws here.
        if (shopSectionModel.isSectionsItems!!) {
            var inventoryList : ArrayList<ShopSectionModel> = arrayListOf()
            shopSectionModel.categoryPackages!!.forEach {
                // Each row copies the parent's category, layoutId and eligibility flag, but takes
                // its name and packages from the child entry.
                inventoryList.add(ShopSectionModel(shopSectionModel.shopItemCategory,it.categoryName,0,null,0,it.categoryPackages,shopSectionModel.layoutId,false,null, shopSectionModel.individualEiligableFlag))
            }
            rc_shop_inventory.layoutManager = LinearLayoutManager(this)
            rc_shop_inventory.setHasFixedSize(true)

            // With no header, row n binds inventoryList[n] directly.
            rc_shop_inventory.adapter = ShopSectionsAdapter(false, inventoryList)

        }else {
            rc_shop_inventory.layoutManager = GridLayoutManager(this, 2)
            val param = rc_shop_inventory.layoutParams as ConstraintLayout.LayoutParams
            // Converts 18dp to pixels for the screen density. For example, at density 3.0 that is
            // 54px; toInt drops any fraction.
            param.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18F, resources.displayMetrics).toInt()
            rc_shop_inventory.layoutParams = param
            rc_shop_inventory.adapter = ShopItemsAdapter(shopSectionModel.layoutId,
                    shopSectionModel,true)
        }
    }



}
