/*
 * Connects a BillDownloadPDFView to its layout: the constructor finds the months spinner and
 * download button inside source, assigns the spinner to the target and sends debounced button taps
 * to onDownloadPDF, while unbind undoes both.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillDownloadPDFView_ViewBinding implements Unbinder {
  private BillDownloadPDFView target;

  /**
   * Kept so unbind can remove the click listener from the download button.
   */
  private View view2131362006;

  public BillDownloadPDFView_ViewBinding(final BillDownloadPDFView target, View source) {
    this.target = target;

    View view;
    target.monthsSpinner = Utils.findRequiredViewAsType(source, R.id.months_spinner, "field 'monthsSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.download_pdf_btn, "method 'onDownloadPDF'");
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadPDF();
      }
    });
  }

  @Override
  public void unbind() {
    BillDownloadPDFView target = this.target;
    // The nulled target field marks the binding as cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthsSpinner = null;

    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
