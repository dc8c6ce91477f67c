/*
 * Connects OutOfBundleView's annotated fields to views in its inflated layout and later drops
 * those references. The constructor looks up each id in source and assigns the match to the
 * target's field, and unbind clears every one of them.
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

public class OutOfBundleView_ViewBinding implements Unbinder {
  private OutOfBundleView target;

  @UiThread
  public OutOfBundleView_ViewBinding(OutOfBundleView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up when the cell is built.
    target.mTVTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTVTotal'", AppCompatTextView.class);
    target.mTVTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTVTotalValue'", AppCompatTextView.class);
    target.mTVTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit, "field 'mTVTotalUnit'", AppCompatTextView.class);
    target.mLLUsageData = Utils.findRequiredViewAsType(source, R.id.ll_usage_data, "field 'mLLUsageData'", LinearLayout.class);
    target.mTVOutOfBundleHeader = Utils.findRequiredViewAsType(source, R.id.tv_out_of_bundle_header, "field 'mTVOutOfBundleHeader'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOfBundleView target = this.target;
    // Clearing target before the fields makes any second unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTotal = null;
    target.mTVTotalValue = null;
    target.mTVTotalUnit = null;
    target.mLLUsageData = null;
    target.mTVOutOfBundleHeader = null;
  }
}
