/*
 * Connects BillPDFActivity to its inflated layout: the base binding runs first, then the
 * activity's PDF viewer field is filled from the layout and the share button's clicks are passed
 * to onShareClick. The button view is kept in a field alongside the target activity.
 */
package ae.quavivik.smb.screens.PDF;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class BillPDFActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BillPDFActivity target;

    private View btShare;

    public BillPDFActivity_ViewBinding(BillPDFActivity target, View view) {
        super(target, view);
        this.target = target;

        target.pdfViewer = Utils.findRequiredViewAsType(view, R.id.pdfView, "field 'pdfViewer'", PDFView.class);

        view = Utils.findRequiredView(view, R.id.bt_share, "method 'onShareClick'");
        btShare = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a burst
        // of taps calls onShareClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareClick();
            }
        });
    }
}
