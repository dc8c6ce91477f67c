/*
 * Lets the user pick a party ID, checks whether that party may buy, loads its accounts into a
 * two-column grid and collects the accounts the user ticks for an add-on purchase. onCreate reads
 * the shop item from the intent, builds the view model and asks for the party list; a single party
 * is applied at once, while several are offered through an option dialog. The adapter's selection
 * callbacks keep selectedAccounts, the shown total price and the Continue button in step. Search
 * filters the loaded list through the view model, clearing it restores the full list, and Continue
 * packs everything into a cart item for the cart screen.
 */
package ae.quavivik.smb.screens.shop.addon_accounts_selection

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopCartItemModel
import ae.quavivik.smb.data.models.other.ShopItemCategory
import ae.quavivik.smb.data.models.other.ShopItemModel
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.EditTextWithClear
import ae.quavivik.smb.screens.customviews.dropdown_dialog.OptionListDialogFragment
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity
import ae.quavivik.smb.screens.shop.details.mobile_plan.adapter.ShopPlansAccountSelectionAdapter
import ae.quavivik.smb.screens.shop.details.mobile_plan.listeners.OnAccountSelectionListener
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import dagger.android.AndroidInjection

import java.util.ArrayList
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_shop_addon_accounts_selection.*

class ShopAddonAccountsSelectionActivity : BaseActivityWithDagger(), OnAccountSelectionListener {

    // Filled by AndroidInjection.inject in onCreate, which runs before the view model is
    // requested, so the factory is set by the time ViewModelProviders uses it.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Assigned before super.onCreate so it is already set for anything the base class runs during
    // creation; initView reads its price and frequency.
    lateinit var shopAddonModel: ShopItemModel

    // Null until the first account is ticked, then holds the ticked account strings in tick order;
    // its size times the unit price gives the shown total.
    var selectedAccounts: ArrayList<String>? = null
        private set

    // Full account list of the current party; search filters against it and clearing the search
    // puts it back. While it is null, typed search text is ignored.
    var accounts: ArrayList<String>? = null

    // Required by OnAccountSelectionListener; this screen works with the String overload further
    // down.
    override fun onAccountSelected(account: LinkedAccount) {
        // do nothing
    }

    // Built only when the party list has more than one entry; while it is null, tapping the party
    // field does nothing.
    private var partiesIDDialogFragment: OptionListDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        shopAddonModel = intent.getParcelableExtra("SHOP_ITEM")
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        shopAccountSelectionViewModel = ViewModelProviders.of(
                this@ShopAddonAccountsSelectionActivity,
                viewModelFactory
        )[ShopAccountSelectionViewModel::class.java]
        // Starts the party lookup, which in turn drives the eligibility check and account loading.
        showPartiesId()

