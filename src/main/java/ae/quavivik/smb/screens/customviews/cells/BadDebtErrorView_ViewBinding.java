/*
 * Looks up the two views BadDebtErrorView needs in an inflated layout and assigns them to its
 * fields, then clears them again on unbind.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BadDebtErrorView_ViewBinding implements Unbinder {
    private BadDebtErrorView target;

    public BadDebtErrorView_ViewBinding(BadDebtErrorView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, so a mismatch between layout
        // and field shows up at bind time.
        target.tv_totalUnit = Utils.findRequiredViewAsType(source, R.id.vp_errors, "field 'tv_totalUnit'", ViewPager.class);
        target.tl_dots = Utils.findRequiredViewAsType(source, R.id.tl_dots, "field 'tl_dots'", TabLayout.class);
    }

    @Override
    public void unbind() {
        BadDebtErrorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_totalUnit = null;
        target.tl_dots = null;
    }
}
