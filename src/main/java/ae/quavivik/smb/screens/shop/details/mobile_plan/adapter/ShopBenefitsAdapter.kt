/*
 * Lists plan benefit strings, each in its own freshly inflated row, and caps the number of rows at
 * maxSize.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan.adapter

import ae.quavivik.smb.R

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class ShopBenefitsAdapter(private val benefits: Array<String>, private val maxSize: Int) : BaseAdapter() {
    override fun getView(position: Int, contentView: View?, viewGroup: ViewGroup?): View {
        // Needs a non-null parent for its context.
        val inflater = viewGroup!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_plan_info_benefit, viewGroup, false)
        view.findViewById<AppCompatTextView>(R.id.tv_plan_info_name).text = benefits[position]
        return view
    }


    override fun getItem(position: Int): Any? {
        return null
    }


    override fun getItemId(position: Int): Long {
        return 0
    }


    // Shows at most maxSize benefits
    override fun getCount(): Int {
        // With 5 benefits and maxSize 3 this returns 3, so only benefits[0] to benefits[2] are
        // ever rendered. With 2 benefits it returns 2.
        return if (benefits.size > maxSize) {
            maxSize
        } else {
            benefits.size
        }

    }
}
