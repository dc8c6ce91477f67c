/*
 * Drives the postpaid bill screen. onActivityCreated builds the Dagger component, which fills
 * billPresenter, then asks the presenter for the balance and the bills. The presenter answers
 * through the BillContract.View callbacks, which write into the four bound views. Injection must
 * come before any presenter call, because billPresenter stays null until then.
 */
package ae.quavivik.smb.screens.home.sections.bill;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.screens.PDF.BillPDFActivity;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.cells.BillDownloadPDFView;
import ae.quavivik.smb.screens.customviews.cells.BillingGraphUsageView;
import ae.quavivik.smb.screens.home.sections.bill.dagger.BillModule;
import ae.quavivik.smb.screens.home.sections.bill.dagger.DaggerBillComponent;
import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.DateUtils;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeBillFragment extends BaseFragment implements BillContract.View {

    @BindView(R.id.ll_bill_graph_root)
    BillingGraphUsageView billingGraphUsageView;

    @BindView(R.id.ll_bill_download_pdf)
    BillDownloadPDFView billDownloadPDFView;

    @BindView(R.id.tv_balance_amount)
    AppCompatTextView amountTextView;

    @BindView(R.id.title_sub)
    AppCompatTextView date;

    /**
     * Set by the inject call in onActivityCreated, so callbacks and retry may use it only after
     * that point.
     */
    @Inject
    BillPresenter billPresenter;

    public static HomeBillFragment newInstance() {
        return new HomeBillFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131558543;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The component combines the application's repository component with a BillModule that
        // wraps this view, then injects billPresenter into this fragment.
        DaggerBillComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .billModule(new BillModule(this))
                .build()
                .inject(this);
        // Both requests use the selected linked account held in the application's logged-in user.
        // The balance request is made first, then the bills request.
        billPresenter.getAvailableBalance(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount());
        billPresenter.getBills();
    }

    @Override
    public void showBillsGraph(BillResponseModel billResponseModel) {

        billingGraphUsageView.setData(billResponseModel);

        // Expects at least one linked account whose bill history is not empty. The label uses the
        // last history entry's date, parsed from the server format and then formatted with
        // FORMAT_SHORT_MONTH_YEAR_. When the history has been sorted by BillsBusiness.getBill with
        // the largest getStatDate first, this is the entry with the smallest value.
        date.setText(DateUtils.getInstance().convertDateWithDateFormat(DateUtils.getInstance().convertDateWithServerFormat(billResponseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().get(billResponseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size() - 1).getDate()), DateUtils.FORMAT_SHORT_MONTH_YEAR_));

    }

    @Override
    public void showDownloadBillPDF(ArrayList<String> list) {
        // Gives the PDF view both the presenter and the list of strings it offers.
        billDownloadPDFView.setBillPresenter(billPresenter);
        billDownloadPDFView.setMonthsList(list);
    }

    @Override
    public void displayBalanceForPostPaid(AvailableBalanceResponseModel subscriberBalance) {
        // Shows the amount due with two decimals, using the device's default locale, so 7.5 is
        // shown as 7.50.
        amountTextView.setText(String.format("%.2f", Double.valueOf(subscriberBalance.getAmountDue())));
    }

    @Override
    public void openPDF(Uri path) {
        Bundle bundle = new Bundle();
        // BillPDFActivity receives the file's Uri as a string under the key "pdf_path".
        bundle.putString("pdf_path", path.toString());
        ActivitySwipeHandler.openActivityWithBundle(getActivity(), BillPDFActivity.class, bundle, false);

    }

    @Override
    public void retry() {
        // Only the bills are requested again; the balance shown is not refreshed.
        billPresenter.getBills();
    }
}
