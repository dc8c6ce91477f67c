/*
 * Shows the details of one add-on product taken from the launching intent and lets the user order
 * it. onCreate reads the item and an eligibility flag from the intent, injects dependencies and
 * gets a ShopCartViewModel. For quick-access users with a linked account partyId, it also asks the
 * view model for a bad-debt/registration check that enables or disables the order button. The
 * button either submits a one-item cart through the same view model or opens the account-selection
 * screen with the item attached.
 */
package ae.quavivik.smb.screens.shop.details.addon

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopCartItemModel
import ae.quavivik.smb.data.models.other.ShopCartModel
import ae.quavivik.smb.data.models.other.ShopItemCategory
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.home.HomeActivity
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAddonAccountsSelectionActivity
import ae.quavivik.smb.screens.shop.carts.ShopCartViewModel
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopBenefitsAdapter
import ae.quavivik.smb.screens.shop.main.ShopCategories
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.Dialogs

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.view.View

import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shop_series_details.*

class ShopAddonDetailsActivity : BaseActivityWithDagger() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Comes from the "SHOP_ITEM" extra; initView and buyAddon read its name, price, code and
    // benefits with non-null assertions.
    lateinit var shopAddonModel: ShopItemModel

    lateinit var shopCartViewModel: ShopCartViewModel

    // Comes from the "SHOP_USER_ELIGIB" extra, false when absent; when false, buyAddon shows an
    // error dialog instead of submitting.
    private var isUserEligibile = false

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_series_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The item and flag are read before super.onCreate, so both are set before any base-class
        // setup runs.
        shopAddonModel = intent.getParcelableExtra("SHOP_ITEM")
        isUserEligibile = intent.getBooleanExtra("SHOP_USER_ELIGIB", false)
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // The factory is an injected lateinit, so this must come after AndroidInjection.inject;
        // the view model is scoped to this activity.
        shopCartViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopCartViewModel::class.java!!)
        // The eligibility check runs only for quick-access users whose selected linked account has
        // a partyId; otherwise nothing here changes the button's enabled state.
        if (SMBApplication.getInstance().loggedUserModel!!.isQuickAccess && SMBApplication.getInstance().loggedUserModel!!.selectedLinkedAccount != null && SMBApplication.getInstance().loggedUserModel!!.selectedLinkedAccount!!.partyId != null) {
            checkPartyIdEligibility(SMBApplication.getInstance().loggedUserModel!!.selectedLinkedAccount!!.partyId, SMBApplication.getInstance().loggedUserModel!!.isQuickAccess)
        }
        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopAddonDetailsScreen)
    }

    override fun initView() {
        super.initView()
        // The title and the analytics event are chosen from the category extra, with "%@" in the
        // event name replaced by the product code; if neither category matches, neither title nor
        // event is set here.
        if (intent.getIntExtra("SHOP_ITEM_CATEG", 2) == ShopCategories.ROAMING_ADD_ONS.value) {
            setToolBarTitle(R.string.shop_roaming_add_ons)
            SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopRoamingSelected.replace("%@", shopAddonModel.productCode!!))
        } else if (intent.getIntExtra("SHOP_ITEM_CATEG", 1) == ShopCategories.ADD_ONS.value) {
            setToolBarTitle(R.string.shop_add_ons)
            SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopAddonsSelected.replace("%@", shopAddonModel.productCode!!))
        }
        // Strips list tags and splits on "</li>": "<ul><li>A</li><li>B</li></ul>" becomes
        // "A</li>B</li>", then ["A","B",""], and removing the last element leaves ["A","B"].
        var benifitsList = shopAddonModel.benefits!!.replace("<li>", "").replace("</ul>", "")
                .replace("<ul>", "").split("</li>").toMutableList()
        benifitsList.removeAt(benifitsList.size - 1)
        lv_plan_benifts_list.adapter = ShopBenefitsAdapter(benifitsList.toTypedArray(), benifitsList.size)
        item_name.text = shopAddonModel.productName
        // The price string is parsed and truncated toward zero, so "49.99" shows as "49"; the same
        // value fills both price views.
        tv_item_shop_price.text = shopAddonModel.price!!.toDouble().toInt().toString()
        tt_shop_addon_unit.text = getString(R.string.shop_price_sar_per, shopAddonModel.frequency)
        tv_item_shop_unit.text = getString(R.string.shop_price_per, shopAddonModel.frequency)
        tt_shop_addon_price.text = shopAddonModel.price!!.toDouble().toInt().toString()
        // Non-quick-access users order through account selection, so the button label says so.
        if (!SMBApplication.getInstance().loggedUserModel!!.isQuickAccess) {
            btn_place_order.setText(R.string.shop_accounts_selection)
        }
        // Quick-access users buy directly for their selected linked account; others pick accounts
        // on the next screen, which receives the item under the same "SHOP_ITEM" key.
        btn_place_order.setOnClickListener {
            if (SMBApplication.getInstance().loggedUserModel!!.isQuickAccess)
                buyAddon()
            else {
                val extras = Bundle()
                extras.putParcelable("SHOP_ITEM", shopAddonModel)
                ActivitySwipeHandler.openActivityWithBundle(this, ShopAddonAccountsSelectionActivity::class.java, extras, true)
            }
        }
    }

    // Builds a cart with exactly one ADD_ON item for the selected linked account's partyId and
    // account number, then submits it.
    fun buyAddon() {
        if (isUserEligibile) {
            var items = arrayListOf<ShopCartItemModel>()
            val account = arrayListOf(SMBApplication.getInstance().loggedUserModel!!.selectedLinkedAccount!!.accountNumber)
            var shopCartItem = ShopCartItemModel(ShopItemCategory.ADD_ON,
                    SMBApplication.getInstance().loggedUserModel!!.selectedLinkedAccount!!.partyId,
                    shopAddonModel.productName!!, shopAddonModel.recurring, shopAddonModel.frequency, shopAddonModel.productCode!!,
                    shopAddonModel.price!!, account, null, null,
                    null, shopAddonModel.productType, shopAddonModel.ratePlanId, true)
            items.add(shopCartItem)
            var shopCartModel = ShopCartModel(items, null, null, null)
            // The observer is tied to this activity's lifecycle; only the success path is handled
            // here, and the loading view is hidden after the dialog is shown.
            shopCartViewModel.submitOrder(shopCartModel).observe(this, object : LiveDataObserver<String>(this) {
                override fun onSuccess(data: String?) {
                    var dialog = Dialogs.createCustomDialog(this@ShopAddonDetailsActivity, R.layout.order_completed_dialog,
                            R.style.CustomDialogTheme, false, false, true, 1.0f)
                    var tvTrackOrder = dialog.findViewById<AppCompatTextView>(R.id.tv_track_order)
                    // The track-order link is hidden in this dialog.
                    tvTrackOrder.visibility = View.GONE
                    val tvTicketNum = dialog.findViewById<AppCompatTextView>(R.id.ticket_id)
                    // The string returned by the order submission is inserted into the success
                    // message as its format argument.
                    tvTicketNum!!.text = getString(R.string.shop_your_order_creation_success, data)
                    val tvContinueOrder = dialog.findViewById<AppCompatButton>(R.id.bt_continue)
                    tvContinueOrder.setOnClickListener {
                        // Continuing returns to HomeActivity and clears the screens above it.
                        ActivitySwipeHandler.openActivityAndClearTop(this@ShopAddonDetailsActivity, HomeActivity::class.java)
                    }
                    dialog.show()
                    hideLoadingView()
                }
            })
        } else {
            Dialogs.showErrorDialog(this, getString(R.string.shop_buy_ads_on), "You aren’t authorised to buy as per your company policy. Please contact your admin.", false, null).show()
        }
    }

    /**
     * Checks whether the party has bad debt or is not registered, and blocks ordering if so
     */
    private fun checkPartyIdEligibility(partyId: String, isQuickAccess: Boolean) {
        shopCartViewModel.checkPartyIdEligibility(partyId).observe(this, object : LiveDataObserver<ShopBadDebtResponse>(this) {
            override fun onSuccess(data: ShopBadDebtResponse?) {
                // Either condition alone blocks ordering, e.g. isBadDebt false with isRegistered
                // false still disables the button and fills the error view with both flags and
                // messages.
                if (data!!.isBadDebt || !data.isRegistered) {
                    btn_place_order.isEnabled = false
                    v_bad_debts_error.setData(data.isBadDebt, data.badDebtErrorMessage, data.isRegistered, data.registrationErrorMessage, isQuickAccess)
                    v_bad_debts_error.visibility = View.VISIBLE
                } else {
                    btn_place_order.isEnabled = true
                    // A passing result re-enables the button and hides an error view left visible
                    // from an earlier failing result.
                    if (v_bad_debts_error.visibility == View.VISIBLE) {
                        v_bad_debts_error.visibility = View.GONE
                    }
                }
                hideLoadingView()
            }
        })
    }
}
