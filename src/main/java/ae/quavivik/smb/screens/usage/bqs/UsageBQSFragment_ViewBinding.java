/*
 * Binds the five section views of the usage fragment by id, after the base class has bound its own
 * fields. Each lookup throws if the view is missing or has another type, and the message names the
 * field. As a result, the fragment's layout must contain all five ids, or binding fails.
 */
package ae.quavivik.smb.screens.usage.bqs;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.customviews.cells.GraphUsageView;
import ae.quavivik.smb.screens.customviews.cells.OutOfBundleView;
import ae.quavivik.smb.screens.customviews.cells.TopCalledView;
import ae.quavivik.smb.screens.customviews.cells.UsageCarouselView;

import android.view.View;

import butterknife.internal.Utils;

public class UsageBQSFragment_ViewBinding extends BaseFragment_ViewBinding {
    private UsageBQSFragment target;

    public UsageBQSFragment_ViewBinding(UsageBQSFragment target, View source) {
        // The superclass binding runs first, so the base fields are set before this fragment's
        // own.
        super(target, source);
        this.target = target;

        // Each cast is checked against the declared view class, so a layout using a different
        // widget for an id fails here rather than later in the callbacks.
        target.usageCarouselView = Utils.findRequiredViewAsType(source, R.id.v_usage_carousel, "field 'usageCarouselView'", UsageCarouselView.class);
        target.mOutOfBundleRoot = Utils.findRequiredViewAsType(source, R.id.ll_out_of_bundle_root, "field 'mOutOfBundleRoot'", OutOfBundleView.class);
        target.mTopCalledView = Utils.findRequiredViewAsType(source, R.id.ll_top_usage_root, "field 'mTopCalledView'", TopCalledView.class);
        target.graphUsageView = Utils.findRequiredViewAsType(source, R.id.ll_graph_root, "field 'graphUsageView'", GraphUsageView.class);
        target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
    }
}
