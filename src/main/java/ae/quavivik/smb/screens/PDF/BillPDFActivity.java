package ae.quavivik.smb.screens.PDF;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Shows the downloaded bill. The "pdf_path" extra holds the file's content Uri as a string, as
 * BillDetailsActivity and HomeBillFragment put it; sharing hands the same Uri to other apps.
 */
public class BillPDFActivity extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfViewer;

    private Uri pdfUri;

    @Override
    public void initView() {
        super.initView();
        pdfUri = Uri.parse(getIntent().getStringExtra("pdf_path"));
        pdfViewer.fromUri(pdfUri).load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_pdf;
    }

    /**
     * Read permission on the Uri goes with the share, so the receiving app can open the file.
     */
    @OnClick(R.id.bt_share)
    void onShareClick() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, null));
    }
}
