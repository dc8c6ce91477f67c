/*
 * Lets the user choose a package and a handset for each additional line of a cart item, and shows
 * the running total price. A cart model arrives in the intent. Two view-model requests run in a
 * chain: first the line numbers, then the compatible packages for the item's rate plan. The
 * results feed an adapter, which reports each choice back through the two change listeners. Those
 * choices are kept per number in selectedLinesInfoMap, the price label is recomputed after each
 * one, and Continue writes the selections and the displayed total into the cart before the site
 * configuration screen opens.
 */
package ae.quavivik.smb.screens.shop.Ucaas.additional_numbers

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel
import ae.quavivik.smb.data.models.other.UcaasAdditionalLinesInfoModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.adapter.AdditionalLinesAdapter
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasBundleUpgradeGuideFragment
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import dagger.android.AndroidInjection
import javax.inject.Inject

class ShopUcaasAdditionalLinesActivity : BaseActivityWithDagger(), AdditionalLinesAdapter.OnDeviceChangeListener, AdditionalLinesAdapter.OnPackageChangeListener {

    lateinit var shopUcaasAdditionalLinesViewModel: ShopUcaasAdditionalLinesViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Count passed to the view model's line request, one more than the cart's
     * additionalLinesCount.
     */
    private var totalAdditionalLines : Int = 0
    /**
     * The cart's total price on arrival. Every recalculation starts from this value, so the
     * label's earlier totals are never added twice.
     */
    private var basePrice: String? = null
    lateinit var shopCartModel: ShopUcaasCartModel
    /**
     * Line selections keyed by line number. It is created only when the compatible packages load,
     * and Continue reads it.
     */
    lateinit var selectedLinesInfoMap : HashMap<String, UcaasAdditionalLinesInfoModel>
    var upgradeGuideFragment: ShopUcaasBundleUpgradeGuideFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cart model must be present before initView reads shopItem from it.
        shopCartModel = intent.getParcelableExtra<Parcelable>("SHOP_ITEM") as ShopUcaasCartModel
        basePrice = shopCartModel.totalPrice
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        shopUcaasAdditionalLinesViewModel = ViewModelProviders.of(this, viewModelFactory)[ShopUcaasAdditionalLinesViewModel::class.java]
        // For example, a cart with 2 additional lines requests 3.
        totalAdditionalLines = shopCartModel.additionalLinesCount  + 1
        getAdditionalLines(totalAdditionalLines)
    }

    override fun getLayoutId(): Int {
        return 2131558461
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(2131755519)
        findViewById<AppCompatTextView>(R.id.tv_item_shop_price).text = shopCartModel.shopItem.price
        findViewById<AppCompatTextView>(R.id.tv_item_shop_unit).text = getString(2131755093, shopCartModel.shopItem.frequency)

        findViewById<RecyclerView>(R.id.rc_additional_numbers).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_additional_numbers).setHasFixedSize(true)

        findViewById<AppCompatTextView>(R.id.tv_devices_info).setOnClickListener {
            // The guide fragment is created on the first tap and the same instance is shown on
            // each later tap.
            if (upgradeGuideFragment == null) {
                upgradeGuideFragment =
                        ShopUcaasBundleUpgradeGuideFragment.newInstance()
            }
            upgradeGuideFragment!!.show(supportFragmentManager, null)
        }

        findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            // Holds one entry per number the user changed. Lines the user never touched have no
            // entry.
            shopCartModel.ucaasAdditionalLinesInfoModelList = ArrayList(selectedLinesInfoMap.values)
            // Stores the text shown in the label, so the cart total matches what the user saw.
            shopCartModel.totalPrice = findViewById<AppCompatTextView>(R.id.tv_item_shop_price).text.toString()

            // Reuses the incoming extras, so entries such as PHONES pass on to the next screen
            // with the updated SHOP_ITEM.
            val bundle = if (intent.extras != null) {
                intent.extras!!
            } else {
                Bundle()
            }
            bundle.putParcelable("SHOP_ITEM", shopCartModel)
            ActivitySwipeHandler.openActivityWithBundle(
                    this,
                    ShopUcaasSiteConfigActivity::class.java,
                    bundle
            )
        }
    }


    private fun getAdditionalLines(totalAdditionalLines: Int) {
        // The packages request starts only after the numbers arrive, because the adapter needs
        // both results.
        shopUcaasAdditionalLinesViewModel.getAdditionalLines(totalAdditionalLines).observe(this,object: LiveDataObserver<Array<String>>(this){
            override fun onSuccess(data: Array<String>?) {
                getCompatibilityPackages(shopCartModel.shopItem.ratePlanId!!, data)
            }

        })
    }

    private fun getCompatibilityPackages(ratePlanId: String, data: Array<String>?) {
        shopUcaasAdditionalLinesViewModel.getCompatibilityPackages(ratePlanId).observe(this,object:LiveDataObserver<Array<UCaasCompatibleDeviceModel>>(this){
            override fun onSuccess(compatiblePackages: Array<UCaasCompatibleDeviceModel>?) {
                // Replaces any earlier selections whenever the package list is delivered again.
                selectedLinesInfoMap =  HashMap()
                // Expects at least one package with this rate plan id and takes the first match.
                val additionalPackage = compatiblePackages!!.filter { it.ratePlanId.equals("MKTUCAASULSL") }[0]
                val phones = intent.getParcelableArrayExtra("PHONES").map {
                    it as UCaasCompatibleDeviceModel
                }.toTypedArray()
                // Takes the first phone from the PHONES extra with this rate plan id. The adapter
                // is passed this phone separately from the full phone list.
                val basicHandset = phones.filter { it.ratePlanId.equals("RPUCAASBASICPHONE") }[0]

                findViewById<RecyclerView>(R.id.rc_additional_numbers).adapter = AdditionalLinesAdapter(
                        supportFragmentManager,
                        additionalPackage,
                        basicHandset,
                        data!!,
                        compatiblePackages,
                        intent.getParcelableArrayExtra("PHONES").map { it as UCaasCompatibleDeviceModel }.toTypedArray(),
                        this@ShopUcaasAdditionalLinesActivity,
                        this@ShopUcaasAdditionalLinesActivity
                )

                hideLoadingView()
            }
        })
    }

    override fun onPackageChange(
            number: String,
            selectedPackage: UCaasCompatibleDeviceModel,
            packagePrice: Double
    ) {
        // Updates the package fields of an existing entry and keeps its device choice. Otherwise
        // it adds an entry that has only a package.
        if (selectedLinesInfoMap.containsKey(number)) {
            selectedLinesInfoMap[number]!!.selectedPackageInfo = selectedPackage
            selectedLinesInfoMap[number]!!.packagePrice = packagePrice
        } else {
            selectedLinesInfoMap[number] = UcaasAdditionalLinesInfoModel(number, selectedPackage, packagePrice)
        }
        updateTotalPrice()
    }

    override fun onDeviceChange(
            number: String,
            selectedDevice: UCaasCompatibleDeviceModel,
            devicePrice: Double
    ) {
        // Same upsert for devices. A new entry gets a null package with price 0.0, so
        // updateTotalPrice skips the package part.
        if (selectedLinesInfoMap.containsKey(number)) {
            selectedLinesInfoMap[number]!!.selectedDeviceInfo = selectedDevice
            selectedLinesInfoMap[number]!!.devicePrice = devicePrice
        } else {
            selectedLinesInfoMap[number] = UcaasAdditionalLinesInfoModel(number, null, 0.0, selectedDevice, devicePrice)
        }
        updateTotalPrice()
    }

    // Adds the prices of the selected devices and packages to the cart's base price
    private fun updateTotalPrice() {
        // A price is added only when its matching selection is non-null. For example, a base of
        // "100", one device at 20.0 and one package at 15.5 give 135.5.
        var totalPrice = 0.0
        selectedLinesInfoMap.map {
            if(it.value.selectedDeviceInfo != null){
                totalPrice += it.value.devicePrice!!
            }
            if(it.value.selectedPackageInfo != null) {
                totalPrice += it.value.packagePrice!!
            }
        }

        totalPrice += basePrice!!.toDouble()
        // The label shows the Double's default string form, for example 135.5, with no currency
        // formatting.
        findViewById<AppCompatTextView>(R.id.tv_item_shop_price).text = totalPrice.toString()
    }

    override fun isLoadingHideContent(): Boolean {
        return true
    }

}
