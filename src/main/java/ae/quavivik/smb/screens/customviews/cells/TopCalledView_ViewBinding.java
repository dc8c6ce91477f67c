/*
 * Assigns TopCalledView's row container and header from its layout by id and clears both on
 * unbind. Lookup throws if either id is missing or has another type, and a second unbind throws
 * because target is already null.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopCalledView_ViewBinding implements Unbinder {
  private TopCalledView target;

  @UiThread
  public TopCalledView_ViewBinding(TopCalledView target, View source) {
    this.target = target;

    target.mLLUsageData = Utils.findRequiredViewAsType(source, R.id.ll_usage_data, "field 'mLLUsageData'", LinearLayout.class);
    target.mTVTopCalledHeader = Utils.findRequiredViewAsType(source, R.id.tv_top_called_header, "field 'mTVTopCalledHeader'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCalledView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUsageData = null;
    target.mTVTopCalledHeader = null;
  }
}
