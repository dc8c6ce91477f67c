/*
 * Defines both sides of the new-password screen. The View receives a validity flag with a strength
 * level, plus the success message. The Presenter adds nothing beyond BasePresenter, so the
 * activity calls NewPasswordPresenter's own methods.
 */
package ae.quavivik.smb.screens.account.newpassword;

import ae.quavivik.smb.screens.account.newpassword.business.NewPasswordBusiness;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface NewPasswordContract {

    interface View extends BaseView {
        void onCheckPasswordValidation(boolean isValid, NewPasswordBusiness.PasswordStrength passwordStrength);

        void onChangePasswordSuccess(String message);
    }


    interface Presenter extends BasePresenter {

    }


}
