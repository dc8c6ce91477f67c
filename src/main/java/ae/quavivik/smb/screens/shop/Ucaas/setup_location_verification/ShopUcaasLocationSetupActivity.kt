/*
 * Collects and checks a site address before a plan is configured. A party ID is loaded and checked
 * for bad debt and registration. A map pin, placed from the last known location, a tap on the
 * my-location dot or a typed address search, is checked for network eligibility, and that check
 * returns the flat options. Field watchers, those two checks and the city and flat pickers call
 * validateEnteredData, which enables continue from the location flags and each field's isSelected
 * state but never disables it. Continue then either submits the address and opens plan
 * configuration with a cart model, or, after a failed location check, opens a callback form whose
 * request ends this screen.
 */
package ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.ShopInternetBundleModel
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.data.models.other.ShopUcaasSiteAddressModel
import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import ae.quavivik.smb.screens.base.ViewModelFactory
import ae.quavivik.smb.screens.customviews.WorkaroundMapFragment
import ae.quavivik.smb.screens.customviews.cells.BadDebtErrorView
import ae.quavivik.smb.screens.customviews.cells.CustomErrorView
import ae.quavivik.smb.screens.customviews.dropdown_dialog.OptionListDialogFragment
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasSubmitRequestFragment
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigrationActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler
import ae.quavivik.smb.utils.KeyboardUtil

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener

import dagger.android.AndroidInjection
import javax.inject.Inject
import java.io.IOException

/**
 * Serves as its own map-ready, camera-idle and my-location callback, and as the listener for the
 * callback request form.
 */
class ShopUcaasLocationSetupActivity : BaseActivityWithDagger(), ShopUcaasSubmitRequestFragment.SubmitRequestClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, OnMapReadyCallback {

    /**
     * Stays null until the first city tap gets a list back, then is reused, so the cities are
     * fetched only once.
     */
    var citiesDDialogFragment: OptionListDialogFragment? = null
    lateinit var shopUcaasLocationVerificationViewModel: ShopUcaasLocationVerificationViewModel
    /**
     * Built once, on the first load that does not return exactly one party ID, so later loads show
     * that first list again.
     */
    var partiesIDDialogFragment: OptionListDialogFragment? = null
    private var googleMap: GoogleMap? = null
    /**
     * The single pin; onDropPin removes the old marker before adding a new one.
     */
    private var currentMarker: Marker? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * The point last sent for eligibility, set by a tap on the my-location dot, the current
     * location, a search or onDropPin.
     */
    private var serviceRequestedLocation: LatLng? = null
    /**
     * Set to true only in the success path of checkLocationEligibility and never set back to false
     * here.
     */
    var isLocationSelected = false
    /**
     * True after an eligibility success and false after an error; continue reads it first to
     * choose submit over callback.
     */
    var isLocationValid = false
    /**
     * Set opposite to isLocationValid by the same check; with a selected party ID it lets continue
     * be enabled even while address fields are empty.
     */
    var isRequestCallBackModeEnabled: Boolean = false
    /**
     * Created on the first callback tap, with this activity as its submit listener, then reused.
     */
    var requesCallBackFragment: ShopUcaasSubmitRequestFragment? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Read from the "SHOP_ITEM" extra; supplies the shown price and frequency and is copied into
     * the cart model on submit.
     */
    lateinit var shopItemModel: ShopInternetBundleModel
    /**
     * Assigned only when an address submit succeeds.
     */
    lateinit var ucaasCartModel: ShopUcaasCartModel
    /**
     * Rebuilt with the returned flats on each successful location check; while it is null, tapping
     * the flat field does nothing.
     */
    var flatNumberListDialogFragment: OptionListDialogFragment? = null

