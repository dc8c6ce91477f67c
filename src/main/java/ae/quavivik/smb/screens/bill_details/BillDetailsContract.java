/*
 * Pairs the bill-details view with its presenter. The view adds detail display, loader toggles and
 * PDF opening to BaseView; the presenter adds nothing beyond unSubscribe.
 */
package ae.quavivik.smb.screens.bill_details;

import ae.quavivik.smb.data.models.remote.responses.BillDetailsResponseModel;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import android.net.Uri;

public interface BillDetailsContract {
    interface View  extends BaseView{
        void showBillDetailsWindow(BillDetailsResponseModel billDetailsResponseModel);
        void showBillDetailLoader();
        void hideBillDetailLoader();
        void openPDF(Uri path);

    }

    interface Presenter extends BasePresenter {

    }
}
