/*
 * Configures a UCaaS plan taken from the cart model passed in under "SHOP_ITEM": the user picks a
 * main number from a list fetched for the party and rate plan, picks one or two managed devices,
 * and sets a count of additional voice lines that reprices the plan. Choosing a number locks it
 * through the view model. Device choices come back through onDeviceSelected, which uses
 * clickedDeviceViewId to know which field to fill. verifyFilledData reruns after each change and
 * decides whether the continue button is enabled. Past four additional lines the button switches
 * to a callback request: it opens a form and finishes the activity on success, while otherwise
 * continue copies the choices into the cart model and opens the additional-lines screen.
 */
package ae.quavivik.smb.screens.shop.Ucaas.plan_configration

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.AllowanceModel
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel
import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibleDevicesResponse
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.cells.CustomErrorView
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesActivity
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasDevicesGuideFragment
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasMainNumberGuideFragment
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasSubmitRequestFragment
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.selector.DevicesSelectorFragment
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopPlansAccountSelectionAdapter
import ae.quavivik.smb.screens.shop.details.mobile_plan.listeners.OnAccountSelectionListener
import ae.quavivik.smb.utils.ActivitySwipeHandler
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import ae.quavivik.smb.utils.CounterClass
import dagger.android.AndroidInjection
import java.text.DecimalFormat
import javax.inject.Inject

