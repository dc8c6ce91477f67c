/*
 * Looks up this screen's views by id in the given root and stores each one in the activity's
 * matching field, after the base binding has run.
 */
package ae.quavivik.smb.screens.overview_filtration;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

public class OverViewFiltrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OverViewFiltrationActivity target;

  @UiThread
  public OverViewFiltrationActivity_ViewBinding(OverViewFiltrationActivity target, View source) {
    // The base binding runs before these lookups.
    super(target, source);

    this.target = target;

    target.accountNumberCompatTextView = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumberCompatTextView'", AppCompatTextView.class);
    target.mLSAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_accounts, "field 'mLSAccountsRecyclerView'", RecyclerView.class);
    target.mTVBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'mTVBalanceAmount'", AppCompatTextView.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
  }
}
