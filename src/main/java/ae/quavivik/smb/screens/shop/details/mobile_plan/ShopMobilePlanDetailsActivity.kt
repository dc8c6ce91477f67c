/*
 * Shows one mobile plan from the shop and turns the user's choices into a cart item. The item
 * arrives through the intent, and the view model supplies the party IDs, the new account numbers
 * and the eligibility checks, each as LiveData observed on this activity. The user picks a
 * contract option, a party ID and one or more accounts, and the total shown is the contract price
 * multiplied by the number of selected accounts. Continue is enabled only after the chosen party
 * ID passes the eligibility check and at least one account is selected. Pressing it builds a
 * ShopCartItemModel and opens the address screen with it.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.Contract
import ae.quavivik.smb.data.models.other.ShopCartItemModel
import ae.quavivik.smb.data.models.other.ShopItemCategory
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.dropdown_dialog.OptionListDialogFragment
import ae.quavivik.smb.screens.shop.addresses.ShopUserAddressesActivity
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopContractsAdapter
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopPlanInfoAdapter
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopPlansAccountSelectionAdapter
import ae.quavivik.smb.screens.shop.details.mobile_plan.listeners.OnAccountSelectionListener
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.CounterClass

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import dagger.android.AndroidInjection

import java.util.ArrayList

import kotlin.text.replace

import kotlinx.android.synthetic.main.activity_shop_mobile_plan_details.*

class ShopMobilePlanDetailsActivity : BaseActivityWithDagger(), ShopContractsAdapter.OnContractClickListener, OnAccountSelectionListener {
    override fun onAccountSelected(account: LinkedAccount) {

    }

    lateinit var viewModelFactory: ViewModelFactory
    private var partiesIDDialogFragment: OptionListDialogFragment? = null

    lateinit var shopMobilePlanViewModel: ShopMobilePlanViewModel
    lateinit var shopItemModel: ShopItemModel
    // Set by onContractClick. The Continue handler and the price updates in the account callbacks
    // read it.
    lateinit var selectedContract: Contract
    // Null until the first account is selected. Entries are added and removed by the account
    // selection callbacks, and the list is passed unchanged into the cart item.
    var selectedAccounts: ArrayList<String>? = null
        private set

    override fun getLayoutId(): Int {
        return 2131558460
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read from the intent before super.onCreate, so the item is already set when base-class
        // setup runs.
        shopItemModel = intent.getParcelableExtra("SHOP_ITEM")
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        shopMobilePlanViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(ShopMobilePlanViewModel::class.java)
        // Both loads run at once. Each one updates the screen independently when its LiveData
        // delivers a success.
        loadPartiesID()
        loadNewAccounts()

        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopMobilePlanDetailsScreen)
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(2131755522)

        tv_plan_name.text = shopItemModel.productName
        // The first contract option's allowances fill the list at the start. onContractClick later
        // swaps them for the chosen contract's allowances.
        lv_plan_info_list.adapter =
                ShopPlanInfoAdapter(
                        this,
                        shopItemModel.contractOptionsList!![0].atgProductAllowance!!
                )

        lv_plan_accounts_list.setHasFixedSize(true)
        lv_plan_accounts_list.layoutManager = GridLayoutManager(this, 2)

        rc_contract_list.visibility = View.VISIBLE
        rc_contract_list.setHasFixedSize(true)
        rc_contract_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rc_contract_list.adapter = ShopContractsAdapter(shopItemModel.contractOptionsList!!, this)

        // Toggles the button's selected state and its text, and does nothing else here.
        btn_show_more_benefits.setOnClickListener {
            if (btn_show_more_benefits.isSelected) {
                btn_show_more_benefits.isSelected = false
                btn_show_more_benefits.setText(2131755529)
            } else {
                btn_show_more_benefits.isSelected = true
                btn_show_more_benefits.setText(2131755528)
            }
        }

        // The dialog exists only when more than one party ID was loaded. With zero or one party
        // ID, tapping the field does nothing.
        et_plan_partyids_list.setOnClickListener {
            if (partiesIDDialogFragment != null) {
                partiesIDDialogFragment!!.show(supportFragmentManager, null)
            }
        }

        btn_continue.setOnClickListener {
            // The "%@" placeholder in the event name is replaced with the chosen contract's
            // product code before the event is sent.
            SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopMobilePlansSelected.replace("%@", selectedContract.productCode!!))
            // The party ID is taken from the field's current text. Price and duration come from
            // the contract last passed to onContractClick.
            val item = ShopCartItemModel(
                    ShopItemCategory.MOBILE,
                    et_plan_partyids_list.text.toString(),
                    shopItemModel.productName!!,
                    shopItemModel.recurring,
                    selectedContract.contractDuration,
                    selectedContract.productCode!!,
                    selectedContract.price!!.toString(),
                    selectedAccounts!!,
                    null,
                    null,
                    shopItemModel.productType,
                    shopItemModel.ratePlanId
            )

            val bundle = Bundle()
            bundle.putParcelable("SHOP_CART_ITEM", item)
            ActivitySwipeHandler.openActivityWithBundle(this, ShopUserAddressesActivity::class.java, bundle, true)
        }

        // Switches the account adapter between its show-more and normal modes and keeps the button
        // state in step.
        btn_show_more_accounts.setOnClickListener {
            if (btn_show_more_accounts.isSelected) {
                btn_show_more_accounts.isSelected = false
                btn_show_more_accounts.setText(2131755529)

                (lv_plan_accounts_list.adapter as ShopPlansAccountSelectionAdapter).showMoreMode = false
            } else {
                btn_show_more_accounts.isSelected = true
                btn_show_more_accounts.setText(2131755528)

                (lv_plan_accounts_list.adapter as ShopPlansAccountSelectionAdapter).showMoreMode = true
            }
            // Needed because setting showMoreMode alone does not redraw the list.
            lv_plan_accounts_list.adapter!!.notifyDataSetChanged()
        }
    }

    // With exactly one party ID it is filled in, checked and locked. With several, a single-choice
    // dialog is prepared. A null or empty result leaves the field blank and the dialog null.
    private fun loadPartiesID() {
        shopMobilePlanViewModel.getParties().observe(this, object : LiveDataObserver<ArrayList<String>>(this) {
            override fun onSuccess(response: ArrayList<String>?) {
                // A single party ID, for example ["P1"], needs no choice, so the field is disabled
                // after the check starts.
                if (!response.isNullOrEmpty() && response.size == 1) {
                    et_plan_partyids_list.setText(response[0])
                    checkPartyIdEligibility(response[0])
                    et_plan_partyids_list.isEnabled = false
                } else if (!response.isNullOrEmpty()) {
                    partiesIDDialogFragment = OptionListDialogFragment.newInstance(getString(R.string.party_id), response, false)
                    partiesIDDialogFragment!!.selectedOptionListener = object : OptionListDialogFragment.SelectedOptionListener {
                        override fun onDoneButtonClicked(selectionOption: ArrayList<String>) {
                            et_plan_partyids_list.setText(selectionOption[0])
                            checkPartyIdEligibility(selectionOption[0])

                            partiesIDDialogFragment!!.dismiss()
                        }
                    }
                }
            }
        })
    }

    // Also called from retry. Each success replaces the account adapter, so any show-more mode set
    // earlier starts again as false.
    private fun loadNewAccounts() {
        shopMobilePlanViewModel.getNewAccountsNumbers().observe(this, object : LiveDataObserver<ArrayList<String>>(this) {
            override fun onSuccess(response: ArrayList<String>?) {
                lv_plan_accounts_list.adapter = ShopPlansAccountSelectionAdapter(
                        response!!,
                        6,
                        false,
                        this@ShopMobilePlanDetailsActivity
                )

                // A new counter instance is started each time the accounts load.
                CounterClass.initInstance(
                        900000L,
                        1000L
                ).start()
                // Hides the loading view that was shown while the accounts were fetched.
                hideLoadingView()
            }
        })
    }

    // Starts true. The base class reads it through isLoadingHideContent. It becomes false once any
    // eligibility check starts and stays false afterwards.
    private var isHideContentWhileLoadingData = true

    override fun isLoadingHideContent(): Boolean {
        return isHideContentWhileLoadingData
    }

    // A party ID is accepted only when it is not bad debt and is registered. Any other result
    // shows the error view with both flags and both messages, and disables Continue.
    private fun checkPartyIdEligibility(partyId: String) {
        isHideContentWhileLoadingData = false

        shopMobilePlanViewModel.checkPartyIdEligibility(partyId).observe(this, object : LiveDataObserver<ShopBadDebtResponse>(this) {
            override fun onSuccess(response: ShopBadDebtResponse?) {
                if (!response!!.isBadDebt && response.isRegistered) {
                    et_plan_partyids_list.isSelected = true
                    // Continue also needs an account. If none is selected yet, onAccountSelected
                    // enables it later, because the field is now marked selected.
                    if (selectedAccounts != null && selectedAccounts!!.isNotEmpty()) {
                        btn_continue.isEnabled = true
                    }

                    // Clears an error left by an earlier rejected party ID.
                    if (v_bad_debts_error.visibility == View.VISIBLE) {
                        v_bad_debts_error.visibility = View.GONE
                    }
                } else {
                    // Clearing the selected flag stops onAccountSelected from enabling Continue
                    // again while this party ID stands.
                    et_plan_partyids_list.isSelected = false
                    btn_continue.isEnabled = false
                    v_bad_debts_error.setData(
                            response.isBadDebt,
                            response.badDebtErrorMessage,
                            response.isRegistered,
                            response.registrationErrorMessage,
                            false
                    )
                    v_bad_debts_error.visibility = View.VISIBLE
                }
                hideLoadingView()
            }
        })
    }

    // Creates the list on first use and then appends the account. The total is the contract price
    // times the count, for example a price of 150 with 3 accounts shows "450".
    override fun onAccountSelected(account: String) {
        if (selectedAccounts == null) {
            selectedAccounts = ArrayList()
        }

        selectedAccounts!!.add(account)
        // Enables Continue only when the party ID has already passed the eligibility check.
        if (!btn_continue.isEnabled && et_plan_partyids_list.isSelected) {
            btn_continue.isEnabled = true
        }

        if (!selectedAccounts!!.isEmpty()) {
            tv_item_shop_price.text = (selectedContract.price!!.toInt() * selectedAccounts!!.size).toString()
        }
    }

    // Removing the last account disables Continue. The total then becomes price × 0, so "0" is
    // shown.
    override fun onAccountUnSelected(account: String) {
        selectedAccounts!!.remove(account)
        if (selectedAccounts!!.isEmpty()) {
            btn_continue.isEnabled = false
        }
        tv_item_shop_price.text = (selectedContract.price!!.toInt() * selectedAccounts!!.size).toString()
    }

    // Reloads only the account numbers. The party IDs are not fetched again.
    override fun retry() {
        super.retry()
        loadNewAccounts()
    }

    // Updates the allowances, the unit price and the total for the chosen contract. The contract
    // list is refreshed so its items redraw for the new selection.
    override fun onContractClick(selectedContract: Contract?) {
        this.selectedContract = selectedContract!!
        (lv_plan_info_list.adapter as ShopPlanInfoAdapter).allowancesList = this.selectedContract.atgProductAllowance!!
        (lv_plan_info_list.adapter as ShopPlanInfoAdapter).notifyDataSetChanged()
        tv_plan_price.text = this.selectedContract.price.toString()
        if (rc_contract_list.adapter != null) {
            rc_contract_list.adapter!!.notifyDataSetChanged()
        }

        // With no accounts selected, the total falls back to one unit of the contract price, for
        // example 150 shows "150".
        if (selectedAccounts != null && !selectedAccounts!!.isEmpty()) {
            tv_item_shop_price.text = (selectedContract.price!!.toInt() * selectedAccounts!!.size).toString()
        } else {
            tv_item_shop_price.text = this.selectedContract.price!!.toInt().toString()
        }
    }

    // Drops the reference to the party ID dialog when the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        partiesIDDialogFragment = null
    }
}
