/*
 * Lists plan allowances as name and value rows, and can show a border view in each row.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.AllowanceModel

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class ShopPlanInfoAdapter(context: Context, var allowancesList: Array<AllowanceModel>, private val showDivider: Boolean = false) : BaseAdapter() {
    /**
     * The inflater is taken once from the constructor's context and reused for every row.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getView(position: Int, contentView: View?, viewGroup: ViewGroup?): View {
        val view = inflater.inflate(R.layout.item_plan_info, viewGroup, false)
        // Each allowance must have a non-null key.
        view.findViewById<AppCompatTextView>(R.id.tv_plan_info_name).text = allowancesList[position].key!!
        view.findViewById<AppCompatTextView>(R.id.tv_plan_info_value).text = allowancesList[position].value
        // When showDivider is false, the border keeps whatever visibility the layout gives it.
        if (showDivider) {
            view.findViewById<View>(R.id.v_border).visibility = View.VISIBLE
        }
        return view
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        // allowancesList is a public var, so the count follows whichever array is assigned at the
        // time.
        return allowancesList.size
    }
}
