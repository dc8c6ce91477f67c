/*
 * Declares the contract between the bill screen's presenter and view. The presenter side adds
 * nothing to BasePresenter.
 */
package ae.quavivik.smb.screens.home.sections.bill;

import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import android.net.Uri;

import java.util.ArrayList;

public interface BillContract {

    interface Presenter extends BasePresenter {

    }

    /**
     * These are the callbacks through which bill data reaches the screen: the usage graph, the PDF
     * choices, a downloaded PDF's Uri, and the postpaid balance.
     */
    interface View extends BaseView {

        void showBillsGraph(BillResponseModel billResponseModel);

        void showDownloadBillPDF(ArrayList<String> list);

        void openPDF(Uri uri);

        void displayBalanceForPostPaid(final AvailableBalanceResponseModel subscriberBalance);

    }
}
