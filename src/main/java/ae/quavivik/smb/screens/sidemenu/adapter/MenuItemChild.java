/*
 * Holds one submenu row. Binding writes the entry's name into the title, and a tap then reports
 * that entry to the shared listener as a non-group item.
 */
package ae.quavivik.smb.screens.sidemenu.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;
import ae.quavivik.smb.screens.sidemenu.listener.OnMenuItemClickListener;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class MenuItemChild extends ChildViewHolder {

    private OnMenuItemClickListener onMenuItemClickListener;

    public MenuItemChild(View itemView, OnMenuItemClickListener onMenuItemClickListener) {
        super(itemView);
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Each bind replaces the click handler, so a recycled row reports the entry it now shows
     * rather than the one it showed before.
     */
    void onBind(final ProfileMenu profileMenu) {
        ((TextView) itemView.findViewById(R.id.child_title)).setText(profileMenu.getMenuName());
        itemView.setOnClickListener(v -> onMenuItemClickListener.onItemClick(profileMenu, false, profileMenu.getId()));
    }
}
