/*
 * Collects a shop delivery address in a form, checks it as the user types, and hands it back to
 * the calling screen as an activity result. onCreate injects dependencies, obtains
 * ShopAddAddressViewModel and asks it for a map of emirate names to values, which feeds the
 * emirate dropdown. The text watchers set up in initView call validateEntryData, which is the only
 * code that turns btn_continue on. The continue button builds an AddressInfo, returns it under
 * "SHOP_USER_ADDRESS" with RESULT_OK and finishes; onDestroy releases the map and the dropdown.
 */
package ae.quavivik.smb.screens.shop.add_address

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.requests.AddressInfo
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.CategoryDropdownMenu
import ae.quavivik.smb.screens.customviews.adapters.CategoryDropdownAdapter

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_shop_add_address.*

class ShopAddAddressActivity : BaseActivityWithDagger() {
    // Set by AndroidInjection.inject in onCreate; reading it before that throws
    // UninitializedPropertyAccessException.
    lateinit var viewModelFactory: ViewModelFactory
    // Maps each emirate name shown in the dropdown to the value passed as the ninth AddressInfo
    // argument; null until getEmirates succeeds and again after onDestroy.
    var emiratesList: HashMap<String, String>? = null
    var emiratesDropList: CategoryDropdownMenu? = null
    lateinit var shopAddAddressViewModel: ShopAddAddressViewModel

    override fun getLayoutId() = R.layout.activity_shop_add_address
    override fun isLoadingHideContent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProviders call, because that call reads the lateinit
        // viewModelFactory.
        AndroidInjection.inject(this)
        shopAddAddressViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ShopAddAddressViewModel::class.java)

        loadEmiratesCities()
    }

    fun loadEmiratesCities() {
        shopAddAddressViewModel.getEmirates().observe(this,
            object : LiveDataObserver<HashMap<String, String>>(this@ShopAddAddressActivity) {
                override fun onSuccess(t: HashMap<String, String>?) {
                    emiratesList = t

                    // Only the keys are listed, in HashMap iteration order, so the dropdown order
                    // is not alphabetical or otherwise fixed.
                    val dropdownEmirates = emiratesList!!.map { it.key }.toCollection(ArrayList<String>())
                    // The dropdown is created lazily on the first tap on the emirate field
                    et_emirate.setOnClickListener {
                        // The null check makes every later tap reuse the same popup and listener
                        // instead of building a new one.
                        if (emiratesDropList == null) {
                            emiratesDropList = CategoryDropdownMenu(this@ShopAddAddressActivity, dropdownEmirates)
                            emiratesDropList!!.categorySelectedListener = object :
                                CategoryDropdownAdapter.CategorySelectedListener {
                                override fun onMenuItemSelected(position: Int, entryName: String) {
                                    // setText changes et_emirate, which fires entryWatcher, so
                                    // picking an emirate can enable the button once the other
                                    // required fields are filled.
                                    emiratesDropList!!.dismiss()
                                    et_emirate.setText(entryName)
                                }
                            }
                        }
                        emiratesDropList!!.showAsDropDown(tl_emirates)
                    }

                    hideLoadingView()
                }
            })
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.shop_add_address_title)

        val entryWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Calls validateEntryData only when all five required fields are non-blank;
                // et_landmark shares this watcher but is not part of the check, so an empty
                // landmark never blocks the button.
                if ((!et_recipient.text!!.isBlank())
                    && (!et_office_no.text!!.isBlank())
                    && (!et_address.text!!.isBlank())
                    && (!et_street.text!!.isBlank())
                    && (!et_emirate.text!!.isBlank())
                ) {
                    validateEntryData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        val poboxWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example: "1234" has length 4, so the error clears and validation runs; "12" has
                // length 2, so the error shows and the button is turned off.
                if (s!!.toString().length in 3..6) {
                    tl_pobox.isErrorEnabled = false
                    // validateEntryData also applies the length and prefix rules, so the button
                    // stays disabled while they fail.
                    validateEntryData()
                } else {
                    tl_pobox.isErrorEnabled = true
                    tl_pobox.error = getString(R.string.integration_pobox_invalid)
                    btn_continue.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        val mobileWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example: "0501234567" has ten characters and starts with "05", so it passes;
                // "501234567" has nine characters and fails.
                if (s!!.toString().length == 10 && s.toString().startsWith("05")) {
                    tl_mobile.isErrorEnabled = false
                    validateEntryData()
                } else {
                    tl_mobile.isErrorEnabled = true
                    tl_mobile.error = getString(R.string.error_shop_mobile)
                    btn_continue.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        et_recipient.addTextChangedListener(entryWatcher)
        et_office_no.addTextChangedListener(entryWatcher)
        et_address.addTextChangedListener(entryWatcher)
        et_landmark.addTextChangedListener(entryWatcher)
        et_street.addTextChangedListener(entryWatcher)
        et_emirate.addTextChangedListener(entryWatcher)

        et_mobile.addTextChangedListener(mobileWatcher)
        et_pobox.addTextChangedListener(poboxWatcher)

        rb_terms_button.setOnClickListener {
            // Each tap flips the selected state of the terms button.
            if (rb_terms_button.isSelected) {
                rb_terms_button.isSelected = false
            } else {
                rb_terms_button.isSelected = true
            }

        }

        btn_continue.setOnClickListener {

            // The emirate value is looked up with the text of et_emirate as the key, so the !!
            // throws unless that text exactly matches a key of emiratesList.
            val shopUserAddress = AddressInfo(
                "-1",
                et_recipient.text.toString(),
                et_mobile.text.toString(),
                et_office_no.text.toString(),
                et_address.text.toString(),
                et_street.text.toString(),
                et_pobox.text.toString(),
                et_emirate.text.toString(),
                emiratesList!![et_emirate.text.toString()]!!, true
            )

            val returnIntent = Intent()
            // The caller reads the address back under this key; putExtra accepts it only because
            // AddressInfo is Serializable or Parcelable.
            returnIntent.putExtra("SHOP_USER_ADDRESS", shopUserAddress)
            setResult(Activity.RESULT_OK, returnIntent)

            finish()
        }
    }

    // Enables the continue button only when every required field is filled and valid
    private fun validateEntryData() {
        // Example: recipient "A", mobile "0501234567", pobox "123" and the other three fields
        // non-blank enable the button; a pobox of "1234567" (length 7) disables it.
        if ((!et_recipient.text!!.isBlank())
            && (et_mobile.text!!.toString().length == 10 && et_mobile.text!!.toString().startsWith("05"))
            && (!et_pobox.text!!.isBlank() && et_pobox.text!!.toString().length in 3..6)
            && (!et_office_no.text!!.isBlank())
            && (!et_address.text!!.isBlank())
            && (!et_street.text!!.isBlank())
            && (!et_emirate.text!!.isBlank())
        ) {
            btn_continue.isEnabled = true
        } else {
            btn_continue.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The categories list is cleared through the popup's own reference, and both fields are
        // then set to null, so no code can reach the old data after the screen is gone.
        emiratesList?.clear()
        emiratesList = null
        emiratesDropList?.categories?.clear()
        emiratesDropList = null
    }
}
