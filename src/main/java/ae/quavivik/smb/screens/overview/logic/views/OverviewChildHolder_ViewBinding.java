/*
 * Connects an OverviewChildHolder's five view fields to views found by id in the row, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * so the row layout must contain all five ids with matching classes.
 */
package ae.quavivik.smb.screens.overview.logic.views;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OverviewChildHolder_ViewBinding implements Unbinder {
  private OverviewChildHolder target;

  public OverviewChildHolder_ViewBinding(OverviewChildHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_title_main, "field 'title'", AppCompatTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_title_sub, "field 'subTitle'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'status'", AppCompatTextView.class);
    target.accountImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'accountImg'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'amount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OverviewChildHolder target = this.target;
    // A second unbind call throws, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.status = null;
    target.accountImg = null;
    target.amount = null;
  }
}
