/*
 * Pairs the screen's view callbacks with its presenter type. The presenter reports a verified
 * code, a sent code or a new transaction ID through these View methods, each delivered on the main
 * thread.
 */
package ae.quavivik.smb.screens.account.securitycode;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface SecurityCodeContract {

    interface View extends BaseView {

        void onUsernameOTPVerified(String regex);

        void onIndividualLoginOTPVerified(boolean isMoreThanFiveAccounts, boolean isEligible, String title, String message);

        void onOTPSent(String successMessage);

        void onUsernameOTPResendSuccess(String transactionID);
    }

    interface Presenter extends BasePresenter {
    }
}
