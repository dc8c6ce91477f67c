/*
 * Shows the details of a shop bundle passed in the intent under "SHOP_ITEM". Once fine location
 * permission is granted, it forwards the same model to the location setup screen. onCreate stores
 * the parcelable in shopItemModel, and initView fills the name, price, unit and allowance list
 * from it. The continue button's handler then packs the model into a new Bundle under the same
 * key. shopItemModel has to be set before initView reads it.
 */
package ae.quavivik.smb.screens.shop.Ucaas.details

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopInternetBundleModel
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.customviews.WrapContentListView
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationSetupActivity
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopPlanInfoAdapter
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.Manifest
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class ShopUCaasDetailsActivity:BaseActivityWithDagger() {

    /**
     * Layout resource id given as a raw integer rather than through R.
     */
    override fun getLayoutId(): Int = 2131558458
    lateinit var shopItemModel : ShopInternetBundleModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate, since reading the lateinit field in initView before
        // this assignment would throw UninitializedPropertyAccessException.
        shopItemModel = intent.getParcelableExtra("SHOP_ITEM")
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(2131755519)
        val tvPlanName = findViewById<AppCompatTextView>(R.id.tv_plan_name)
        tvPlanName.text = shopItemModel.productName

        val tvPlanPrice = findViewById<AppCompatTextView>(R.id.tv_plan_price)
        tvPlanPrice.text = shopItemModel.price

        val tvPlanUnit = findViewById<AppCompatTextView>(R.id.tv_item_shop_unit)
        // The frequency fills the string resource's format argument, so the unit text is that
        // pattern with the frequency put in.
        tvPlanUnit.text = getString(2131755093,shopItemModel.frequency)

        val tvPrice = findViewById<AppCompatTextView>(R.id.tv_item_shop_price)
        // The same price string fills both the plan price view and this item price view.
        tvPrice.text = shopItemModel.price

        findViewById<AppCompatTextView>(R.id.tv_label).setText(2131755008)

        val lvPlanInfo = findViewById<WrapContentListView>(R.id.lv_plan_info_list)
        // atgProductAllowance must be non-null here, or the !! throws while the view is being
        // built.
        lvPlanInfo.adapter = ShopPlanInfoAdapter(this, shopItemModel.atgProductAllowance!!, true)

        val btnContinue = findViewById<AppCompatButton>(R.id.btn_continue )

        btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The rationale is null and only onGranted is overridden, so the next screen opens
                // only when the permission is granted.
                Permissions.check(this@ShopUCaasDetailsActivity , Manifest.permission.ACCESS_FINE_LOCATION , null ,object : PermissionHandler(){
                    override fun onGranted() {
                        val bundle = Bundle()
                        // Uses the same key that onCreate reads, so the next screen can read the
                        // model the same way.
                        bundle.putParcelable("SHOP_ITEM",shopItemModel)
                        ActivitySwipeHandler.openActivityWithBundle(this@ShopUCaasDetailsActivity , ShopUcaasLocationSetupActivity::class.java , bundle)
                    }
                })
            }

        })
    }
}