    /**
     * shopItemModel is read before super.onCreate because initView dereferences it, and injection
     * must run before the view model lookup, since the factory is injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        shopItemModel = intent.getParcelableExtra("SHOP_ITEM")
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        shopUcaasLocationVerificationViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopUcaasLocationVerificationViewModel::class.java)
        // Starts the async map setup and the party ID load at once, so both results come back
        // through callbacks on this screen.
        initLocationProviders()
        loadPartiesId()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_ucaas_locatin_services
    }

    override fun isLoadingHideContent(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.travelItemReviewItemNumberTitle)
        // Price comes straight from the shop item, and the unit line formats its frequency into a
        // per-month string.
        findViewById<AppCompatTextView>(R.id.tv_item_shop_price).text = shopItemModel.price
        findViewById<AppCompatTextView>(R.id.tv_item_shop_unit).text = getString(R.string.shop_shupply_add_numbers_per_month, shopItemModel.frequency)
        // While the map is touched, the scroll view is told not to intercept, so a drag pans the
        // map instead of scrolling the page.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment
        mapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                findViewById<ScrollView>(R.id.scrollview).requestDisallowInterceptTouchEvent(true)
            }
        })


        // Tapping the party field runs loadPartiesId again, which either refills and locks a
        // single ID or shows the picker.
        findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).setOnClickListener({ loadPartiesId() })
        // Only the keyboard search action runs a geocode search and hides the keyboard; returning
        // false for other actions leaves them to default handling.
        findViewById<AppCompatEditText>(R.id.et_location_search).setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val et = findViewById<AppCompatEditText>(R.id.et_location_search)
                    searchForAddress(et.text.toString())
                    KeyboardUtil.hideKeyBoard(this, et)
                    true
                }
                else -> false
            }
        }
        // The flat list exists only after a successful location check has built it from the
        // returned flats.
        findViewById<AppCompatEditText>(R.id.et_flat_no).setOnClickListener {
            if (flatNumberListDialogFragment != null) {
                flatNumberListDialogFragment!!.show(supportFragmentManager, null)
            }
        }
        findViewById<AppCompatEditText>(R.id.et_city).setOnClickListener {
            getCities()
        }

        // On losing focus, a name shorter than 3 or longer than 30 characters, such as "AB", shows
        // the error and disables continue; an in-range name changes nothing here, because the text
        // watcher has already cleared the error.
        findViewById<AppCompatEditText>(R.id.et_site_name).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val siteNameEditable = findViewById<AppCompatEditText>(R.id.et_site_name).text
                if (siteNameEditable!!.length >= 3 && siteNameEditable.length <= 30) {

                } else {
                    findViewById<TextInputLayout>(R.id.tl_site_name).let {
                        it.isErrorEnabled = true
                        it.error = getString(R.string.shop_ucaas_site_name_error)
                    }
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }
            }
        }

        findViewById<AppCompatEditText>(R.id.et_site_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only lengths 3 to 30 mark the field selected, which validateEnteredData
                // requires.
                if (s!!.length >= 3 && s.length <= 30) {
                    findViewById<TextInputLayout>(R.id.tl_site_name).let {
                        it.isErrorEnabled = false
                    }
                    findViewById<AppCompatEditText>(R.id.et_site_name).let {
                        it.isSelected = true
                    }
                    validateEnteredData()
                } else {
                    findViewById<AppCompatEditText>(R.id.et_site_name).let {
                        it.isSelected = false
                    }
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Building name, like floor number and landmark below, only has to be non-empty: any text
        // re-runs validation, and clearing it disables continue.
        findViewById<AppCompatEditText>(R.id.et_building_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    validateEnteredData()
                } else {
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        findViewById<AppCompatEditText>(R.id.et_floor_no).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    validateEnteredData()
                } else {
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        // A PO box of 3 to 6 characters, such as "12345", clears the error and re-validates; "12"
        // or "1234567" disables continue.
        findViewById<AppCompatEditText>(R.id.et_pobox).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length >= 3 && s.length <= 6) {
                    findViewById<TextInputLayout>(R.id.tl_pobox).let {
                        it.isErrorEnabled = false
                    }
                    validateEnteredData()
                } else {
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Same range as the watcher, checked when focus leaves, with the PO box error shown under
        // the field.
        findViewById<AppCompatEditText>(R.id.et_pobox).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val siteNameEditable = findViewById<AppCompatEditText>(R.id.et_pobox).text
                if (siteNameEditable!!.length >= 3 && siteNameEditable.length <= 6) {

                } else {
                    findViewById<TextInputLayout>(R.id.tl_pobox).let {
                        it.isErrorEnabled = true
                        it.error = getString(R.string.shop_ucaas_po_box_error)
                    }
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }
            }
        }
        findViewById<AppCompatEditText>(R.id.et_landmark).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    validateEnteredData()
                } else {
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // With a valid location, continue submits the address; after a failed location check, it
        // shows the callback form; before any check it does nothing.
        findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            if (isLocationValid) {
                submitAddress()
            } else if (isRequestCallBackModeEnabled) {
                if (requesCallBackFragment == null) {
                    requesCallBackFragment = ShopUcaasSubmitRequestFragment.newInstance()
                    requesCallBackFragment!!.submitRequestClickListener = this
                }
                requesCallBackFragment!!.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Exactly one returned ID is filled in, checked and locked. Any other count goes to a picker,
     * and picking from it runs the same check.
     */
    private fun loadPartiesId() {
        shopUcaasLocationVerificationViewModel.getParties().observe(this, object : LiveDataObserver<ArrayList<String>>(this) {
            override fun onSuccess(ucaasParsedList: ArrayList<String>?) {
                // A size of 1 already implies non-null and non-empty, so this branch reduces to
                // exactly one ID.
                if (ucaasParsedList != null && !ucaasParsedList.isEmpty() && ucaasParsedList.size == 1) {
                    findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).setText(ucaasParsedList[0])
                    checkPartyIDEligibility(ucaasParsedList[0])
                    findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).isEnabled = false
                } else {
                    if (partiesIDDialogFragment == null) {
                        val title = getString(R.string.party_id)
                        partiesIDDialogFragment = OptionListDialogFragment.newInstance(title, ucaasParsedList!!, false)
                        partiesIDDialogFragment!!.selectedOptionListener = object : OptionListDialogFragment.SelectedOptionListener {

                            // Only the first selected option is used, because the picker is
                            // created with multi-select turned off.
                            override fun onDoneButtonClicked(selectionOption: ArrayList<String>) {
                                findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).setText(selectionOption[0])
                                checkPartyIDEligibility(selectionOption[0])
                                partiesIDDialogFragment!!.dismiss()
                            }
                        }
                    }
                    partiesIDDialogFragment!!.show(supportFragmentManager, null)
                }
            }
        })
    }

    /**
     * A party that is a bad debtor or not registered deselects the field, disables continue and
     * shows both flags and messages in the error view; otherwise the field is selected, validation
     * runs and any shown error view is hidden. Both paths hide the loading view.
     */
    internal fun checkPartyIDEligibility(partyId: String) {
        shopUcaasLocationVerificationViewModel.checkPartyIdEligibility(partyId).observe(this, object : LiveDataObserver<ShopBadDebtResponse>(this) {
            override fun onSuccess(response: ShopBadDebtResponse?) {
                if (response!!.isBadDebt || !response.isRegistered) {
                    findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).isSelected = false
                    findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                    findViewById<BadDebtErrorView>(R.id.v_bad_debts_error).setData(response.isBadDebt, response.badDebtErrorMessage, response.isRegistered, response.registrationErrorMessage, false)
                    findViewById<BadDebtErrorView>(R.id.v_bad_debts_error).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).isSelected = true
                    validateEnteredData()
                    if (findViewById<BadDebtErrorView>(R.id.v_bad_debts_error).visibility == View.VISIBLE) {
                        findViewById<BadDebtErrorView>(R.id.v_bad_debts_error).visibility = View.GONE
                    }
                }
                hideLoadingView()
            }
        })
    }

    /**
     * The first tap fetches a name-to-value map, shows the names as options and keeps the dialog;
     * later taps reopen it without fetching again.
     */
    private fun getCities() {
        if (citiesDDialogFragment == null) {
            shopUcaasLocationVerificationViewModel.getCities().observe(this, object : LiveDataObserver<HashMap<String, String>>(this) {
                override fun onSuccess(citiesLovMap: HashMap<String, String>?) {

                    val title = getString(R.string.city)
                    citiesDDialogFragment = OptionListDialogFragment.newInstance(title, ArrayList(citiesLovMap!!.keys), false)
                    citiesDDialogFragment!!.selectedOptionListener = object : OptionListDialogFragment.SelectedOptionListener {

                        override fun onDoneButtonClicked(selectionOption: ArrayList<String>) {
                            findViewById<AppCompatEditText>(R.id.et_city).setText(selectionOption[0])
                            // The text shows the city name while the tag keeps its mapped value,
                            // and submitAddress sends the tag, not the text.
                            findViewById<AppCompatEditText>(R.id.et_city).tag = citiesLovMap.getValue(selectionOption[0])
                            validateEnteredData()
                            citiesDDialogFragment!!.dismiss()
                        }
                    }
                    citiesDDialogFragment!!.show(supportFragmentManager, null)
                    hideLoadingView()
                }

            })
        } else {
            citiesDDialogFragment!!.show(supportFragmentManager, null)
        }
    }


    /**
     * The touch listener stops the scroll view from intercepting on ACTION_DOWN and allows it
     * again on ACTION_UP; returning false still passes the event on to the map.
     */
    private fun initLocationProviders() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)


        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        supportFragmentManager.findFragmentById(R.id.map)!!.view!!.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> // Disallow ScrollView to intercept touch events.
                    findViewById<ScrollView>(R.id.scrollview).requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP -> // Allow ScrollView to intercept touch events.
                    findViewById<ScrollView>(R.id.scrollview).requestDisallowInterceptTouchEvent(false)
            }

            return@setOnTouchListener false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap?) {
        // The my-location layer is turned on without a permission check here, with the lint
        // warning suppressed.
        this.googleMap = googleMap!!
        this.googleMap!!.isMyLocationEnabled = true
        this.googleMap!!.setOnMyLocationButtonClickListener(this)
        this.googleMap!!.setOnMyLocationClickListener(this)
        this.googleMap!!.setOnCameraIdleListener(this)
        // Walks from the map fragment's view to the child with the first parsed id, up to its
        // parent, then down to the view with the second parsed id, and moves that view's layout
        // params.
        val locationButton = (supportFragmentManager.findFragmentById(R.id.map)!!.view!!.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(Integer.parseInt("2"))

// and next place it, on bottom right (as Google Maps app)
        val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
// position on right bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        // Clearing ALIGN_PARENT_TOP with 0 before setting ALIGN_PARENT_BOTTOM keeps the two rules
        // from both applying.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // RelativeLayout margins are in pixels, so this is 30 px from the right and 30 px from the
        // bottom, not dp.
        rlp.setMargins(0, 0, 30, 30)
        // Places the first pin at the last known location as soon as the map is ready.
        geCurrentLocation()
    }

    /**
     * Checks eligibility at the tapped dot directly, without moving the pin or the camera.
     */
    override fun onMyLocationClick(location: Location) {
        serviceRequestedLocation = LatLng(location.latitude, location.longitude)
        checkLocationEligibility(serviceRequestedLocation!!.latitude, serviceRequestedLocation!!.longitude)
    }

    /**
     * Returning false lets the map also run its default behaviour of moving the camera to the
     * user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        geCurrentLocation()
        return false
    }

    override fun onCameraIdle() {
    }


    /**
     * Does nothing until the map is ready. A null target pins the current camera centre, then the
     * camera zooms to level 10 on the pin and the point is checked.
     */
    private fun onDropPin(targetLocation: LatLng?) {
        googleMap?.let {
            currentMarker?.let { currentMarker!!.remove() }
            if (targetLocation != null)
                serviceRequestedLocation = targetLocation
            else
                serviceRequestedLocation = googleMap!!.cameraPosition.target
            currentMarker = googleMap!!.addMarker(MarkerOptions()
                    .position(serviceRequestedLocation!!)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_add_pin)))
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(serviceRequestedLocation, 10.0f))
            checkLocationEligibility(serviceRequestedLocation!!.latitude, serviceRequestedLocation!!.longitude)
        }
    }

    /**
     * Uses the last cached location only; when it is null, no pin is placed and nothing is
     * checked.
     */
    @SuppressLint("MissingPermission")
    private fun geCurrentLocation() {
        fusedLocationProviderClient!!.lastLocation
                .addOnSuccessListener(this, OnSuccessListener<Location> { location ->
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {

                        val latitude = location.latitude
                        val longitude = location.longitude
                        serviceRequestedLocation = LatLng(latitude, longitude)
                        if (googleMap != null) {
                            googleMap!!.setMyLocationEnabled(true)
                            // onDropPin below animates to the same point and zoom again, then runs
                            // the eligibility check.
                            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(serviceRequestedLocation, 10.0f))

                        }
                        onDropPin(serviceRequestedLocation)
                    }
                })
    }

    /**
     * Each call observes a new request, and whichever result arrives sets the mode flags and the
     * continue button text.
     */
    private fun checkLocationEligibility(lat: Double, long: Double) {
        shopUcaasLocationVerificationViewModel.checkNetworkEligibility(lat, long).observe(this, object : LiveDataObserver<Array<String>>(this, true) {
            override fun onSuccess(response: Array<String>?) {
                isRequestCallBackModeEnabled = false
                isLocationValid = true
                findViewById<CustomErrorView>(R.id.er_site_location).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btn_continue).setText(R.string.action_submit)
                isLocationSelected = true
                // validateEnteredData can only enable the button, so it is disabled first and
                // re-enabled only if every field already passes.
                findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = false
                validateEnteredData()
                val title = getString(R.string.flat_no)
                // The returned strings become the flat options; the flat field is not cleared, so
                // a flat picked for an earlier pin stays in place.
                flatNumberListDialogFragment = OptionListDialogFragment.newInstance(title, ArrayList(response!!.asList()), false)
                flatNumberListDialogFragment!!.selectedOptionListener = object : OptionListDialogFragment.SelectedOptionListener {

                    override fun onDoneButtonClicked(selectionOption: ArrayList<String>) {
                        // An empty selection leaves the flat field unchanged but still
                        // re-validates and closes the list.
                        if (!selectionOption.isEmpty()) {
                            findViewById<AppCompatEditText>(R.id.et_flat_no).setText(selectionOption[0])
                        }
                        validateEnteredData()
                        flatNumberListDialogFragment!!.dismiss()
                    }
                }
                hideLoadingView()
            }

            // A failed check switches the screen to callback mode, so the continue button now
            // opens the callback form instead of submitting the address. An error without a message
            // shows the general one.
            override fun onError(message: String?) {
                isLocationValid = false
                isRequestCallBackModeEnabled = true
                findViewById<CustomErrorView>(R.id.er_site_location).visibility = View.VISIBLE
                findViewById<CustomErrorView>(R.id.er_site_location).setErrorMessage(message ?: getString(R.string.api_general_error))
                findViewById<AppCompatButton>(R.id.btn_continue).setText(R.string.action_request_callback)
                // In callback mode, this enables continue only if the party ID has already passed
                // its check.
                validateEnteredData()
            }


        })
    }

    /**
     * Null or empty input is ignored. The geocoder asks for at most one match, an IOException
     * counts as no match, and the first hit is pinned and checked.
     */
    private fun searchForAddress(searchFor: String?) {
        val geocoder = Geocoder(this)
        searchFor?.let {
            if (it.equals(""))
                return
            val addresses = try {
                geocoder.getFromLocationName(it, 1)
            } catch (e: IOException) {
                null
            }
            if (addresses != null && !addresses.isEmpty()) {
                val address = addresses[0]
                onDropPin(LatLng(address.latitude, address.longitude))
            }
        }
    }


    /**
     * The callback form's submit only forwards the four contact values to requestCallback.
     */
    override fun onRequestCallbackSubmitButtonClicked(firstName: String, lastName: String, mobile: String, email: String) {
        requestCallback(firstName, lastName, mobile, email)
    }


    /**
     * Only ever enables continue. Path one needs a successful location check plus every field
     * non-empty, with the party and site name fields also marked selected by their checks. Path
     * two needs callback mode and a selected party. For example, after a failed location check
     * with an eligible party, continue is enabled even though the address fields are blank.
     */
    internal fun validateEnteredData() {
        if (isLocationValid && isLocationSelected) {
            if (findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).isSelected
                    && findViewById<AppCompatEditText>(R.id.et_site_name).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_site_name).isSelected
                    && findViewById<AppCompatEditText>(R.id.et_building_name).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_floor_no).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_flat_no).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_pobox).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_landmark).text!!.isNotEmpty()
                    && findViewById<AppCompatEditText>(R.id.et_city).text!!.isNotEmpty()
                    ) {
                findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = true
                return
            }
        }
        // Reached when the full-form path fails or the location is not valid, so callback mode can
        // still enable the button.
        if (isRequestCallBackModeEnabled && findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).isSelected) {
            findViewById<AppCompatButton>(R.id.btn_continue).isEnabled = true

        }
    }

    /**
     * Builds the address from the field texts, but the city comes from the value kept in the
     * field's tag, so a city must have been picked from the list.
     */
    private fun submitAddress() {
        val siteName = findViewById<AppCompatEditText>(R.id.et_site_name).text!!.toString()
        val buildingName = findViewById<AppCompatEditText>(R.id.et_building_name).text.toString()
        val floorNumber = findViewById<AppCompatEditText>(R.id.et_floor_no).text.toString()
        val flatNumber = findViewById<AppCompatEditText>(R.id.et_flat_no).text!!.toString()
        val poBox = findViewById<AppCompatEditText>(R.id.et_pobox).text!!.toString()
        val landmark = findViewById<AppCompatEditText>(R.id.et_landmark).text!!.toString()
        val city = findViewById<AppCompatEditText>(R.id.et_city).tag!!.toString()
        shopUcaasLocationVerificationViewModel.submitAddress(siteName, buildingName, floorNumber, flatNumber, poBox, landmark, city).observe(this, object : LiveDataObserver<BaseResponse>(this) {
            override fun onSuccess(response: BaseResponse?) {
                val b = Bundle()
                // On success, the cart model gets the shop item, the party ID text, the same
                // address values and the item price as total, and is passed on under the same
                // "SHOP_ITEM" key.
                ucaasCartModel = ShopUcaasCartModel(shopItemModel, null, findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).text.toString())
                ucaasCartModel.siteAddress = ShopUcaasSiteAddressModel(siteName, buildingName, floorNumber, flatNumber, poBox, landmark, city)
                ucaasCartModel.totalPrice = shopItemModel.price
                b.putParcelable("SHOP_ITEM", ucaasCartModel)
                ActivitySwipeHandler.openActivityWithBundle(this@ShopUcaasLocationSetupActivity, ShopUcaasPlanConfigrationActivity::class.java, b, true)
            }
        })

    }


    /**
     * Sends the contact details with the current party ID text and an empty final argument, and
     * closes this screen once the request succeeds.
     */
    private fun requestCallback(firstName: String, lastName: String, mobile: String, email: String) {
        shopUcaasLocationVerificationViewModel.requestCallBack(firstName, lastName, mobile, email, findViewById<AppCompatEditText>(R.id.et_plan_partyids_list).text.toString(), "").observe(this, object : LiveDataObserver<BaseResponse>(this) {
            override fun onSuccess(response: BaseResponse?) {
                finish()
            }
        })
    }


}
