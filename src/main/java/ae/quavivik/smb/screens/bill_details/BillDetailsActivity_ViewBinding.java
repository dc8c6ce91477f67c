/*
 * Binds BillDetailsActivity's views and the download click on top of the base activity binding.
 * Required views throw at bind time if missing, while current_account is optional and is left null
 * when absent. unbind nulls every field, removes the click listener, and then lets the parent
 * unbind.
 */
package ae.quavivik.smb.screens.bill_details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.customviews.cells.BillDetailGraphView;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillDetailsActivity target;

  private View viewDownloadPdf;

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.bill_details_graph = Utils.findRequiredViewAsType(source, R.id.bill_details_graph, "field 'bill_details_graph'", BillDetailGraphView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", AppCompatTextView.class);
    target.balancePaymentView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balancePaymentView'", BalancePaymentView.class);
    target.usageList = Utils.findRequiredViewAsType(source, R.id.usage_list, "field 'usageList'", RecyclerView.class);
    // Optional here, but initView calls setText on it, so the layout still needs this view.
    target.tv_accountNumber = Utils.findOptionalViewAsType(source, R.id.current_account, "field 'tv_accountNumber'", AppCompatTextView.class);
    View view;
    // Required, so a layout without download_pdf_btn fails at bind time.
    view = Utils.findRequiredView(source, R.id.download_pdf_btn, "method 'onDownloadPDFCLicked'");
    viewDownloadPdf = view;
    // The debouncing listener keeps a double tap from starting two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadPDFCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_details_graph = null;
    target.title = null;
    target.date = null;
    target.balancePaymentView = null;
    target.usageList = null;
    target.tv_accountNumber = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;

    super.unbind();
  }
}
