/*
 * Looks up each view the fragment binds, by id inside the inflated source view, and assigns it to
 * the matching fragment field. The ids and types must match the fragment's BindView annotations.
 */
package ae.quavivik.smb.screens.usage.bib.details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.customviews.cells.GraphUsageView;
import ae.quavivik.smb.screens.customviews.cells.OutOfBundleView;
import ae.quavivik.smb.screens.customviews.cells.TopCalledView;
import ae.quavivik.smb.screens.customviews.cells.UsageCarouselView;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

public class BAIBDetailUsageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BAIBDetailUsageFragment target;

  @UiThread
  public BAIBDetailUsageFragment_ViewBinding(BAIBDetailUsageFragment target, View source) {
    // The base class binds its own views first, so inherited fields are set before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the description string, when
    // the id is missing from the layout or the view has another type. A layout change that drops
    // one of these ids therefore fails at binding time.
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.centered_text, "field 'accountNumber'", AppCompatTextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.tv_account_typr, "field 'accountType'", AppCompatTextView.class);
    target.usageCarouselView = Utils.findRequiredViewAsType(source, R.id.v_usage_carousel, "field 'usageCarouselView'", UsageCarouselView.class);
    target.mOutOfBundleRoot = Utils.findRequiredViewAsType(source, R.id.ll_out_of_bundle_root, "field 'mOutOfBundleRoot'", OutOfBundleView.class);
    target.mTopCalledView = Utils.findRequiredViewAsType(source, R.id.ll_top_usage_root, "field 'mTopCalledView'", TopCalledView.class);
    target.graphUsageView = Utils.findRequiredViewAsType(source, R.id.ll_graph_root, "field 'graphUsageView'", GraphUsageView.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
  }
}
