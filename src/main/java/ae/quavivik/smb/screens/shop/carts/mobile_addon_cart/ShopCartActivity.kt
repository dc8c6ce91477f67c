/*
 * Shows a review screen for one shop cart item taken from the launching intent, where the user can
 * drop selected accounts, accept the terms and place the order. The item is read before
 * super.onCreate, then injection supplies the factory that builds ShopCartViewModel. Mobile items
 * follow the shared CounterClass countdown: this screen registers as its listener, shows each
 * tick, and on expiry sends the user back to choose a plan. Placing the order goes through
 * submitOrder, whose LiveData result opens a confirmation dialog with the returned text. On
 * destroy the screen either releases the counter or just detaches from it.
 */
package ae.quavivik.smb.screens.shop.carts.mobile_addon_cart

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopCartItemModel
import ae.quavivik.smb.data.models.other.ShopCartModel
import ae.quavivik.smb.data.models.other.ShopItemCategory
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity
import ae.quavivik.smb.screens.overview.OverviewActivity
import ae.quavivik.smb.screens.shop.carts.ShopCartViewModel
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.adapter.ShopCartAccountsAdapter
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.listener.OnAccountRemovedListener
import ae.quavivik.smb.screens.shop.main.ShopMainActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.CounterClass
import ae.quavivik.smb.utils.Dialogs

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.view.View

import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_shop_cart.*

import java.util.ArrayList
import javax.inject.Inject

/**
 * Receives account removal clicks from ShopCartAccountsAdapter and tick and finish calls from the
 * shared counter.
 */
