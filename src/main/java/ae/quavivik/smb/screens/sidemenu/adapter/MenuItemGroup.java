/*
 * Holds one top-level menu row and decides what a tap on it does. Rows with submenus expand or
 * collapse through the library, and rows without submenus go straight to the listener. Binding
 * sets the title, arrow and icon and stores the group that onClick later reads, so a row must be
 * bound before it can handle a tap.
 */
package ae.quavivik.smb.screens.sidemenu.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.sidemenu.listener.OnMenuItemClickListener;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class MenuItemGroup extends GroupViewHolder {

    private TextView menuTitle;
    private OnMenuItemClickListener onMenuItemClickListener;
    private MenuGroup group;

    public MenuItemGroup(View itemView, OnMenuItemClickListener onMenuItemClickListener) {
        super(itemView);
        this.onMenuItemClickListener = onMenuItemClickListener;
        menuTitle = itemView.findViewById(R.id.group_title);
    }

    public void setMenuHeadItem(MenuGroup group) {
        this.group = group;
        menuTitle.setText(group.getTitle());
        // A null item list marks a plain entry with no submenus, so its arrow is hidden and
        // onClick treats a tap as a direct action.
        if (group.getItems() == null) {
            itemView.findViewById(R.id.item_arrow).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.item_arrow).setVisibility(View.VISIBLE);
            // A zero-length animation sets the arrow to -90 degrees at once on every bind, with no
            // visible motion.
            itemView.findViewById(R.id.item_arrow).animate().setDuration(0).rotation(-90);
        }
        setMenuItem(group.getProfileMenu().getId());
    }

    /**
     * Picks the icon by menu id. Ids with no case, such as 5 or anything above 7, leave the image
     * view holding whatever image it already had.
     */
    private void setMenuItem(int id) {
        switch (id) {
            case 1:
                ((ImageView) itemView.findViewById(R.id.item_img)).setImageResource(R.drawable.ic_subscriber);
                break;
            case 2:
                ((ImageView) itemView.findViewById(R.id.item_img)).setImageResource(R.drawable.ic_my_device);
                break;
            case 3:
                ((ImageView) itemView.findViewById(R.id.item_img)).setImageResource(R.drawable.ic_bills);
                break;
            case 4:
                ((ImageView) itemView.findViewById(R.id.item_img)).setImageResource(R.drawable.ic_internet_usage);
                break;
            case 6:
                ((ImageView) itemView.findViewById(R.id.item_img)).setImageResource(R.drawable.ic_support);
                break;
            case 7:
                ((ImageView) itemView.findViewById(R.id.item_img)).setImageResource(R.drawable.ic_offers);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Groups with submenus let the library toggle expansion, while childless groups report the
        // tap to the listener with isGroup set to true and their own menu id.
        if (group.getItems() != null)
            super.onClick(view);
        else {
            onMenuItemClickListener.onItemClick(group.getProfileMenu(), true, group.getProfileMenu().getId());
            Log.i("Group", "null");
        }

    }

    @Override
    public void collapse() {
        super.collapse();
        // Turns the arrow back to -90 degrees over 600 ms, the same pose a freshly bound row
        // shows.
        itemView.findViewById(R.id.item_arrow).animate().setDuration(600).rotation(-90);
    }

    @Override
    public void expand() {
        super.expand();

        // Turns the arrow to 90 degrees over 600 ms, mirroring the collapsed pose.
        itemView.findViewById(R.id.item_arrow).animate().setDuration(600).rotation(90);
    }
}
