/*
 * Binds the subscription details screen's eight views by id onto the activity's fields, after the
 * base binding has run with the same target and source.
 */
package ae.quavivik.smb.screens.subscription_details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

public class SubscriptionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubscriptionDetailsActivity target;

  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target, View source) {
    // super runs first, so the base activity's bindings are in place before these fields are set.
    super(target, source);

    this.target = target;

    // Every lookup is required. If the layout lacks one of these ids, or the view there is not of
    // the expected type, construction throws IllegalStateException naming the field, and the
    // fields after it stay unset.
    target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.current_account, "field 'tv_accountNumber'", AppCompatTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.sub_price, "field 'tv_price'", AppCompatTextView.class);
    target.packagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price_month, "field 'packagePrice'", AppCompatTextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.sub_quantity, "field 'tv_quantity'", AppCompatTextView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'packageName'", AppCompatTextView.class);
    target.accountImg = Utils.findRequiredViewAsType(source, R.id.iv_account_img, "field 'accountImg'", ImageView.class);
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.sub_start_at, "field 'tv_startDate'", AppCompatTextView.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
  }
}
