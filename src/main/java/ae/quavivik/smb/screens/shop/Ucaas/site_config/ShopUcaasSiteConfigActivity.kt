/*
 * Collects the site setup for the cart item passed in under the "SHOP_ITEM" extra: a domain name
 * with a category, an internet username, a main site contact, an optional technical contact and a
 * billing email. The email and mobile fields are checked locally as the user types. The domain and
 * username are checked by the server through the view model when their field loses focus. Each
 * field's selected flag records that it passed, and validateEntryData combines these flags into
 * the continue button's enabled state. On continue, the contacts are submitted; on success the
 * entered values are written into the cart model, which is forwarded to ShopUcaasCartActivity.
 */
package ae.quavivik.smb.screens.shop.Ucaas.site_config

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.data.models.other.ShopUcaasSiteContactModel
import ae.quavivik.smb.data.models.remote.requests.UCaasContact
import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.dropdown_dialog.OptionListDialogFragment
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasDomainGuideFragment
import ae.quavivik.smb.screens.shop.carts.internet_bundle.ShopUcaasCartActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.arch.lifecycle.ViewModelProviders
import android.content.res.ColorStateList
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_shop_ucaas_site_config.*

class ShopUcaasSiteConfigActivity : BaseActivityWithDagger() {
    // Injected by AndroidInjection.inject in onCreate, so it is only usable after that call; it
    // builds the view model below.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    // Holds the LiveData calls used here: domain list, domain and username checks, and contact
    // submission.
    lateinit var shopUcaasSiteConfigViewModel: ShopUcaasSiteConfigViewModel
    // Created on the first tap of the domain info text and reused for later taps, so the guide is
    // built only once.
    var domainGuideFragment: ShopUcaasDomainGuideFragment? = null
    // When set, getDomains shows this dialog again instead of requesting the domain list.
    var domainsListDialog: OptionListDialogFragment? = null
    // Read from the intent in onCreate, shown in the price and unit labels, filled in after a
    // successful submit, and passed on under the same "SHOP_ITEM" key.
    lateinit var shopCartModel: ShopUcaasCartModel

    override fun getLayoutId(): Int {
        return 2131558465
    }

