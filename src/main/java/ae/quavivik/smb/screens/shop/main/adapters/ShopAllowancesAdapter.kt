/*
 * Fills a list-style view with allowance key and value rows from an array, capped at four rows.
 * Each getView call inflates a fresh row and ignores the recycled view argument. Rows are reached
 * only by position, since getItem and getItemId return fixed placeholders.
 */
package ae.quavivik.smb.screens.shop.main.adapters

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.AllowanceModel

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class ShopAllowancesAdapter(context: Context, private val allowancesList: Array<AllowanceModel>) : BaseAdapter() {

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    // Shows at most four allowances
    override fun getCount(): Int {
        // For example, six allowances give 4 rows and three give 3.
        return if (allowancesList.size <= 4)
            allowancesList.size
        else
            4
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // The parent is forced non-null here, so a null parent throws.
        val inflater: LayoutInflater = parent!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val allowancesLayout: View = inflater.inflate(R.layout.item_shop_allowances, parent, false)

        val allowanceValue: AppCompatTextView = allowancesLayout.findViewById(R.id.tt_shop_allowance_value)

        allowanceValue.text = allowancesList[position].value


        val allowanceKey: AppCompatTextView = allowancesLayout.findViewById(R.id.tt_shop_allowance_key)
        // The key is forced non-null and throws on a missing key, while the value is assigned as
        // it stands.
        allowanceKey.text = allowancesList[position].key!!
        return allowancesLayout
    }
}
