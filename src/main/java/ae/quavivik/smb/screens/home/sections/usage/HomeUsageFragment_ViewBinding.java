/*
 * Binds HomeUsageFragment's three views and its click handler after the base binding. Every lookup
 * is required, so a layout without one of these ids fails at binding time, naming the field or
 * method in the message.
 */
package ae.quavivik.smb.screens.home.sections.usage;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeUsageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeUsageFragment target;

    private View view2131362710;

    public HomeUsageFragment_ViewBinding(final HomeUsageFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mVPUsage = Utils.findRequiredViewAsType(source, R.id.vp_usage_carousel, "field 'mVPUsage'", ViewPager.class);
        target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTVTime'", AppCompatTextView.class);
        target.mTVData = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTVData'", AppCompatTextView.class);
        view2131362710 = Utils.findRequiredView(source, R.id.tv_view_usage, "method 'openUsage'");
        // The debouncing listener ignores rapid repeated taps, so one burst of taps opens the
        // usage screen once.
        view2131362710.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openUsage();
            }
        });
    }
}
