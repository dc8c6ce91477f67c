/*
 * Fills the domain field of ShopUcaasSiteConfigActivity from a list of domains and builds the
 * picker dialog that the activity keeps in domainsListDialog. The first entry becomes the default
 * text. The dialog's listener then copies the chosen option back into the same field.
 */
package ae.quavivik.smb.screens.shop.Ucaas.site_config

import ae.quavivik.smb.R
import ae.quavivik.smb.di.util.LiveDataObserver
import ae.quavivik.smb.screens.base.BaseView
import ae.quavivik.smb.screens.customviews.dropdown_dialog.OptionListDialogFragment

import android.support.v7.widget.AppCompatEditText

class DomainsObserver(val activity: ShopUcaasSiteConfigActivity, view: BaseView): LiveDataObserver<Array<String?>>(view) {

    override fun onSuccess(response: Array<String?>?) {

            val domain = activity.findViewById<AppCompatEditText>(R.id.et_domain_category)
            // A null or empty list only hides the loading view, and the field and dialog are left
            // untouched.
            if (response == null || response.isEmpty()) {
                activity.hideLoadingView()
                return
            }
            // The first domain is filled in as the default.
            domain.setText(response[0])

            val dialogTitle = activity.getString(R.string.domain)
            // Nulls are dropped only for the dialog. For ["a", null, "b"], the field shows "a" and
            // the dialog lists "a" and "b".
            activity.domainsListDialog = OptionListDialogFragment.newInstance(dialogTitle, ArrayList(response.filterNotNull()), false)
            activity.domainsListDialog!!.selectedOptionListener = object : OptionListDialogFragment.SelectedOptionListener {
                override fun onDoneButtonClicked(selectionOption: ArrayList<String>) {

                    (activity.findViewById(R.id.et_domain_category) as AppCompatEditText).setText(selectionOption[0])
                    activity.domainsListDialog!!.dismiss()
                }
            }

        activity.hideLoadingView()
    }

}
