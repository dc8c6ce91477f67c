/*
 * Group header holder that paints a usage's colour swatch, name and two-decimal total, and shows
 * the price area.
 */
package ae.quavivik.smb.screens.bill_details.adapter;

import ae.quavivik.smb.R;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class UsageItemHeaderGroup extends GroupViewHolder {
    public UsageItemHeaderGroup(View itemView) {
        super(itemView);
    }

    /**
     * Color.parseColor throws IllegalArgumentException when getmColor returns a string it cannot
     * parse (it accepts forms such as #RRGGBB), so a bad value makes this bind fail.
     */
    public void setMenuHeadItem(BillUsageGroup menuItem) {

        ((ImageView) itemView.findViewById(R.id.item_color)).
                setBackgroundColor(Color.parseColor(menuItem.getBillUsage().getmColor()));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_group_name)).
                setText(String.valueOf(menuItem.getBillUsage().getTitle()));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_graph_item_total)).
                setText(String.format("%.2f", menuItem.getBillUsage().getTotal()));
        // The price area is set visible on every bind, so a recycled holder shows it whatever
        // state it had before.
        itemView.findViewById(R.id.price_layout).setVisibility(View.VISIBLE);

    }

}
