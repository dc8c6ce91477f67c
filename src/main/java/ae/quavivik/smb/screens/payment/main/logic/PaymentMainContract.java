/*
 * Declares what the payment screen must show, namely the payment page after a bill request, the
 * card choices and the last card used, plus a presenter type that adds nothing to the base
 * presenter.
 */
package ae.quavivik.smb.screens.payment.main.logic;

import ae.quavivik.smb.data.models.remote.responses.CreditCardInfo;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface PaymentMainContract {

    interface View extends BaseView {
        void onPayBill(String url, String transactionId, int accountsCount);

        void displayCredits(ArrayList<CreditCardInfo> cards);

        void showLastCreditCard(CreditCardInfo creditCardInfo);
    }

    interface Presenter extends BasePresenter {
    }
}
