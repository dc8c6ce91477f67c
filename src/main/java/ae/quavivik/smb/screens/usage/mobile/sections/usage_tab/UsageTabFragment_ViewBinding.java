/*
 * Binds the four section views of the usage tab fragment from its inflated layout, after the base
 * class binds its own fields.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.GraphUsageView;
import ae.quavivik.smb.screens.customviews.cells.OutOfBundleView;
import ae.quavivik.smb.screens.customviews.cells.TopCalledView;
import ae.quavivik.smb.screens.customviews.cells.UsageCarouselView;

import android.view.View;

import butterknife.internal.Utils;

public class UsageTabFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UsageTabFragment target;

  public UsageTabFragment_ViewBinding(UsageTabFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // layout must therefore hold all four views with these classes.
    target.mOutOfBundleRoot = Utils.findRequiredViewAsType(source, R.id.ll_out_of_bundle_root, "field 'mOutOfBundleRoot'", OutOfBundleView.class);
    target.mTopCalledView = Utils.findRequiredViewAsType(source, R.id.ll_top_usage_root, "field 'mTopCalledView'", TopCalledView.class);
    target.graphUsageView = Utils.findRequiredViewAsType(source, R.id.ll_graph_root, "field 'graphUsageView'", GraphUsageView.class);
    target.usageCarouselView = Utils.findRequiredViewAsType(source, R.id.v_usage_carousel, "field 'usageCarouselView'", UsageCarouselView.class);
  }
}