class ShopCartActivity : BaseActivityWithDagger(), OnAccountRemovedListener, CounterClass.CounterIntervalListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var shopCartViewModel: ShopCartViewModel
    /**
     * Set only in the mobile branch of initView and left null for other categories, which is why
     * the continue button and onDestroy check it for null.
     */
    var countDownTimer: CounterClass? = null
        private set
    /**
     * Its selectedAccounts list is changed in place by onAccountRemoveCliked, so the adapter and
     * the totals read the same list.
     */
    lateinit var shopCartItemModel: ShopCartItemModel

    override fun getLayoutId(): Int {
        return 2131558457
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // A missing extra returns null, and the cast to a non-null type then throws instead of
        // leaving the field unset.
        this.shopCartItemModel = intent.getParcelableExtra("SHOP_CART_ITEM") as ShopCartItemModel
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // Needs viewModelFactory, so it must follow AndroidInjection.inject.
        shopCartViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopCartViewModel::class.java)
        val FirebaseAnalyticsController = SMBApplication.getInstance().fireBaseAnalyticsController
        FirebaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopReviewOrderScreen)

    }

    override fun initView() {
        super.initView()
        setToolBarTitle(2131755490)
        // Items that are not mobile hide the timer, party id and image views and never touch the
        // counter; recurring must be non-null here, and the frequency fills both unit strings.
        if (shopCartItemModel.shopItemCategory != ShopItemCategory.MOBILE) {
            tv_valid.visibility = View.GONE
            tv_timer.visibility = View.GONE
            tv_mins.visibility = View.GONE
            v_border.visibility = View.GONE
            tv_chosen_partyid.visibility = View.GONE
            tv_partyid.visibility = View.GONE
            img_cart_item.visibility = View.GONE

            if (shopCartItemModel.recurring!!) {
                tv_cart_item_unit.text =
                    getString(2131755092,shopCartItemModel.frequency)
                tv_item_shop_unit.text = getString(2131755093,shopCartItemModel.frequency)
            } else {
                tv_cart_item_unit.setText(2131755089)
                tv_cart_item_desc.setText(2131755417)
            }
        } else {
            // For mobile items the frequency text is shown as the description.
            tv_cart_item_desc.text = shopCartItemModel.frequency
            tv_partyid.text = shopCartItemModel.partyid
            countDownTimer = CounterClass.getInstance()
            // If the shared countdown has already run out, the expiry dialog opens at once and no
            // listener is added.
            if (countDownTimer!!.isFinished())
                onFinish()
            else
                CounterClass.getInstance().addListener(this@ShopCartActivity)
        }

        tv_cart_item_name.text = shopCartItemModel.productName
        rc_selected_accounts.setHasFixedSize(true)
        rc_selected_accounts.layoutManager = GridLayoutManager(this@ShopCartActivity, 2)
        rc_selected_accounts.adapter = ShopCartAccountsAdapter(shopCartItemModel.selectedAccounts!!, this@ShopCartActivity)
        tv_cart_item_quantity.text = getString(2131755471, shopCartItemModel.selectedAccounts!!.size.toString())
        // The price string is parsed as a double and truncated, so "49.99" shows as 49.
        tv_cart_item_price.text = ((shopCartItemModel.price!!).toDouble().toInt()).toString()
        // The total is the truncated unit price times the number of selected accounts; for example
        // 49 with 3 accounts gives 147.
        tv_item_shop_price.text = ((shopCartItemModel.price!!).toDouble().toInt()*shopCartItemModel.selectedAccounts!!.size).toString()


        btn_place_order.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The order always holds just this one item, and its address, billing language and
                // email come from that same item.
                val shopCartItems: ArrayList<ShopCartItemModel> = ArrayList()
                shopCartItems.add(shopCartItemModel)
                shopCartViewModel.submitOrder(ShopCartModel(shopCartItems, shopCartItemModel.addressInfo, shopCartItemModel.billingLang, shopCartItemModel.email))
                        .observe(this@ShopCartActivity, object : LiveDataObserver<String>(this@ShopCartActivity) {
                            override fun onSuccess(data: String?) {
                                val dialog = Dialogs.createCustomDialog(this@ShopCartActivity, 2131558533, 2131821100, false, false, true, 1f)
                                (dialog.findViewById(R.id.ticket_id) as AppCompatTextView).text = getString(2131755555, data!!)
                                dialog.findViewById<AppCompatTextView>(R.id.tv_track_order).setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // Clears the stack down to OverviewActivity, then opens
                                        // OrderTrackingActivity on top of it, so going back from
                                        // tracking lands on the overview.
                                        ActivitySwipeHandler.openActivityAndClearTop(this@ShopCartActivity, OverviewActivity::class.java)
                                        ActivitySwipeHandler.openActivity(this@ShopCartActivity, OrderTrackingActivity::class.java)
                                    }
                                })
                                dialog.findViewById<AppCompatButton>(R.id.bt_continue).setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // The counter is cancelled and released before leaving, so
                                        // the session timer is not left running after the order.
                                        if (countDownTimer != null) {
                                            countDownTimer!!.cancel()
                                            countDownTimer!!.release()
                                        }
                                        ActivitySwipeHandler.openActivityAndClearTop(this@ShopCartActivity, OverviewActivity::class.java)
                                    }
                                })
                                dialog.show()
                                // Called only in onSuccess, after the dialog is shown.
                                hideLoadingView()
                            }
                        })
            }
        })

        rb_terms_and_condition.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivitySwipeHandler.openURl(this@ShopCartActivity, "https://provider.example/en/system/docs/business/pdf/en/MobilePlans_Terms&Conditions_ENG.PDF")
            }
        })

        // Accepting the terms enables placing the order
        rb_terms_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each tap flips the selected state, and the place order button follows it, so the
                // order can only be sent while the terms are accepted.
                if (rb_terms_button.isSelected) {
                    rb_terms_button.isSelected = false
                    btn_place_order.isEnabled = false
                } else {
                    rb_terms_button.isSelected = true
                    btn_place_order.isEnabled = true
                }
            }
        })

        tv_order_edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closing returns to the previous screen, where the selection can be edited.
                finish()
            }
        })
    }

    /**
     * Runs on every counter tick while this activity is registered as a listener.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, split into minutes and seconds, e.g. 125000 ms gives 125 s, shown as
        // "2:05".
        var time = millisUntilFinished / 1000
        val minutes = time / 60
        val seconds = time % 60
        tv_timer.text = "$minutes:${seconds.toString().padStart(2, '0')}"
    }

    /**
     * Its dialog action clears the stack back to ShopMainActivity, so the user has to pick a plan
     * again. It runs both from the counter and directly from initView when the counter has already
     * finished.
     */
    override fun onFinish() {
        Dialogs.showErrorDialog(this, getString(2131755509), "Your session is expired.Please select plan again.", false, Runnable {
            ActivitySwipeHandler.openActivityAndClearTop(this@ShopCartActivity, ShopMainActivity::class.java)

        }).show()
    }

    override fun onAccountRemoveCliked(position: Int, account: String) {
        // At least one account is always kept. Removal happens only when more than one is
        // selected; for the last one a question dialog opens instead, and confirming it closes the
        // screen without changing the list.
        if (shopCartItemModel.selectedAccounts!!.size != 1) {
            shopCartItemModel.selectedAccounts!!.removeAt(position)
            // The whole adapter is refreshed because later positions shift. Quantity and total are
            // then worked out again the same way as in initView, so 3 accounts at 49 become 2 at
            // 98.
            rc_selected_accounts.adapter!!.notifyDataSetChanged()
            tv_cart_item_quantity.text = getString(2131755471, shopCartItemModel.selectedAccounts!!.size.toString())
            tv_item_shop_price.text=((shopCartItemModel.price!!).toDouble().toInt()*shopCartItemModel.selectedAccounts!!.size).toString()

        } else {
            Dialogs.showQuestionDialog(this, getString(2131755200), "Are you sure you want to remove the number?", false, getString(2131755613), Runnable {
                this@ShopCartActivity.finish()
            }, getString(2131755408), null).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A finished counter is released; a running one only loses this listener, so it keeps
        // counting for other screens that use the same instance.
        if (countDownTimer != null) {
            if (countDownTimer!!.isFinished())
                countDownTimer!!.release()
            else
                countDownTimer!!.removeListener(this)
        }
        countDownTimer = null
    }
}
