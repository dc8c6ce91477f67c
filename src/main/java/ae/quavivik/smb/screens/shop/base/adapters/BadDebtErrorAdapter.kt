/*
 * Shows a pager with one page per bad-debt or document-expired error. Each page has the error's
 * message and an action button whose label and click target depend on the error type. In
 * quick-access mode the button is hidden and no click handler is set. The inflated page view is
 * itself the key object returned to the pager. That is why isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package ae.quavivik.smb.screens.shop.base.adapters

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.BadDebtErrorModel
import ae.quavivik.smb.data.models.other.BadDebtErrorType
import ae.quavivik.smb.screens.overview_filtration.OverViewFiltrationActivity
import ae.quavivik.smb.utils.ActivitySwipeHandler

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BadDebtErrorAdapter(val context: Context, val errorList: ArrayList<BadDebtErrorModel>,
                          private val isQuickAccess: Boolean) : PagerAdapter() {

    override fun getCount(): Int {
        return errorList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val view = layoutInflater.inflate(R.layout.layout_bad_debit_error, container, false) as ViewGroup
        view!!.findViewById<AppCompatTextView>(R.id.tv_message).text = errorList.get(position).message
        // The label is chosen by error type here, and the click handler below switches on the same
        // type to choose where the tap leads.
        when (errorList.get(position).errorType) {
            BadDebtErrorType.BAD_DEBT -> {
                view!!.findViewById<AppCompatTextView>(R.id.tv_action_btn)
                        .setText(R.string.bad_debit_error_type_bad_debt_pay_title)
            }
            BadDebtErrorType.DOCUMENT_EXPIRED -> {
                view!!.findViewById<AppCompatTextView>(R.id.tv_action_btn)
                        .setText(R.string.document_expired_title)
            }
        }
        // Quick-access pages show only the message, because the button is removed from layout with
        // GONE.
        if (isQuickAccess) {
            view.findViewById<AppCompatTextView>(R.id.tv_action_btn).visibility = View.GONE
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tv_action_btn).setOnClickListener {
                // The type is read again from errorList at tap time, so the destination follows
                // whatever item holds this position when the button is pressed.
                when (errorList.get(position).errorType) {
                    BadDebtErrorType.BAD_DEBT -> {
                        ActivitySwipeHandler.openActivity(context, OverViewFiltrationActivity::class.java)
                    }
                    // A document-expired tap opens a fixed registration web address through
                    // ActivitySwipeHandler instead of starting an in-app screen.
                    BadDebtErrorType.DOCUMENT_EXPIRED -> {
                        ActivitySwipeHandler.openURl(
                            context, "https://www.portal.example/b2bportal/registration.html")
                    }
                }
            }
        }
        // The page must be added to the container before it is returned. The returned view is the
        // key that the pager later hands to isViewFromObject and destroyItem.
        container.addView(view)
        return view
    }

    /**
     * The key object is the page view itself, so casting it to View and removing it detaches
     * exactly the page created in instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


}
