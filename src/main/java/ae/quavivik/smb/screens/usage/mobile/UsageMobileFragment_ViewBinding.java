/*
 * Binds the usage fragment's tab strip, pager and balance view from the inflated layout, after the
 * base class binds its own views.
 */
package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

public class UsageMobileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UsageMobileFragment target;

  public UsageMobileFragment_ViewBinding(UsageMobileFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails at bind time.
    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_home_usage, "field 'mHomeTabLayout'", TabLayout.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_usage, "field 'mHomeViewPager'", ViewPager.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
  }

}
