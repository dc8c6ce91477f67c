/*
 * Shows the user's saved delivery addresses for a shop cart item, collects an e-mail and a billing
 * language, and hands the completed item on to the cart screen. The cart item arrives as a
 * parcelable extra in onCreate. Addresses load through the view model into a ShopAddressAdapter.
 * List taps, confirmed deletes and results from the add-address screen all update the shared
 * addresses list, selectedAddress and the adapter's selectedIndex. Each input change ends in
 * validateCompilation, which can only enable the continue button; the e-mail watcher and removal
 * of the selected address are what disable it. The add-address link is hidden once three or more
 * addresses exist.
 */
package ae.quavivik.smb.screens.shop.addresses

import ae.quavivik.smb.R
import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopCartItemModel
import ae.quavivik.smb.data.models.remote.requests.AddressInfo
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.CategoryDropdownMenu
import ae.quavivik.smb.screens.customviews.adapters.CategoryDropdownAdapter
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressActivity
import ae.quavivik.smb.screens.shop.addresses.adapter.ShopAddressAdapter
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.Dialogs

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter

import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shop_user_addresses.*

class ShopUserAddressesActivity : BaseActivityWithDagger(), ShopAddressAdapter.OnAddressDeleteListener, AdapterView.OnItemClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_shop_user_addresses
    }

    override fun isLoadingHideContent(): Boolean {
        return true
    }

    @Inject
    lateinit var viewModelFactory : ViewModelFactory
    lateinit var shopAddressesViewModel : ShopAddressesViewModel

    lateinit var cartItemModel: ShopCartItemModel
    var languageDropMenu: CategoryDropdownMenu? = null
    // Index into the R.array.language strings. The continue handler compares the billing field's
    // text with this entry to choose "EN"; any other text becomes "AR".
    private var LANGUAGE_ENGLISH = 0
    private val LANGUAGE_ARABIC = 1
    // Request code that ties the add-address screen's result back to onActivityResult.
    private val REQUEST_CODE_ADD_NEW_ADDRESS = 16
    var addresses: ArrayList<AddressInfo>? = null
    var selectedAddress: AddressInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both !! calls throw if the extra is missing. The item is read before super.onCreate, so
        // cartItemModel is already set before any base-class setup runs.
        cartItemModel = intent.extras!!.getParcelable("SHOP_CART_ITEM")!!
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        shopAddressesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopAddressesViewModel::class.java)
        loadAddresses()
        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopDeliveryAddressScreen)

    }

    fun loadAddresses(){
        // A non-empty result builds the adapter and hides the add link at three or more addresses.
        // A null or empty result shows the link and hides the border. With one or two addresses
        // the visibility is left as it was.
        shopAddressesViewModel.getAddresses().observe(this, object : LiveDataObserver<ArrayList<AddressInfo>>(this) {
            override fun onSuccess(data: ArrayList<AddressInfo>?) {
                this@ShopUserAddressesActivity.addresses = data
                if(data != null && !data.isEmpty())
                {
                    lv_address.adapter = ShopAddressAdapter(addresses!!, this@ShopUserAddressesActivity)
                    if((addresses!!.size) >= 3){
                        v_border.visibility = View.GONE
                        tv_add_address.visibility = View.GONE
                    }
                }
                else{
                    v_border.visibility = View.GONE
                    tv_add_address.visibility = View.VISIBLE
                }
                hideLoadingView()
            }
        })
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.shop_total_due)
        lv_address.onItemClickListener = this
        // The price string is parsed to a double and truncated to an int, then multiplied by the
        // number of selected accounts. For example, "49.9" with 2 accounts gives 49 * 2 = 98.
        tv_item_shop_price.setText(((cartItemModel.price!!.toDouble().toInt()) * cartItemModel.selectedAccounts!!.size).toString())

        btn_continue.setOnClickListener { view ->
            cartItemModel.email = et_email_address.text.toString()
            // Only an exact match with entry 0 of the language array counts as English. This works
            // because the field is filled from the same array by the dropdown.
            if(et_biling_lang.text.toString() == resources.getStringArray(R.array.language)[LANGUAGE_ENGLISH]){
                cartItemModel.billingLang = "EN"
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopBillingLangEnglishSelected)

            }
            else {
                cartItemModel.billingLang = "AR"
                SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopBillingLangArabicSelected)
            }
            // The button is enabled only by validateCompilation, which requires a non-null
            // selection, and it is disabled again when the selected address is removed.
            cartItemModel.addressInfo = selectedAddress
            var b  = Bundle()
            b.putParcelable("SHOP_CART_ITEM", cartItemModel)
            ActivitySwipeHandler.openActivityWithBundle(this, ShopCartActivity::class.java, b, false)
        }

        tv_add_address.setOnClickListener {
            ActivitySwipeHandler.openActivityForResult(this, ShopAddAddressActivity::class.java, false, REQUEST_CODE_ADD_NEW_ADDRESS)
        }

        et_biling_lang.setOnClickListener { view ->
            if(languageDropMenu == null) {
                languageDropMenu = CategoryDropdownMenu(this, resources.getStringArray(R.array.language).toCollection(ArrayList()))
                languageDropMenu!!.setCategorySelectedListener(object : CategoryDropdownAdapter.CategorySelectedListener {
                    override fun onMenuItemSelected(itemIndex: Int, item: String) {
                        languageDropMenu!!.dismiss()
                        et_biling_lang.setText(item)
                        validateCompilation()
                    }
                })
            }
            languageDropMenu!!.showAsDropDown(et_biling_lang)
        }

        et_email_address.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // A valid address clears the error and calls validateCompilation, which also
                // rechecks the language and the selection. An invalid address shows the error and
                // always disables continue.
                if(s.toString().length > 0 && android.util.Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()){
                    tl_email_address.isErrorEnabled = false
                    validateCompilation()
                }
                else{
                    tl_email_address.isErrorEnabled = true
                    tl_email_address.error = getString(R.string.shop_invalid_email)
                    btn_continue.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    // Enables continue once billing language, e-mail and an address are all set
    fun validateCompilation(){
        // It returns early without disabling the button. Turning the button off is left to the
        // e-mail watcher and to removeAddress.
        if(et_biling_lang.text!!.isBlank() || et_email_address.text!!.isBlank() || selectedAddress == null
                || !android.util.Patterns.EMAIL_ADDRESS.matcher(et_email_address.text.toString()).matches())
            return

        btn_continue.isEnabled = true
    }

    override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        (lv_address.adapter as ShopAddressAdapter).selectedIndex = position
        selectedAddress = (lv_address.adapter as ShopAddressAdapter).addresses.get(position)
        (lv_address.adapter as ShopAddressAdapter).notifyDataSetChanged()
        validateCompilation()
    }

    override fun onDeleteAddressClikcted(addressId: String, addressIndex: Int) {
        if(addressId != null) {
            // The server delete runs only after the user confirms. On success the local list is
            // trimmed and the add link is reshown: with no addresses left the border is hidden,
            // and with fewer than three the link is shown again.
            Dialogs.showQuestionDialog(this, getString(R.string.dialog_title_message), "Are you sure you want to delete this address?", false,
                    getString(R.string.delete), Runnable {
                shopAddressesViewModel.deleteAddresses(addressId).observe(this, object : LiveDataObserver<String>(this) {
                    override fun onSuccess(data: String?) {
                        removeAddress(addressIndex)
                        if(addresses!!.isEmpty())
                        {
                            v_border.visibility = View.GONE
                            tv_add_address.visibility = View.VISIBLE
                        }
                        else if(addresses!!.size < 3){
                            tv_add_address.visibility = View.VISIBLE
                        }
                        hideLoadingView()
                    }
                })
            }, getString(R.string.cancel_btn_txt), null).show()
        }
        else{
            removeAddress(addressIndex)
        }

    }

    // Removing the selected address unselects it; the highlight follows the selected address.
    private fun removeAddress(addressIndex: Int) {
        val adapter = lv_address.adapter as ShopAddressAdapter
        // removeAt returns the removed element, and the reference check with === tells whether the
        // current selection itself was deleted.
        if (adapter.addresses.removeAt(addressIndex) === selectedAddress) {
            selectedAddress = null
            btn_continue.isEnabled = false
        }
        // The highlight is recomputed by reference, giving -1 when nothing is selected. For
        // example, with [A, B, C] and C selected at index 2, removing index 0 moves the highlight
        // to index 1.
        adapter.selectedIndex = adapter.addresses.indexOfFirst { it === selectedAddress }
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE_ADD_NEW_ADDRESS && resultCode == Activity.RESULT_OK)
        {
            // A newly added address becomes the selection straight away.
            selectedAddress = data!!.getExtras()!!.getParcelable<AddressInfo>("SHOP_USER_ADDRESS") as AddressInfo
            if(addresses == null)
                addresses = ArrayList<AddressInfo>()
            // If the first load returned an empty or null list, no adapter exists yet, so one is
            // created here around the addresses list.
            if(lv_address.adapter == null)
                lv_address.adapter = ShopAddressAdapter(addresses!!, this)
            addresses!!.add(selectedAddress!!)
            (lv_address.adapter as ShopAddressAdapter).selectedIndex = (lv_address.adapter as ShopAddressAdapter).addresses.indexOf(selectedAddress!!)
            if(addresses!!.size >= 3)
            {
                v_border.visibility = View.GONE
                tv_add_address.visibility = View.GONE
            }
            (lv_address.adapter as BaseAdapter).notifyDataSetChanged()
            // This enables continue only if the e-mail and language were already valid, because
            // the selection was just set above.
            validateCompilation()
            SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopDeliveryAddressAdded)
        }
    }
}