        SMBApplication.getInstance()
                .fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopAddonChooseAccountsScreen)
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.title_shop)
        // The price string is parsed to a Double and truncated, so "49.99" shows as 49 and "25.0"
        // as 25.
        tv_item_shop_price.text =
                shopAddonModel.price!!.toDouble().toInt().toString()

        tv_item_shop_unit.text = getString(R.string.price_per, shopAddonModel.frequency)

        et_plan_partyids_list.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (partiesIDDialogFragment != null)
                    partiesIDDialogFragment!!.show(supportFragmentManager, null)
            }
        })

        // Switches the adapter into showMoreMode and hides the button for good; clearing
        // isSelected stops the search handlers from showing it again.
        btn_show_all.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (lv_addon_accounts_list.adapter != null) {
                    btn_show_all.isSelected = false
                    btn_show_all.visibility = View.GONE
                    (lv_addon_accounts_list.adapter as ShopPlansAccountSelectionAdapter).showMoreMode = true
                    lv_addon_accounts_list.adapter!!.notifyDataSetChanged()
                }
            }
        })

        btn_continue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Continue is enabled only from onAccountSelected right after an account is added,
                // so selectedAccounts is set when this runs. The party ID is taken from the
                // field's text.
                val shopCartItemModel = ShopCartItemModel(
                        ShopItemCategory.ADD_ON,
                        et_plan_partyids_list.text.toString(),
                        shopAddonModel.productName!!,
                        shopAddonModel.recurring,
                        shopAddonModel.frequency,
                        shopAddonModel.productCode!!,
                        shopAddonModel.price!!,
                        selectedAccounts!!,
                        null,
                        null,
                        null,
                        shopAddonModel.productType,
                        shopAddonModel.ratePlanId,
                        true
                )
                val bundle = Bundle()
                // The cart screen receives the item under the "SHOP_CART_ITEM" key.
                bundle.putParcelable("SHOP_CART_ITEM", shopCartItemModel)
                ActivitySwipeHandler.openActivityWithBundle(
                        this@ShopAddonAccountsSelectionActivity,
                        ShopCartActivity::class.java,
                        bundle,
                        true
                )
            }
        })

        lv_addon_accounts_list.setHasFixedSize(true)
        // Accounts are laid out two per row.
        lv_addon_accounts_list.layoutManager = GridLayoutManager(this, 2)

        // Tapping the clear icon restores the full account list.
        et_search.setOnClearListener(object : EditTextWithClear.OnClearListener {
            override fun onClean() {
                onClearSearchText()
            }
        })

        et_search.setLeftDrawable(R.drawable.ic_magniglass_small)

        // The clear icon stays hidden until some text is typed.
        et_search.hideClearIcon()

        // Empty text restores the full list and shows Show all again if the list was never
        // expanded; other text hides Show all and filters, but only once accounts have loaded.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    et_search.hideClearIcon()
                    onClearSearchText()

                    if (btn_show_all.isSelected) {
                        btn_show_all.visibility = View.VISIBLE
                    }
                } else {
                    if (accounts != null) {
                        if (btn_show_all.visibility == View.VISIBLE) {
                            btn_show_all.visibility = View.GONE
                        }

                        et_search.addClearIcon()
                        search(p0.toString())
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    // With exactly one party it fills and locks the field, then checks eligibility and loads
    // accounts; with several it builds the picker dialog; with a null or empty list nothing
    // happens and the field stays empty.
    private fun showPartiesId() {
        shopAccountSelectionViewModel.getParties()
            .observe(this, object :LiveDataObserver<ArrayList<String>>(this){
                override fun onSuccess(response: ArrayList<String>?) {
                    // For example ["P1"] takes this branch, while ["P1", "P2"] goes to the dialog
                    // branch.
                    if (!response.isNullOrEmpty() && response.size == 1) {
                        et_plan_partyids_list.setText(response[0])
                        checkPartyIdEligibility(response[0])
                        loadAccounts(response[0])
                        et_plan_partyids_list.isEnabled = false
                    } else if (!response.isNullOrEmpty()) {
                        val partyTypeList = response
                        val title = getString(R.string.party_id)
                        partiesIDDialogFragment = OptionListDialogFragment.newInstance(
                            title,
                            partyTypeList,
                            false
                        )
                        partiesIDDialogFragment!!.selectedOptionListener = object :
                            OptionListDialogFragment.SelectedOptionListener {
                            // Picking a party resets all state tied to the previous one before the
                            // new check and load start: the selection, Continue, the eligibility
                            // flag on the field and the price. Only the first chosen option is
                            // used.
                            override fun onDoneButtonClicked(selectionOption: ArrayList<String>) {

                                // The list is cleared rather than set to null, so
                                // onAccountUnSelected can still dereference it.
                                if (selectedAccounts != null) {
                                    if (selectedAccounts!!.isNotEmpty()) {
                                        selectedAccounts!!.clear()
                                    }
                                }

                                btn_continue.isEnabled = false
                                // Resetting the flag first keeps a previous party's pass from
                                // enabling Continue before the new check answers.
                                et_plan_partyids_list.isSelected = false
                                tv_item_shop_price.text =
                                        shopAddonModel.price!!.toDouble().toInt().toString()

                                et_plan_partyids_list.setText(selectionOption[0])

                                checkPartyIdEligibility(selectionOption[0])

                                loadAccounts(selectionOption[0])

                                partiesIDDialogFragment!!.dismiss()
                            }
                        }
                    }

                }

            })

    }

    // Does nothing until an adapter and a loaded list both exist; then the adapter is handed the
    // full list again.
    private fun onClearSearchText() {
        if (lv_addon_accounts_list.adapter != null) {
            if (accounts != null) {
                (lv_addon_accounts_list.adapter as ShopPlansAccountSelectionAdapter).accounts = accounts!!
                lv_addon_accounts_list.adapter!!.notifyDataSetChanged()

                if (btn_show_all.isSelected) {
                    btn_show_all.visibility = View.VISIBLE
                }
            }
        }
    }

    // Filtering runs in the view model against the full list; on ERROR the grid keeps whatever it
    // showed before.
    fun search(searchWord: String) {
        shopAccountSelectionViewModel.search(searchWord, accounts!!)
                .observe(this, object : Observer<DataObserverCallback<ArrayList<String>>> {
                    override fun onChanged(t: DataObserverCallback<ArrayList<String>>?) {
                        when (t!!.intgrationStatusEnum) {
                            IntgrationStatusEnum.SUCCESS -> {
                                (lv_addon_accounts_list.adapter as ShopPlansAccountSelectionAdapter)
                                        .accounts = t.data!!
                                lv_addon_accounts_list.adapter!!.notifyDataSetChanged()
                            }
                            IntgrationStatusEnum.ERROR -> {

                            }
                        }
                    }
                })
    }

    // On success the full list is stored and a new adapter replaces the old one. Show all appears
    // at 12 or more accounts, the same 12 given to the adapter: 12 accounts show the button, 11
    // hide it. On ERROR the error view shows the returned message.
    fun loadAccounts(partyID: String) {
        shopAccountSelectionViewModel.getAccounts(partyID)
                .observe(this, object : Observer<DataObserverCallback<ArrayList<String>>> {
                    override fun onChanged(t: DataObserverCallback<ArrayList<String>>?) {
                        when (t!!.intgrationStatusEnum) {
                            IntgrationStatusEnum.SUCCESS -> {

                                accounts = t.data!!

                                if (accounts!!.size >= 12) {
                                    btn_show_all.isSelected = true
                                    btn_show_all.visibility = View.VISIBLE
                                } else {
                                    btn_show_all.isSelected = false
                                    btn_show_all.visibility = View.GONE
                                }

                                lv_addon_accounts_list.adapter = ShopPlansAccountSelectionAdapter(
                                    t.data!!,
                                    12,
                                    false,
                                    this@ShopAddonAccountsSelectionActivity
                                )
                            }
                            IntgrationStatusEnum.ERROR -> {
                                showErrorView(t.message)
                            }
                        }
                    }
                })
    }

    // Assigned in onCreate before showPartiesId, the first method that uses it.
    lateinit var shopAccountSelectionViewModel: ShopAccountSelectionViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_addon_accounts_selection
    }

    // A party in bad debt or not registered blocks Continue and shows both flags and their
    // messages in the error view. Otherwise the party field's isSelected is set, which is the flag
    // onAccountSelected checks before enabling Continue. The loading view is hidden in both cases.
    fun checkPartyIdEligibility(partyID: String) {
        shopAccountSelectionViewModel.checkPartyIdEligibility(partyID)
            .observe(this, object : LiveDataObserver<ShopBadDebtResponse>(this@ShopAddonAccountsSelectionActivity) {
                override fun onSuccess(response: ShopBadDebtResponse?) {
                    if (response!!.isBadDebt || !response.isRegistered) {
                        et_plan_partyids_list.isSelected = false
                        btn_continue.isEnabled = false

                        v_bad_debts_error.setData(
                            response.isBadDebt,
                            response.badDebtErrorMessage,
                            response.isRegistered,
                            response.registrationErrorMessage,
                            false
                        )

                        v_bad_debts_error.visibility =
                            View.VISIBLE
                    } else {
                        et_plan_partyids_list.isSelected = true

                        if (v_bad_debts_error.visibility == View.VISIBLE) {
                            v_bad_debts_error.visibility =
                                View.GONE
                        }
                    }

                    hideLoadingView()
                }
            })
    }

    // The list is created on the first tick. Continue turns on only if the party passed the
    // eligibility check. The total is unit price times count: price "25.0" with 3 accounts shows
    // 75.
    override fun onAccountSelected(account: String) {
        if (selectedAccounts == null) {
            selectedAccounts = ArrayList()
        }

        selectedAccounts!!.add(account)

        if (!btn_continue.isEnabled) {
            if (et_plan_partyids_list.isSelected) {
                btn_continue.isEnabled = true
            }
        }

        tv_item_shop_price.text =
                (shopAddonModel.price!!.toDouble().toInt() * selectedAccounts!!.size).toString()
    }

    // Continue turns off when the last account is removed. The price is recalculated only while
    // some accounts remain, so removing the last one leaves the one-account total, which equals
    // the unit price shown at the start.
    override fun onAccountUnSelected(account: String) {
        selectedAccounts!!.remove(account)

        if (selectedAccounts!!.isEmpty()) {
            btn_continue.isEnabled = false
        }

        if (!selectedAccounts!!.isEmpty()) {
            tv_item_shop_price.text =
                    (shopAddonModel.price!!.toDouble().toInt() * selectedAccounts!!.size).toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the reference to the dialog once the screen is destroyed.
        if (partiesIDDialogFragment != null) {
            partiesIDDialogFragment = null
        }
    }
}
