/*
 * Bill details screen. onCreate logs an opened event, injects the presenter through a Dagger
 * component built from the app's repository component, and requests details for the bill_date and
 * bill_amount extras. The presenter reports back through showBillDetailsWindow, which fills the
 * title, date range, graph, usage list and balance view and keeps the model for the PDF button.
 * Loader calls go to the base loading view, retry repeats the first request, and openPDF hands the
 * file URI to a PDF activity.
 */
package ae.quavivik.smb.screens.bill_details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.BillDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillUsage;
import ae.quavivik.smb.screens.PDF.BillPDFActivity;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.bill_details.adapter.BillUsageAdapter;
import ae.quavivik.smb.screens.bill_details.adapter.BillUsageGroup;
import ae.quavivik.smb.screens.bill_details.dagger.BillDetailsModule;
import ae.quavivik.smb.screens.bill_details.dagger.DaggerBillDetailsComponent;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.customviews.cells.BillDetailGraphView;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.DateUtils;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class BillDetailsActivity extends BaseActivity implements BillDetailsContract.View {

    @Inject
    BillDetailsPresenter billPresenter;
    @BindView(R.id.bill_details_graph)
    BillDetailGraphView bill_details_graph;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.tv_date)
    AppCompatTextView date;
    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;
    @BindView(R.id.usage_list)
    RecyclerView usageList;
    @BindView(R.id.current_account)
    AppCompatTextView tv_accountNumber;

    /**
     * Null until showBillDetailsWindow runs; the download click reads its start date.
     */
    private BillDetailsResponseModel billDetailsResponseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_OPENED);
        // Injection has to finish before the next line, which calls billPresenter.
        DaggerBillDetailsComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .billDetailsModule(new BillDetailsModule(this)).build().inject(this);
        // A missing bill_amount extra is sent as 0.0.
        billPresenter.getBillDetails(getIntent().getStringExtra("bill_date"), getIntent().getDoubleExtra("bill_amount", 0.0));
    }

    @Override
    public int getLayoutId() {
        return 2131558430;
    }

    @Override
    public void initView() {
        setToolBarTitle(2131755115);
        // Needs a logged-in user with a selected linked account.
        tv_accountNumber.setText(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
    }

    @Override
    public void showBillDetailsWindow(BillDetailsResponseModel billDetailsResponseModel) {
        this.billDetailsResponseModel = billDetailsResponseModel;
        // The month name is taken from the bill's start date and placed into the title's format
        // string.
        title.setText(String.format(getString(2131755114), DateUtils.getInstance().getMonthText(billDetailsResponseModel.getStartDate())));
        Date startDate = DateUtils.getInstance().convertDateWithServerFormat(billDetailsResponseModel.getStartDate());
        Date endDate = DateUtils.getInstance().convertDateWithServerFormat(billDetailsResponseModel.getEndDate());
        // Both server dates are parsed and then shown as the start format, a " - " separator, and
        // the end format.
        date.setText(DateUtils.getInstance().convertDateWithDateFormat(startDate, DateUtils.START_DATE_FORMAT) + " - " + DateUtils.getInstance().convertDateWithDateFormat(endDate, DateUtils.END_DATE_FORMAT));
        bill_details_graph.setBillPresenter(billPresenter);
        // The graph gets the presenter before its data, so it can call back into it.
        bill_details_graph.setData(billDetailsResponseModel);

        // Each usage entry becomes one group; the presenter only calls this method when the usage
        // list is non-empty.
        ArrayList groups = new ArrayList<>();
        for (BillUsage usage : billDetailsResponseModel.getUsage()) {
            groups.add(new BillUsageGroup(usage));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        usageList.setLayoutManager(layoutManager);
        usageList.setAdapter(new BillUsageAdapter(groups));
        balancePaymentView.setData(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_BILL);
    }

    @OnClick(R.id.download_pdf_btn)
    void onDownloadPDFCLicked() {
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.BILL_DETAILS_PDF_SELECTED);
        // The bill's start date identifies which PDF to download.
        billPresenter.downloadBill(billDetailsResponseModel.getStartDate());
    }

    @Override
    public void retry() {
        // Repeats exactly the request made in onCreate, using the same intent extras.
        billPresenter.getBillDetails(getIntent().getStringExtra("bill_date"), getIntent().getDoubleExtra("bill_amount", 0.0));
    }

    @Override
    public void openPDF(Uri pdfPath) {
        Bundle bundle = new Bundle();
        // The URI is passed as a string under the key "pdf_path".
        bundle.putString("pdf_path", pdfPath.toString());
        ActivitySwipeHandler.openActivityWithBundle(this, BillPDFActivity.class, bundle, false);
    }

    @Override
    public void showBillDetailLoader() {
        showLoadingView();
    }

    @Override
    public void hideBillDetailLoader() {
        hideLoadingView();
    }

    @Override
    public ToolBarType getToolbarType() {
        return ToolBarType.CUSTOM;
    }

    @Override
    public int getToolbarExtraView() {
        return 2131558563;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests so that no callbacks reach this activity after
        // it is destroyed.
        billPresenter.unSubscribe();
    }

    @Override
    public boolean isLoadingHideContent() {
        return true;
    }
}
