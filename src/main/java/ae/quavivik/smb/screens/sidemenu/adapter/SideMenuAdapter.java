/*
 * Connects the expandable-list library to the menu rows. It inflates the group and child layouts,
 * gives both kinds of holder the same click listener, and binds each position by casting the
 * library's group back to MenuGroup and its child item to ProfileMenu.
 */
package ae.quavivik.smb.screens.sidemenu.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;
import ae.quavivik.smb.screens.sidemenu.listener.OnMenuItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class SideMenuAdapter extends ExpandableRecyclerViewAdapter<MenuItemGroup, MenuItemChild> {

    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * The groups must be MenuGroup instances, because onBindGroupViewHolder casts each one and
     * throws ClassCastException for any other type.
     */
    public SideMenuAdapter(List<? extends ExpandableGroup> groups, OnMenuItemClickListener onMenuItemClickListener) {
        super(groups);
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public MenuItemGroup onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item_group, parent, false);
        return new MenuItemGroup(view, onMenuItemClickListener);
    }

    @Override
    public MenuItemChild onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item_child, parent, false);
        return new MenuItemChild(view, onMenuItemClickListener);
    }

    @Override
    public void onBindChildViewHolder(MenuItemChild holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex counts within this group's submenu list, so index 0 is the first submenu
        // shown under the expanded group.
        holder.onBind((ProfileMenu) group.getItems().get(childIndex));
    }

    @Override
    public void onBindGroupViewHolder(MenuItemGroup holder, int flatPosition, ExpandableGroup group) {
        holder.setMenuHeadItem((MenuGroup) group);
    }
}
