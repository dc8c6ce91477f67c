/*
 * Connects OverviewHeaderView's seven view fields to views found by id and wires the clear-filter
 * label's clicks to onClearFiltrationClicked. unbind nulls the fields and detaches that click
 * listener. Every lookup is required, so the header layout must include each id with the matching
 * class.
 */
package ae.quavivik.smb.screens.overview.logic.views;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.customviews.graph.pie.PieChart;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverviewHeaderView_ViewBinding implements Unbinder {
  private OverviewHeaderView target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * are cleared.
   */
  private View view2131362575;

  public OverviewHeaderView_ViewBinding(final OverviewHeaderView target, View source) {
    this.target = target;

    View view;
    target.pc_account = Utils.findRequiredViewAsType(source, R.id.pc_account, "field 'pc_account'", PieChart.class);
    target.pc_amount = Utils.findRequiredViewAsType(source, R.id.pc_amount, "field 'pc_amount'", PieChart.class);
    target.mLLDetaiLsContainer = Utils.findRequiredViewAsType(source, R.id.overview_details_container, "field 'mLLDetaiLsContainer'", LinearLayout.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_totalAmount'", AppCompatTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_date'", AppCompatTextView.class);
    target.tv_accountCount = Utils.findRequiredViewAsType(source, R.id.tv_account_count, "field 'tv_accountCount'", AppCompatTextView.class);
    // Fetched first as a plain View because it serves as both a field and a click source; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_clear_filter, "field 'tv_clear_filtration' and method 'onClearFiltrationClicked'");
    target.tv_clear_filtration = Utils.castView(view, R.id.tv_clear_filter, "field 'tv_clear_filtration'", AppCompatTextView.class);
    view2131362575 = view;
    // Butter Knife's debouncing listener ignores extra clicks that arrive before it re-enables
    // itself on the main thread, so fast repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFiltrationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OverviewHeaderView target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pc_account = null;
    target.pc_amount = null;
    target.mLLDetaiLsContainer = null;
    target.tv_totalAmount = null;
    target.tv_date = null;
    target.tv_accountCount = null;
    target.tv_clear_filtration = null;

    // Detaching the listener stops the view from calling back into the old target after unbind.
    view2131362575.setOnClickListener(null);
    view2131362575 = null;
  }
}
