/*
 * Binds UsageActivity's account-number view on top of the parent activity binding, and clears it
 * before the parent unbinds.
 */
package ae.quavivik.smb.screens.base;

import ae.quavivik.smb.R;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

public class UsageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UsageActivity target;

  @UiThread
  public UsageActivity_ViewBinding(UsageActivity target, View source) {
    super(target, source);
    this.target = target;

    // Because the view is required, binding throws if the layout lacks current_account.
    target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.current_account, "field 'tv_accountNumber'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UsageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared first, then super.unbind releases the parent's bindings.
    target.tv_accountNumber = null;

    super.unbind();
  }
}