class ShopUcaasPlanConfigrationActivity : BaseActivityWithDagger(),
        ShopUcaasSubmitRequestFragment.SubmitRequestClickListener,
        DevicesSelectorFragment.OnDeviceSelctedListener, OnAccountSelectionListener {

    /**
     * Upper limit for additional lines. Going past it turns on callback-request mode instead of
     * letting the purchase continue.
     */
    val ADDITIONAL_VOICE_LINES_MAX_COUNT = 4
    /**
     * Shared across the screen: getCompatibleDevices stores the phone list here under "PHONES",
     * and continue adds the cart under "SHOP_ITEM", so both travel to the next activity together.
     */
    val bundle: Bundle = Bundle()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var shopUcaasPlanConfigViewModel: ShopUcaasPlanConfigViewModel
    /**
     * Read from the intent in onCreate and changed in place by calculateTotalPrice and the
     * continue button before it is parcelled onward.
     */
    lateinit var shopCartModel: ShopUcaasCartModel


    /**
     * The minus button keeps this at 0 or above, but the plus button has no cap, so values above
     * ADDITIONAL_VOICE_LINES_MAX_COUNT are possible and trigger callback mode.
     */
    private var additionalVoiceLinesCount: Int = 0
    /**
     * Taken from the "Managed devices" allowance. At 1 only the first device field is shown and
     * required, while above 1 both are required.
     */
    private var requiredDevicesCount: Int = 0
    /**
     * Holds the id of the device field tapped last, or -1 before any tap. onDeviceSelected fills
     * only the field whose id matches.
     */
    var clickedDeviceViewId: Int = -1

    /**
     * Cached after the first successful fetch, so compatible devices are requested from the view
     * model only once and later taps reshow the same picker.
     */
    private var devicesSelectorFragment: DevicesSelectorFragment? = null
    var deviceGuideFragment: ShopUcaasDevicesGuideFragment? = null
    var mainNumberGuideFragment: ShopUcaasMainNumberGuideFragment? = null
    var requesCallBackFragment: ShopUcaasSubmitRequestFragment? = null

    /**
     * True while more than the maximum number of lines is requested. It switches the continue
     * button to submit a callback request.
     */
    var isRequestCallBackModeEnabled = false
    var isMainNumberSelected: Boolean = false
    /**
     * Assigned only when a number lock succeeds. In normal mode, verifyFilledData enables continue
     * only after isMainNumberSelected is set alongside it.
     */
    lateinit var selectedNewNumber: String
    /**
     * Returned from isLoadingHideContent. It starts true for the initial number fetch and is
     * cleared once the user selects a number or opens the device picker.
     */
    private var isHideContent = true


    override fun getLayoutId(): Int {
        return R.layout.activity_shop_ucaas_plan_configration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cart model is read before super.onCreate, so it is already set if base setup reaches
        // initView, which reads it.
        shopCartModel = intent.getParcelableExtra("SHOP_ITEM")
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which uses the injected viewModelFactory.
        AndroidInjection.inject(this)
        shopUcaasPlanConfigViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopUcaasPlanConfigViewModel::class.java)

        getAvailableNewAccounts(shopCartModel.partyId!!, shopCartModel.shopItem.ratePlanId!!)

    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.ucaas_shop_shop_plan)
        findViewById<AppCompatTextView>(R.id.tv_item_shop_price).text = shopCartModel.shopItem.price
        findViewById<AppCompatTextView>(R.id.tv_item_shop_unit).text = getString(R.string.p_frequency, shopCartModel.shopItem.frequency)

        // Keeps only allowances keyed "Managed devices" and reads the first one's value. For
        // example, a value of "2" keeps both device fields and requires both.
        val managedDevices: ArrayList<AllowanceModel> = ArrayList(shopCartModel.shopItem.atgProductAllowance!!.filter { it.key.equals("Managed devices") })
        requiredDevicesCount = managedDevices[0].value!!.toInt()
        if(requiredDevicesCount < 2){
            findViewById<TextInputLayout>(R.id.tl_device_2).visibility = View.GONE
        }

        // Each device field records its own id and then opens the shared picker, so one selection
        // callback can serve both fields.
        findViewById<AppCompatEditText>(R.id.et_device_1).setOnClickListener {
            clickedDeviceViewId = findViewById<AppCompatEditText>(R.id.et_device_1).id
            getCompatibleDevices(shopCartModel.shopItem.ratePlanId!!)
        }

        findViewById<AppCompatEditText>(R.id.et_device_2).setOnClickListener {
            clickedDeviceViewId = findViewById<AppCompatEditText>(R.id.et_device_2).id
            getCompatibleDevices(shopCartModel.shopItem.ratePlanId!!)
        }
        // Decrement with a floor of 0, then reprice. Stepping back to the maximum or below, for
        // example from 5 to 4, leaves callback mode, hides the limit error and rechecks the
        // button.
        findViewById<AppCompatImageView>(R.id.tv_additional_mob_minus).setOnClickListener {
            if (additionalVoiceLinesCount > 0) {
                additionalVoiceLinesCount--
            }
            calculateTotalPrice()
            if (additionalVoiceLinesCount <= ADDITIONAL_VOICE_LINES_MAX_COUNT) {
                isRequestCallBackModeEnabled = false
                findViewById<CustomErrorView>(R.id.er_additional_lines).visibility = View.GONE
                verifyFilledData()
            }
            // The charges note appears above 3 and disappears at 3 or fewer. Stepping down from 4
            // to 3 therefore hides it.
            if (additionalVoiceLinesCount <= 3) {
                findViewById<AppCompatTextView>(R.id.tv_additional_charges).visibility = View.GONE
            }
            // The pattern pads to two digits, so 3 shows as "03" and 12 as "12".
            findViewById<AppCompatTextView>(R.id.tv_additional_mob_count).text = DecimalFormat("00").format(additionalVoiceLinesCount)
        }

        findViewById<AppCompatImageView>(R.id.tv_additional_mob_plus).setOnClickListener {
            additionalVoiceLinesCount++
            calculateTotalPrice()
            if (additionalVoiceLinesCount > 3) {
                findViewById<AppCompatTextView>(R.id.tv_additional_charges).visibility = View.VISIBLE
            }
            findViewById<AppCompatTextView>(R.id.tv_additional_mob_count).text = DecimalFormat("00").format(additionalVoiceLinesCount)
            // Callback mode is entered only when the limit error is not yet showing. Going from 4
            // to 5 turns it on, and later increments skip this block.
            if (additionalVoiceLinesCount > ADDITIONAL_VOICE_LINES_MAX_COUNT) {
                if (findViewById<CustomErrorView>(R.id.er_additional_lines).visibility != View.VISIBLE) {
                    isRequestCallBackModeEnabled = true
                    findViewById<CustomErrorView>(R.id.er_additional_lines).visibility = View.VISIBLE
                    findViewById<CustomErrorView>(R.id.er_additional_lines).setErrorMessage(getString(R.string.you_have_reached_your_limit_of_adding_mobile_lines))
                    verifyFilledData()

                }
            }
        }

        findViewById<RecyclerView>(R.id.lv_plan_accounts_list).setHasFixedSize(true)
        // The number list is laid out as a two-column grid.
        findViewById<RecyclerView>(R.id.lv_plan_accounts_list).layoutManager = GridLayoutManager(this, 2)

        // Toggles show-more through the button's selected state, flips the adapter's showMoreMode
        // to match, and then redraws the whole list.
        findViewById<AppCompatButton>(R.id.btn_show_more_accounts).setOnClickListener {
            if (findViewById<AppCompatButton>(R.id.btn_show_more_accounts).isSelected) {
                findViewById<AppCompatButton>(R.id.btn_show_more_accounts).isSelected = false
                findViewById<AppCompatButton>(R.id.btn_show_more_accounts).text = getString(R.string.show_more_numbers)
                (findViewById<RecyclerView>(R.id.lv_plan_accounts_list).adapter as ShopPlansAccountSelectionAdapter).showMoreMode = false
            } else {
                findViewById<AppCompatButton>(R.id.btn_show_more_accounts).isSelected = true
                findViewById<AppCompatButton>(R.id.btn_show_more_accounts).text = getString(R.string.show_less)
                (findViewById<RecyclerView>(R.id.lv_plan_accounts_list).adapter as ShopPlansAccountSelectionAdapter).showMoreMode = true
            }
            findViewById<RecyclerView>(R.id.lv_plan_accounts_list).adapter!!.notifyDataSetChanged()
        }

        findViewById<AppCompatTextView>(R.id.tv_devices_info).setOnClickListener {
            // Each guide dialog is built on the first tap and reused on later taps.
            if (deviceGuideFragment == null) {
                deviceGuideFragment = ShopUcaasDevicesGuideFragment.newInstance()

            }
            deviceGuideFragment!!.show(supportFragmentManager, null)
        }

        findViewById<AppCompatTextView>(R.id.tv_main_number__info).setOnClickListener {
            if (mainNumberGuideFragment == null) {
                mainNumberGuideFragment = ShopUcaasMainNumberGuideFragment.newInstance()

            }
            mainNumberGuideFragment!!.show(supportFragmentManager, null)
        }

        // In normal mode this writes the number and line count, plus only the device fields marked
        // selected, into the cart and opens the additional-lines screen. In callback mode it opens
        // the request form, with this activity receiving its submit.
        findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            if (!isRequestCallBackModeEnabled) {
                shopCartModel.mainNumber = selectedNewNumber
                shopCartModel.additionalLinesCount = additionalVoiceLinesCount
                if (findViewById<AppCompatEditText>(R.id.et_device_1).isSelected) {
                    shopCartModel.device1 = findViewById<AppCompatEditText>(R.id.et_device_1).text.toString()
                }
                if (findViewById<AppCompatEditText>(R.id.et_device_2).isSelected) {
                    shopCartModel.device2 = findViewById<AppCompatEditText>(R.id.et_device_2).text.toString()
                }
                bundle.putParcelable("SHOP_ITEM", shopCartModel)
                ActivitySwipeHandler.openActivityWithBundle(this, ShopUcaasAdditionalLinesActivity::class.java, bundle)
            } else {
                if (requesCallBackFragment == null) {
                    requesCallBackFragment = ShopUcaasSubmitRequestFragment.newInstance()
                    requesCallBackFragment!!.submitRequestClickListener = this

                }
                requesCallBackFragment!!.show(supportFragmentManager, null)
            }

        }

    }


    /**
     * Locks the chosen number for the party through the view model. On success it stores the
     * number, starts the lock countdown and rechecks the continue button, and on failure it shows
     * the main-number error.
     */
    override fun onAccountSelected(account: String) {
        isHideContent = false

        shopUcaasPlanConfigViewModel.lockMainNumber(shopCartModel.partyId!!, account, true).observe(this, object : LiveDataObserver<BaseResponse>(this, true) {
            override fun onSuccess(data: BaseResponse?) {
                selectedNewNumber = account
                isMainNumberSelected = true

                // Lock countdown of 15 minutes, ticking every second
                CounterClass.initInstance(900000L, 1000L).start()

                verifyFilledData()
                hideLoadingView()
            }

            override fun onError(message: String?) {
                findViewById<CustomErrorView>(R.id.er_main_number).visibility = View.VISIBLE
                // An error without a message shows the general one. Closing the error view only hides
                // it.
                findViewById<CustomErrorView>(R.id.er_main_number).setErrorMessage(message ?: getString(R.string.api_general_error))
                findViewById<CustomErrorView>(R.id.er_main_number).onCloseClicked(object : CustomErrorView.OnCloseIconClickedListener {
                    override fun onCloseClicked() {
                        findViewById<CustomErrorView>(R.id.er_main_number).visibility = View.GONE
                    }
                })
            }

        })
    }

    override fun onAccountSelected(account: LinkedAccount) {
    }

    override fun onAccountUnSelected(account: String) {
    }


    /**
     * Fetches the numbers that can be offered and installs the adapter, with this activity as its
     * selection listener, so taps arrive in onAccountSelected(String).
     */
    private fun getAvailableNewAccounts(partyId: String, ratePlanId: String) {
        shopUcaasPlanConfigViewModel.getnewAccounts(partyId, ratePlanId).observe(this, object : LiveDataObserver<ArrayList<String>>(this) {
            override fun onSuccess(data: ArrayList<String>?) {
                findViewById<RecyclerView>(R.id.lv_plan_accounts_list).adapter = ShopPlansAccountSelectionAdapter(data!!, 6, false, this@ShopUcaasPlanConfigrationActivity, true)
                hideLoadingView()
            }
        })
    }

    /**
     * The first call fetches compatible devices, keeps the phone list in the shared bundle and
     * builds the picker from the managed devices. Later calls just show the cached picker, so a
     * failed fetch leaves it null and the next tap retries.
     */
    private fun getCompatibleDevices(ratePlanId: String) {
        isHideContent = false
        if (devicesSelectorFragment == null) {


        shopUcaasPlanConfigViewModel.getCompatibleDevices(ratePlanId).observe(this, object : LiveDataObserver<ShopUCaasCompatibleDevicesResponse>(this) {
            override fun onSuccess(data: ShopUCaasCompatibleDevicesResponse?) {
                bundle.putParcelableArray("PHONES", data!!.phone)
                devicesSelectorFragment = DevicesSelectorFragment.newInstance(getString(R.string.devices), data.managed!!)
                devicesSelectorFragment!!.selectedDeviceListener = this@ShopUcaasPlanConfigrationActivity
                devicesSelectorFragment!!.show(supportFragmentManager, null)
                hideLoadingView()
            }
        })
        }else {
            devicesSelectorFragment!!.show(supportFragmentManager, null)
        }

    }


    /**
     * Writes the device's display name into the field tapped last and marks that field selected.
     * verifyFilledData and continue check the selected flag, not the text. If clickedDeviceViewId
     * is -1, nothing changes.
     */
    override fun onDeviceSelected(uCaasCompatibleDeviceModel: UCaasCompatibleDeviceModel) {
        when(clickedDeviceViewId){
            R.id.et_device_1 ->{  findViewById<AppCompatEditText>(R.id.et_device_1).setText(uCaasCompatibleDeviceModel.displayName)
                findViewById<AppCompatEditText>(R.id.et_device_1).isSelected = true
                verifyFilledData()}
            R.id.et_device_2 ->{  findViewById<AppCompatEditText>(R.id.et_device_2).setText(uCaasCompatibleDeviceModel.displayName)
                findViewById<AppCompatEditText>(R.id.et_device_2).isSelected = true
                verifyFilledData()}
        }

    }


    /**
     * In callback mode the button is always enabled as a submit. Otherwise it is enabled only when
     * a number is locked, every required device field is selected and the line count is within the
     * maximum. For example, with one required device, a locked number, device 1 chosen and 2
     * lines, it is enabled. A requiredDevicesCount of 0 matches neither branch, so the button
     * stays disabled.
     */
    internal fun verifyFilledData() {
        if (isRequestCallBackModeEnabled) {
            findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = true
            findViewById<AppCompatButton>(R.id.btn_continue).text = getString(R.string.submit_request)
        } else {

            findViewById<AppCompatButton>(R.id.btn_continue).text = getString(R.string.shop_continue)
            var isEnabled = false
            val deviceEditText_1 = findViewById<AppCompatEditText>(R.id.et_device_1)
            val deviceEditText_2 = findViewById<AppCompatEditText>(R.id.et_device_2)
            when {
                requiredDevicesCount > 1 && isMainNumberSelected -> isEnabled = deviceEditText_1.isSelected && deviceEditText_2.isSelected
                        && additionalVoiceLinesCount <= ADDITIONAL_VOICE_LINES_MAX_COUNT

                requiredDevicesCount == 1 && isMainNumberSelected -> isEnabled = deviceEditText_1.isSelected
                        && additionalVoiceLinesCount <= ADDITIONAL_VOICE_LINES_MAX_COUNT

            }
            findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = isEnabled
        }
    }

    /**
     * Worked example: for a price of "300" with 2 lines, the total is 300 - 25 + 170 = 445.0, and
     * with 0 lines it stays 300.0. The Double text, such as "445.0", goes both into the cart and
     * on screen.
     */
    private fun calculateTotalPrice() {
        var shopItemPlan = shopCartModel.shopItem.price!!.toDouble()
        var additionalLinesPrice = 0.0
        // With additional lines, 25 is taken off the plan price and 85 is added per line
        if (additionalVoiceLinesCount > 0) {
            shopItemPlan -= 25
            additionalLinesPrice =  (85 * additionalVoiceLinesCount).toDouble()
            shopItemPlan += additionalLinesPrice
        }
        val totalPrice = shopItemPlan
        shopCartModel.totalPrice = totalPrice.toString()

        findViewById<AppCompatTextView>(R.id.tv_item_shop_price).text = totalPrice.toString()
    }


    /**
     * Sends the form fields with the cart's partyId and an empty final argument. Only a successful
     * response closes the screen.
     */
    private fun requestCallback(firstName: String, lastName: String, mobile: String, email: String) {
        shopUcaasPlanConfigViewModel.requestCallBack(firstName, lastName, mobile, email, shopCartModel.partyId!!, "")
                .observe(this, object : LiveDataObserver<BaseResponse>(this) {
                    override fun onSuccess(data: BaseResponse?) {
                        finish()
                    }
                })

    }

    /**
     * Called by the request form fragment, which gets this activity as its listener when it is
     * created from the continue button.
     */
    override fun onRequestCallbackSubmitButtonClicked(firstName: String, lastName: String, mobile: String, email: String) {
        requestCallback(firstName, lastName, mobile, email)

    }
    
    /**
     * Returns isHideContent, which turns false after the first user-triggered request.
     */
    override  fun isLoadingHideContent() : Boolean{
        return isHideContent
    }

}
