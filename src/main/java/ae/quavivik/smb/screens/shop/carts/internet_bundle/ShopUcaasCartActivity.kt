/*
 * Shows a checkout screen for a cart model passed in the launching intent, fills price labels and
 * an order-details list from it, and lets the user place the order once the terms toggle is
 * selected. Submitting goes through the view model's LiveData, and a successful response opens a
 * dialog with the returned ticket id and navigation choices. A shared countdown drives a timer
 * label through onTick, and onFinish shows a session-expired dialog that sends the user back to
 * the shop main screen. The activity registers itself as a countdown listener in initView and
 * unregisters in onDestroy.
 */
package ae.quavivik.smb.screens.shop.carts.internet_bundle

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.OrderInfoModel
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.WrapContentListView
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity
import ae.quavivik.smb.screens.overview.OverviewActivity
import ae.quavivik.smb.screens.shop.carts.ShopCartViewModel
import ae.quavivik.smb.screens.shop.main.ShopMainActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.CounterClass
import ae.quavivik.smb.utils.Dialogs

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatTextView
import android.view.View

import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shop_ucaas_cart.*

class ShopUcaasCartActivity : BaseActivityWithDagger(), CounterClass.CounterIntervalListener {

    lateinit var shopCartModel: ShopUcaasCartModel
    // Holds the shared countdown singleton; stays null until initView runs, so the success
    // dialog's continue button uses a safe call.
    var countDownTimer: CounterClass? = null
        private set

