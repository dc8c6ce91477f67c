/*
 * Builds one list row per address, showing recipient, address line, P.O. box and mobile. The row
 * at selectedIndex gets a check icon and every other row gets the plain circle. Tapping a row's
 * delete icon passes that address's id and position to the listener.
 */
package ae.quavivik.smb.screens.shop.addresses.adapter

import ae.quavivik.smb.R
import ae.quavivik.smb.data.models.remote.requests.AddressInfo

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

class ShopAddressAdapter(val addresses: ArrayList<AddressInfo>, val listener: OnAddressDeleteListener) : BaseAdapter() {

    /**
     * The default of -1 matches no position, so every row shows the unselected circle until a
     * caller sets an index and the rows are drawn again.
     */
    var selectedIndex = -1

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val layoutInflater = parent!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.shop_address_list_item, parent, false)
        // Rows are numbered from one, so position 0 is titled as address number 1.
        view!!.findViewById<AppCompatTextView>(R.id.tv_address_name).text =
                parent.context.resources.getString(R.string.shop_address_details_address_number, position + 1)
        if (position == selectedIndex) {
            view!!.findViewById<ImageView>(R.id.img_selection).setImageResource(R.drawable.ic_check)

        } else {
            view!!.findViewById<ImageView>(R.id.img_selection).setImageResource(R.drawable.circle_selection)

        }
        val address = "Office no" + addresses[position].officeNo + ", " + addresses[position].address + "," + addresses[position].emirateName
        view.findViewById<AppCompatTextView>(R.id.tv_receipt_name).text = addresses[position].recipient
        view.findViewById<AppCompatTextView>(R.id.tv_address).text = address
        view.findViewById<AppCompatTextView>(R.id.tv_pobox).text = "P.O. Box: " + addresses[position].pobox
        view.findViewById<AppCompatTextView>(R.id.tv_mobile).text = "Mobile:" + addresses[position].mobile
        // The click lambda captures the position used when the row was bound. The addressId at
        // that index must be non-null, or the tap throws.
        view.findViewById<ImageView>(R.id.img_item_delete).setOnClickListener {
            listener.onDeleteAddressClikcted(addresses[position].addressId!!, position)
        }
        return view
    }

    override fun getItem(itemIndex: Int): Any? {
        return null
    }

    override fun getItemId(p0: Int): Long {
        return 0
    }

    /**
     * The row count is read straight from the list each time, so adding or removing addresses
     * changes the count on the next redraw.
     */
    override fun getCount(): Int {
        return addresses.size
    }

    /**
     * Receives the id and list index of the address whose delete icon was tapped.
     */
    public interface OnAddressDeleteListener {
        fun onDeleteAddressClikcted(id: String, index: Int)
    }

}