    // The cart model is read before super.onCreate because initView reads it, so it must exist
    // before anything that may run initView. If the extra is missing, the cast of null to the
    // non-null type fails here.
    override fun onCreate(savedInstanceState: Bundle?) {
        shopCartModel = intent.getParcelableExtra("SHOP_ITEM") as ShopUcaasCartModel
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // This must follow the injection call, because the factory is lateinit and would be unset
        // before it.
        shopUcaasSiteConfigViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopUcaasSiteConfigViewModel::class.java)
        // Requests the domain list as soon as the screen starts; tapping the category field
        // repeats this through the same method.
        getDomains()
    }

    // Wires every input to the shared selected-flag scheme, so continue is enabled only once each
    // required field has been marked valid.
    override fun initView() {
        super.initView()
        setToolBarTitle(2131755519)
        tv_item_shop_price.text = shopCartModel.shopItem.price
        // The frequency is formatted into a string resource, so the unit label depends on that
        // resource having a placeholder.
        tv_item_shop_unit.text = getString(2131755093, shopCartModel.shopItem.frequency)
        tv_domain_info.setOnClickListener {
            if (domainGuideFragment == null)
                domainGuideFragment = ShopUcaasDomainGuideFragment.newInstance()
            domainGuideFragment!!.show(supportFragmentManager, null)
        }
        et_domain_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit to the domain name clears its validated state and disables continue. It
                // stays off until the server check that follows focus loss passes again.
                et_domain_name.isSelected = false
                btn_continue.isEnabled = false
            }

        })
        // Leaving a non-empty domain field starts a server check of the name together with the
        // current category text. Leaving it empty starts nothing, so the field stays unselected
        // and continue stays off.
        et_domain_name.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (et_domain_name.text!!.isNotEmpty())
                    validateDomain(et_domain_name.text.toString(), et_domain_category.text.toString())
            }
        }
        et_internet_user.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Mirrors the domain field: any edit clears the username's validated flag until the
            // server check passes again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                et_internet_user.isSelected = false
                btn_continue.isEnabled = false
            }

        })
        // As with the domain, only a non-empty username is sent for checking when focus leaves the
        // field.
        et_internet_user.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (et_internet_user.text!!.isNotEmpty())
                    validateUsername(et_internet_user.text.toString())
            }
        }
        // Tapping the category either reshows the held dialog or fetches the domain list again,
        // through getDomains.
        et_domain_category.setOnClickListener {
            getDomains()
        }
        // When checked, the technical contact section is hidden and no longer required. The
        // overall check is re-run because the set of required fields has just changed.
        switch_site_contact.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tv_head_tech_site_contact.visibility = View.GONE
                li_tech_site_contect.visibility = View.GONE
            } else {
                tv_head_tech_site_contact.visibility = View.VISIBLE
                li_tech_site_contect.visibility = View.VISIBLE
            }
            validateEntryData()
        }
        // The main and technical sections hold children with the same ids, so each lookup is
        // scoped to its container to reach the right field. Name fields have no format rule; any
        // change just re-runs the overall check.
        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEntryData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEntryData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Typing a valid address clears the error and marks the field valid. Typing an invalid
            // one only unselects it and disables continue; the error text itself is set only by
            // the focus listener below.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Both a non-empty string and a full match of Android's EMAIL_ADDRESS pattern are
                // required, so a partial address such as "a@b" fails.
                if (li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString().isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString()).matches()) {
                    li_main_site_contect.findViewById<TextInputLayout>(R.id.tl_email).isErrorEnabled = false
                    li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected = true
                    validateEntryData()
                } else {
                    li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected = false
                    btn_continue.isEnabled = false
                }
            }

        })
        // When focus leaves a valid address, nothing happens; otherwise the error is shown and
        // continue is disabled.
        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString().isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString()).matches()) return@setOnFocusChangeListener
                li_main_site_contect.findViewById<TextInputLayout>(R.id.tl_email).isErrorEnabled = true
                li_main_site_contect.findViewById<TextInputLayout>(R.id.tl_email).error = getString(2131755348)
                btn_continue.isEnabled = false
            }
        }
        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A mobile number passes only at exactly 10 characters starting with "05". For
                // example, "0501234567" passes, while "501234567" (9 characters) and "0601234567"
                // fail.
                if (li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().length == 10 && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().startsWith("05")) {
                    li_main_site_contect.findViewById<TextInputLayout>(R.id.tl_mobile).isErrorEnabled = false
                    li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected = true
                    validateEntryData()
                } else {
                    li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected = false
                    btn_continue.isEnabled = false
                }
            }

        })
        // Same rule as the text watcher, rechecked when focus leaves; an invalid number shows the
        // mobile error and disables continue.
        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().length == 10 && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().startsWith("05")) return@setOnFocusChangeListener
                li_main_site_contect.findViewById<TextInputLayout>(R.id.tl_mobile).isErrorEnabled = true
                li_main_site_contect.findViewById<TextInputLayout>(R.id.tl_mobile).error = getString(2131755349)
                btn_continue.isEnabled = false
            }
        }

        // The technical contact fields repeat the main contact's rules inside their own container.
        // validateEntryData only counts them while the switch is off.
        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEntryData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEntryData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString().isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString()).matches()) {
                    li_tech_site_contect.findViewById<TextInputLayout>(R.id.tl_email).isErrorEnabled = false
                    li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected = true
                    validateEntryData()
                } else {
                    li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected = false
                    btn_continue.isEnabled = false
                }
            }

        })
        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString().isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.toString()).matches()) return@setOnFocusChangeListener
                li_tech_site_contect.findViewById<TextInputLayout>(R.id.tl_email).isErrorEnabled = true
                li_tech_site_contect.findViewById<TextInputLayout>(R.id.tl_email).error = getString(2131755348)
                btn_continue.isEnabled = false
            }
        }
        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().length == 10 && li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().startsWith("05")) {
                    li_tech_site_contect.findViewById<TextInputLayout>(R.id.tl_mobile).isErrorEnabled = false
                    li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected = true
                    validateEntryData()
                } else {
                    li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected = false
                    btn_continue.isEnabled = false
                }
            }

        })
        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().length == 10 && li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString().startsWith("05")) return@setOnFocusChangeListener
                li_tech_site_contect.findViewById<TextInputLayout>(R.id.tl_mobile).isErrorEnabled = true
                li_tech_site_contect.findViewById<TextInputLayout>(R.id.tl_mobile).error = getString(2131755349)
                btn_continue.isEnabled = false
            }
        }
        // The billing email uses the same pattern check as the contact emails, and its selected
        // flag is required in both switch states.
        et_bill_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (et_bill_email.text!!.toString().isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(et_bill_email.text!!.toString()).matches()) {
                    tl_bill_email.isErrorEnabled = false
                    et_bill_email.isSelected = true
                    validateEntryData()
                } else {
                    et_bill_email.isSelected = false
                    btn_continue.isEnabled = false
                }
            }

        })
        // Unlike the contact fields, this focus listener only shows the error. The button was
        // already turned off by the text watcher when the address became invalid.
        et_bill_email.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (et_bill_email.text!!.toString().isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(et_bill_email.text!!.toString()).matches()) return@setOnFocusChangeListener
                tl_bill_email.isErrorEnabled = true
                tl_bill_email.error = getString(2131755348)
            }
        }
        // The button is only enabled after validateEntryData has passed, so submit assumes every
        // required field is filled and marked valid.
        btn_continue.setOnClickListener {
            submitContactsData()
        }
    }

    // A field's selected state marks it as validated; the technical contact is only required while the switch is off
    private fun validateEntryData() {
        // The button is cleared first, so every early return below leaves it disabled; it is
        // turned on only at the very end.
        btn_continue.isEnabled = false
        // These flags are set true only by a successful server check, so a domain or username that
        // was edited and not yet rechecked blocks continue.
        if (!et_domain_name.isSelected) return
        if (!et_internet_user.isSelected) return
        // Switch on: the main contact's four fields must be non-empty, its mobile and email must
        // be marked valid, and the billing email must be filled and valid. For example, a blank
        // last name returns here with the button off.
        if (switch_site_contact.isChecked && !(li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).text!!.isNotEmpty() && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).text!!.isNotEmpty()
                        && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text!!.isNotEmpty() && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected &&
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.isNotEmpty() && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected &&
                        et_bill_email.text!!.isNotEmpty() && et_bill_email.isSelected)) return
        // Switch off: the same checks apply, plus all four technical contact fields, with that
        // contact's mobile and email also marked valid.
        if (!switch_site_contact.isChecked && !(li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).text!!.isNotEmpty() && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).text!!.isNotEmpty()
                        && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text!!.isNotEmpty() && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected &&
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.isNotEmpty() && li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected &&
                        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).text!!.isNotEmpty() && li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).text!!.isNotEmpty()
                        && li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text!!.isNotEmpty() && li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).isSelected &&
                        li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text!!.isNotEmpty() && li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).isSelected &&
                        et_bill_email.text!!.isNotEmpty() && et_bill_email.isSelected)) return
        btn_continue.isEnabled = true
    }

    // Builds the contact list sent to the server: the main contact is always included, and the
    // technical contact is added only while the switch is off.
    private fun submitContactsData() {
        val uCaasContacts: ArrayList<UCaasContact> = arrayListOf()
        // UCaasContact takes first name, last name, mobile, email and then a role string; "Admin"
        // tags the main contact.
        uCaasContacts.add(
                UCaasContact(li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).text.toString(),
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).text.toString(),
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString(),
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text.toString(), "Admin")
        )
        // With the switch off, the technical section is required and visible, so its values are
        // sent under the "Technical" role.
        if (!switch_site_contact.isChecked) {
            uCaasContacts.add(
                    UCaasContact(li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).text.toString(),
                            li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).text.toString(),
                            li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString(),
                            li_tech_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text.toString(), "Technical")
            )
        }
        // The cart model is only updated and the next screen opened on success. On failure, the
        // user stays here with the entered data kept.
        shopUcaasSiteConfigViewModel.submitContactsData(uCaasContacts).observe(this, object : LiveDataObserver<BaseResponse>(this, false) {
            override fun onSuccess(result: BaseResponse?) {
                val bundle = Bundle()
                // ShopUcaasSiteContactModel takes email before mobile, the reverse of
                // UCaasContact's order. Only the main contact is stored in the cart.
                shopCartModel.siteContactModel = ShopUcaasSiteContactModel(
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_first_name).text.toString(),
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_last_name).text.toString(),
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_email).text.toString(),
                        li_main_site_contect.findViewById<AppCompatEditText>(R.id.et_mobile).text.toString()
                )
                // The name and category texts are joined with nothing between them; for example,
                // "abc" and "xyz" give "abcxyz".
                shopCartModel.domain = et_domain_name.text.toString() + et_domain_category.text
                shopCartModel.internalUsername = et_internet_user.text.toString()
                shopCartModel.ebillMail = et_bill_email.text.toString()
                // Passed on under the same key it arrived with, so the next screen receives the
                // cart with the site details added.
                bundle.putParcelable("SHOP_ITEM", shopCartModel)
                ActivitySwipeHandler.openActivityWithBundle(this@ShopUcaasSiteConfigActivity, ShopUcaasCartActivity::class.java, bundle, true)
            }
        })
    }

    // Without a held dialog, the domain list is requested and its results go to DomainsObserver.
    // Otherwise the held dialog is shown again without a new request.
    private fun getDomains() {
        if (domainsListDialog == null)
            shopUcaasSiteConfigViewModel.getDomains().observe(this, DomainsObserver(this, this))
        else domainsListDialog!!.show(supportFragmentManager, null)
    }

    // Sends the typed name and the current category text to the server. The outcome sets the
    // field's selected flag that validateEntryData requires.
    private fun validateDomain(domain: String, value: String) {
        shopUcaasSiteConfigViewModel.validateDomain(domain, value).observe(this, object : LiveDataObserver<BaseResponse>(this, true) {
            override fun onSuccess(result: BaseResponse?) {
                // Marking the field selected is what lets validateEntryData pass the domain step.
                et_domain_name.isSelected = true
                tl_domain_name.isErrorEnabled = false
                // The tint is set from a colour resource to mark the field as accepted.
                ViewCompat.setBackgroundTintList(
                        et_domain_name,
                        ColorStateList.valueOf(resources.getColor(2131099746)))
                // The overall check runs here because this asynchronous result can arrive after
                // every other field is already valid.
                validateEntryData()
                hideLoadingView()
            }

            // A rejected name shows the server's message under the field and keeps continue
            // disabled until a new check passes.
            override fun onError(message: String?) {
                et_domain_name.isSelected = false
                tl_domain_name.isErrorEnabled = true
                tl_domain_name.error = message
                btn_continue.isEnabled = false
            }

        })
    }

    // Works like validateDomain but for the internet username: a passing result marks the field
    // selected and re-runs the overall check.
    private fun validateUsername(username: String) {
        shopUcaasSiteConfigViewModel.validateUsername(username).observe(this, object : LiveDataObserver<BaseResponse>(this, true) {
            override fun onSuccess(result: BaseResponse?) {
                et_internet_user.isSelected = true
                tl_internet_user.isErrorEnabled = false
                ViewCompat.setBackgroundTintList(
                        et_internet_user,
                        ColorStateList.valueOf(resources.getColor(2131099746)))
                validateEntryData()
                hideLoadingView()
            }

            // On rejection, the server message is shown under the username field and continue is
            // disabled.
            override fun onError(message: String?) {
                et_internet_user.isSelected = false
                tl_internet_user.isErrorEnabled = true
                tl_internet_user.error = message
                btn_continue.isEnabled = false
            }

        })
    }
}
