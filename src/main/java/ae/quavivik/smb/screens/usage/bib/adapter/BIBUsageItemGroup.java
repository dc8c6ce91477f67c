/*
 * Group header that shows an account title and an arrow whose angle tracks the expanded state: 90
 * degrees when collapsed, 270 when expanded.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.sidemenu.listener.OnMenuItemClickListener;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class BIBUsageItemGroup extends GroupViewHolder {

    private OnMenuItemClickListener onMenuItemClickListener;
    private TextView menuTitle;

    public BIBUsageItemGroup(View itemView) {
        super(itemView);
        this.onMenuItemClickListener = onMenuItemClickListener;
        menuTitle = itemView.findViewById(R.id.group_title);
    }

    public void setHeadItem(BIBUsageGroup group) {
        menuTitle.setText(group.getTitle());
        // With null items the arrow is hidden. Otherwise it jumps to the collapsed angle of 90
        // with a zero-length animation.
        if (null == group.getItems()) {
            itemView.findViewById(R.id.item_arrow).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.item_arrow).animate().setDuration(0).rotation(90f);
        }
    }

    @Override
    public void collapse() {
        super.collapse();
        // The base class changes state first, then the arrow animates over 600 ms; expand below
        // follows the same order.
        itemView.findViewById(R.id.item_arrow).animate().setDuration(600).rotation(90f);
    }

    @Override
    public void expand() {
        super.expand();
        itemView.findViewById(R.id.item_arrow).animate().setDuration(600).rotation(270f);
    }
}
