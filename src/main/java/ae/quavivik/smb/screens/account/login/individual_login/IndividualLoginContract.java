/*
 * Pairs the quick-login view, which gets onOTPSent with the reply message, with a presenter that
 * adds nothing to BasePresenter.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface IndividualLoginContract {
    interface View extends BaseView {
        void onOTPSent(String message);
    }

    interface Presenter extends BasePresenter {

    }
}
