/*
 * A dialog pinned to the bottom of the screen that collects a first name, last name, mobile number
 * and email, and sends them to a listener when submit is tapped. Each field has a text watcher.
 * The email and mobile watchers record whether their field is valid in that field's isSelected
 * flag, and validateEntryData reads those flags to decide whether submit is enabled. When the
 * email or mobile field loses focus with a bad value, an error shows on its wrapping layout.
 * Submitting passes the four values to the listener, if one is set, and then dismisses.
 */
package ae.quavivik.smb.screens.shop.Ucaas.guides

import ae.quavivik.smb.R
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_shop_ucaas_submit_query.*

class ShopUcaasSubmitRequestFragment : DialogFragment() {


    // Set by the caller after newInstance. If it is null, submit still dismisses the dialog but
    // the entered data goes nowhere.
    var submitRequestClickListener: SubmitRequestClickListener? = null


    companion object {
        fun newInstance(): ShopUcaasSubmitRequestFragment {
            return ShopUcaasSubmitRequestFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_shop_ucaas_submit_query, container)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style takes effect before the dialog is built.
        setStyle(STYLE_NORMAL, 2131821101)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        et_first_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEntryData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        et_last_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEntryData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        et_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Checks the email on every edit: it must be non-empty and match
            // Patterns.EMAIL_ADDRESS. An invalid value clears the flag and disables submit right
            // away. A valid value clears any error left by focus loss, sets the flag and re-checks
            // the whole form.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (!(et_email.text!!.toString().length > 0 && android.util.Patterns.EMAIL_ADDRESS.matcher(et_email.text!!.toString()).matches())) {
                    et_email.isSelected = false
                    bt_submit.isEnabled = false
                } else {
                    tl_email.isErrorEnabled = false
                    et_email.isSelected = true
                    validateEntryData()

                }
            }
        })


        et_email.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // The error message only appears when focus leaves the field, so it does not show
                // while the user is still typing.
                if (!hasFocus) {
                    if (et_email.text!!.toString().isEmpty() || !(android.util.Patterns.EMAIL_ADDRESS.matcher(et_email.text!!.toString()).matches())) {
                        tl_email.isErrorEnabled = true
                        tl_email.error = getString(R.string.invalid_email_id)
                        bt_submit.isEnabled = false
                    }
                }
            }

        }

        et_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A mobile number counts as valid only if it is exactly 10 characters long and
                // starts with "05". For example, "0512345678" passes, "051234567" fails on length,
                // and "0612345678" fails on prefix.
                if (et_mobile.text.toString().length != 10 || !et_mobile.text.toString().startsWith("05")) {
                    et_mobile.isSelected = false
                    bt_submit.isEnabled = false
                } else {
                    tl_mobile.isErrorEnabled = false
                    et_mobile.isSelected = true
                    validateEntryData()
                }
            }
        })

        et_mobile.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (et_mobile.text.toString().length != 10 || !et_mobile.text.toString().startsWith("05")) {
                        tl_mobile.isErrorEnabled = true
                        tl_mobile.error = getString(R.string.invalid_mobile_number)
                        bt_submit.isEnabled = false
                    }
                }
            }
        }

        bt_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener receives the values in the order first name, last name, mobile,
                // email. The dialog dismisses whether or not a listener is set.
                if (submitRequestClickListener != null)
                    submitRequestClickListener!!.onRequestCallbackSubmitButtonClicked(et_first_name.text!!.toString(),
                            et_last_name.text!!.toString(), et_mobile.text!!.toString(), et_email.text!!.toString())
                dismiss()


            }

        })

        btn_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })

        // Needs the dialog to already exist, which holds in onViewCreated. The layout keeps the
        // window's current width and height and only changes gravity to the bottom.
        val window = dialog!!.getWindow()
        val windowAttributes = window!!.getAttributes()
        windowAttributes.gravity = Gravity.BOTTOM // Here is the param to set your gravity
        dialog!!.getWindow()!!.setLayout(windowAttributes.width, windowAttributes.height)
        dialog!!.getWindow()!!.setAttributes(windowAttributes)

    }

    // Enables submit only when both names are non-empty and the mobile and email fields are
    // non-empty and flagged valid. Because the name watchers rely on flags set by the other
    // watchers, any new validation path must keep isSelected up to date. For example, if every
    // field is filled but the email is "a@b", its flag stays false and submit stays disabled.
    private fun validateEntryData() {
        if (et_first_name.text!!.isNotEmpty() && et_last_name.text!!.isNotEmpty() && et_mobile.text!!.isNotEmpty() && et_mobile.isSelected) {
            if (et_email.text!!.isNotEmpty()) {
                if (et_email.isSelected) {
                    bt_submit.isEnabled = true
                } else {
                    bt_submit.isEnabled = false
                }
            } else {
                bt_submit.isEnabled = false
            }

        } else {
            bt_submit.isEnabled = false
        }
    }

    // Dismisses the dialog without calling the listener.
    fun close(view: View) {
        dismiss()
    }


    // Implemented by the host to receive the submitted form values.
    interface SubmitRequestClickListener {

        fun onRequestCallbackSubmitButtonClicked(firstName: String, lastName: String, mobileNumber: String, email: String)
    }
}