    lateinit var shopCartViewModel: ShopCartViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {

        // Assigned before super.onCreate, so the model is already set if the base class's onCreate
        // reaches initView; the cast throws if the extra is missing or of another type.
        shopCartModel = intent.getParcelableExtra<Parcelable>("SHOP_ITEM") as ShopUcaasCartModel


        super.onCreate(savedInstanceState)

        // Injection must precede the next step, because viewModelFactory is a lateinit field
        // filled only here.
        AndroidInjection.inject(this)


        shopCartViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopCartViewModel::class.java)
    }

    override fun initView() {

        super.initView()
        setToolBarTitle(R.string.title_activity_shop_cart)
        // Drops the fraction by truncation, so a total of "12.75" shows as "12", while the second
        // label below keeps the raw string; a null total throws.
        tv_cart_item_price.text = shopCartModel.totalPrice!!.toDouble().toInt().toString()

        tv_item_shop_price.text = shopCartModel.totalPrice

        tv_cart_item_unit.text = getString(R.string.tv_monthly, shopCartModel.shopItem.frequency)

        tv_item_shop_unit.text = getString(R.string.tv_item_price_unit, shopCartModel.shopItem.frequency)

        tv_cart_item_name.text = shopCartModel.shopItem.productName

        tv_cart_item_quantity.text = getString(R.string.item_quantity, "1")

        // A fixed 85 per additional line, so 3 lines give 255.
        val additionalLinesPrice = shopCartModel.additionalLinesCount * 85

        tv_additional_lines_price.text = additionalLinesPrice.toString()
        var totalDevicePrice = 0.0
        var totalPackagePrice = 0.0
        // Used only for its side effect of summing; any null device or package price throws.
        shopCartModel.ucaasAdditionalLinesInfoModelList!!.map {
            totalDevicePrice += it.devicePrice!!
            totalPackagePrice += it.packagePrice!!

        }

        tv_devices_price.text = totalDevicePrice.toString()
        tv_package_price.text = totalPackagePrice.toString()


        // To fill the listview
        val inputOrderModel = arrayListOf<OrderInfoModel>()
        inputOrderModel.add(OrderInfoModel(true, getString(R.string.order_details)))

        // Three cases: with no second device the row reads "1 A"; with two equal devices it reads
        // "2 A"; with different devices it reads "1 A, 1 B".
        if (shopCartModel.device2 != null) {
            if (shopCartModel.device1.equals(shopCartModel.device2)) {
                inputOrderModel.add(OrderInfoModel(false, getString(R.string.device_type), "2 ${shopCartModel.device1}"))

            } else {
                inputOrderModel.add(OrderInfoModel(false, getString(R.string.device_type), "1 ${shopCartModel.device1}, 1 ${shopCartModel.device2}"))

            }
        } else {
            inputOrderModel.add(OrderInfoModel(false, getString(R.string.device_type), "1 ${shopCartModel.device1}"))

        }

        inputOrderModel.add(OrderInfoModel(false, getString(R.string.main_number), shopCartModel.mainNumber))


        inputOrderModel.add(OrderInfoModel(false, getString(R.string.voice_line), getString(R.string.xadditional_lines, shopCartModel.additionalLinesCount)))

        // Counts additional lines per package display name, so lines on Gold, Gold and Silver give
        // Gold=2 and Silver=1.
        val mapItem: MutableMap<String, Int> = HashMap()

        for (i in 0 until shopCartModel.ucaasAdditionalLinesInfoModelList!!.size) {

            if (mapItem.containsKey(shopCartModel.ucaasAdditionalLinesInfoModelList!![i].selectedPackageInfo!!.displayName)) {

                mapItem[shopCartModel.ucaasAdditionalLinesInfoModelList!![i].selectedPackageInfo!!.displayName!!] = mapItem[shopCartModel.ucaasAdditionalLinesInfoModelList!![i].selectedPackageInfo!!.displayName]!!.toInt() + 1

            } else

                mapItem[shopCartModel.ucaasAdditionalLinesInfoModelList!![i].selectedPackageInfo!!.displayName!!] = 1
        }

        var packageNames: String = ""
        // Each entry is prefixed with a comma, so the string starts with one that is removed
        // below; order follows the HashMap's iteration order, not the list order.
        for (item in mapItem) {
            packageNames += ("," + item.value + " " + item.key)

        }


        // Removing the first character turns ",2 Gold,1 Silver" into "2 Gold,1 Silver".
        inputOrderModel.add(OrderInfoModel(false, getString(R.string.package_word), packageNames.removeRange(0, 1).toString()))

        inputOrderModel.add(OrderInfoModel(true, getString(R.string.additional_details)))

        inputOrderModel.add(OrderInfoModel(false, getString(R.string.party_id), shopCartModel.partyId))
        inputOrderModel.add(OrderInfoModel(false, getString(R.string.site_location), "${shopCartModel.siteAddress!!.flatNo}, ${shopCartModel.siteAddress!!.floorNo}, ${shopCartModel.siteAddress!!.street}, , PO. Box-${shopCartModel.siteAddress!!.poBox}, ${shopCartModel.siteAddress!!.city}"))

        inputOrderModel.add(OrderInfoModel(false, getString(R.string.domain), shopCartModel.domain))
        inputOrderModel.add(OrderInfoModel(false, getString(R.string.internet_username), shopCartModel.internalUsername))

        lv_order_benifts.adapter = OrderDetailsAdapter(inputOrderModel)



        rb_terms_and_condition.setOnClickListener {
            ActivitySwipeHandler.openURl(this, "https://carrier.example/system/docs/business/pdf/en/MobilePlans_Terms&Conditions_ENG.PDF")
        }

        // The place-order button's enabled state is switched in lockstep with the toggle's
        // selected state, so an order can only be placed while it is selected.
        rb_terms_button.setOnClickListener {

            if (rb_terms_button.isSelected) {
                rb_terms_button.isSelected = false
                btn_place_order.isEnabled = false

            } else {
                rb_terms_button.isSelected = true
                btn_place_order.isEnabled = true

            }

        }

        btn_place_order.setOnClickListener {
            submitOrder()
        }

        // If the shared countdown has already run out, the expiry dialog is shown at once instead
        // of waiting for a callback; otherwise this screen receives ticks until onDestroy removes
        // it.
        countDownTimer = CounterClass.getInstance()
        if (countDownTimer!!.isFinished()) {
            onFinish()
        } else {
            CounterClass.getInstance().addListener(this)
        }


        // Toggles the summary panel and swaps the link text between its view and hide strings to
        // match.
        tv_view_summary.setOnClickListener {
            if (v_summary_details.visibility == View.VISIBLE) {
                v_summary_details.visibility = View.GONE
                tv_view_summary.text = getString(R.string.view_summary)
            } else {
                v_summary_details.visibility = View.VISIBLE
                tv_view_summary.text = getString(R.string.hide_summary)


            }
        }
    }


    // Observing ties the request's result to this activity's lifecycle; only the success path is
    // handled here, and the loading view is hidden after the dialog is shown.
    private fun submitOrder() {
        shopCartViewModel.submitOrder(shopCartModel).observe(this, object : LiveDataObserver<String>(this) {
            override fun onSuccess(response: String?) {

                val dialog = Dialogs.createCustomDialog(this@ShopUcaasCartActivity, R.layout.dialog_ucaas_sucess, R.style.TransparentDialogTheme, false, false, true, 1f)
                // The response string is used as the ticket id shown in the dialog and must not be
                // null.
                dialog.findViewById<AppCompatTextView>(R.id.ticket_id).text = getString(R.string.ticket_id, response!!)
                dialog.findViewById<AppCompatTextView>(R.id.tv_track_order).setOnClickListener {
                    // Clearing to the overview first puts it under the tracking screen, so going
                    // back from tracking lands on the overview.
                    ActivitySwipeHandler.openActivityAndClearTop(this@ShopUcaasCartActivity, OverviewActivity::class.java)
                    ActivitySwipeHandler.openActivity(this@ShopUcaasCartActivity, OrderTrackingActivity::class.java)

                }

                dialog.findViewById<AppCompatButton>(R.id.bt_continue).setOnClickListener {
                    // Cancelling and releasing the shared countdown before leaving means the
                    // expiry dialog does not fire after the order has succeeded.
                    countDownTimer?.let {
                        it.cancel()
                        it.release()
                    }
                    ActivitySwipeHandler.openActivityAndClearTop(this@ShopUcaasCartActivity, OverviewActivity::class.java)
                }
                dialog.show()
                hideLoadingView()
            }
        })
    }


    override fun onTick(millisUntilFinished: Long) {
        // For example 125000 ms gives 125 s, shown as "2:05". Seconds are zero-padded to two digits.
        val ts = millisUntilFinished / 1000
        var m = ts / 60
        var s = ts % 60

        tv_timer.text = "$m" + ":" + s.toString().padStart(2, '0')
    }

    override fun onFinish() {

        // The callback clears the stack back to the shop main screen, so the user starts selecting
        // a plan again.
        Dialogs.showErrorDialog(this, getString(R.string.tv_alert), "Your session is expired.Please select plan again.", false, Runnable {
            ActivitySwipeHandler.openActivityAndClearTop(this, ShopMainActivity::class.java)
        }).show()

    }

    // Supplies the layout that the synthetic view references in initView are bound to.
    override fun getLayoutId() = R.layout.activity_shop_ucaas_cart

    override fun onDestroy() {
        super.onDestroy()
        // The shared countdown may outlive this screen.
        countDownTimer?.removeListener(this)
    }
}
