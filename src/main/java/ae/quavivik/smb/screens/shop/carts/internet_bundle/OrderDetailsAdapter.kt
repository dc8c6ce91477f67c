/*
 * Renders order details as list rows, turning each OrderInfoModel into either a header row showing
 * only its name or a detail row showing its name and value. The row count is the list size, and
 * getItem and getItemId return fixed placeholders, so callers read row data from the list itself.
 */
package ae.quavivik.smb.screens.shop.carts.internet_bundle

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.other.OrderInfoModel

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import java.util.ArrayList

class OrderDetailsAdapter(private val detailsList: ArrayList<OrderInfoModel>) : BaseAdapter() {
    override fun getView(position: Int, contentView: View?, viewGroup: ViewGroup?): View {
        // Assumes a non-null parent, whose context supplies the inflater for every row.
        val inflater = viewGroup!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // isHeader is checked again for each position, so header and detail rows can appear in any
        // order.
        return if (detailsList[position].isHeader) {
            val view = inflater.inflate(R.layout.item_header, viewGroup, false)
            view.findViewById<AppCompatTextView>(R.id.tv_header_name).text = detailsList[position].name
            view
        } else {
            val view = inflater.inflate(R.layout.item_order_information, viewGroup, false)
            view.findViewById<AppCompatTextView>(R.id.tv_details_name).text = detailsList[position].name
            view.findViewById<AppCompatTextView>(R.id.tv_details_value).text = detailsList[position].value
            view
        }
    }


    override fun getItem(position: Int): Any? {
        return null
    }


    override fun getItemId(position: Int): Long {
        return 0
    }


    override fun getCount(): Int {
        return detailsList.size
    }
}
