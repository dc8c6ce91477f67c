/*
 * Binds the fragment's lines view and balance view after the base class binds its own.
 * findRequiredViewAsType throws if either id is missing from the layout or has another type.
 */
package ae.quavivik.smb.screens.usage.bib;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.usage.bib.views.LinesView;

import android.view.View;

import butterknife.internal.Utils;

public class UsageBIBFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UsageBIBFragment target;

  public UsageBIBFragment_ViewBinding(UsageBIBFragment target, View source) {
    super(target, source);
    this.target = target;
    target.linesView = Utils.findRequiredViewAsType(source, R.id.lines_view, "field 'linesView'", LinesView.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
  }
}
