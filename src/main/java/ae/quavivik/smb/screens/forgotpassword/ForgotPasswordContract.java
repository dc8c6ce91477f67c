/*
 * Defines the two requests the pages make of the presenter and the two success callbacks the
 * activity receives; loading and errors go through the base view.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface ForgotPasswordContract{

    interface Presenter extends BasePresenter{
        void forgetPassword(String userName);
        void forgetUserName(String email);
    }
    interface View extends BaseView{
        void onForgetUsernameSuccess();
        void onForgetPasswordSuccess(String username, String transactionID);
    }
}
