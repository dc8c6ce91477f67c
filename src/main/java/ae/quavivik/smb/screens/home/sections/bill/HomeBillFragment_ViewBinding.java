/*
 * Binds HomeBillFragment's four view fields to views in the inflated layout, after the base class
 * has done its own binding.
 */
package ae.quavivik.smb.screens.home.sections.bill;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.cells.BillDownloadPDFView;
import ae.quavivik.smb.screens.customviews.cells.BillingGraphUsageView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

public class HomeBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeBillFragment target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType. It throws if the id is absent from
   * source or the view there has another type, so the layout must contain all four ids with
   * matching view classes. The quoted field names appear only in that error message.
   */
  public HomeBillFragment_ViewBinding(HomeBillFragment target, View source) {
    super(target, source);
    this.target = target;

    target.billingGraphUsageView = Utils.findRequiredViewAsType(source, R.id.ll_bill_graph_root, "field 'billingGraphUsageView'", BillingGraphUsageView.class);
    target.billDownloadPDFView = Utils.findRequiredViewAsType(source, R.id.ll_bill_download_pdf, "field 'billDownloadPDFView'", BillDownloadPDFView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'amountTextView'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.title_sub, "field 'date'", AppCompatTextView.class);
  }
}
