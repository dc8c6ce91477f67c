/*
 * Child row holder that writes a sub-usage's title, amount and unit into three text views.
 */
package ae.quavivik.smb.screens.bill_details.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.BillSubUsage;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class BillUsageItemGroup extends ChildViewHolder {
    public BillUsageItemGroup(View itemView) {
        super(itemView);
    }

    /**
     * String.valueOf shows a null title as the text "null". The amount is formatted with two
     * decimals in the default locale, so 12.5 becomes 12.50.
     */
    public void setUsageItem(BillSubUsage subUsage) {
        ((AppCompatTextView) itemView.findViewById(R.id.tv_usage_title)).
                setText(String.valueOf(subUsage.getTitle()));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_graph_item_total)).
                setText(String.format("%.2f", subUsage.getAmount()));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_total_unit)).
                setText(subUsage.getUnit());
    }
}
