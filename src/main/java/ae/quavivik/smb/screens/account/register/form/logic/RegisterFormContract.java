/*
 * Pairs the registration form's view and presenter roles; the view adds a callback taking an image
 * path and its request code.
 */
package ae.quavivik.smb.screens.account.register.form.logic;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface RegisterFormContract {

    interface View extends BaseView {
        void onGetImagePath(String mImagePath, int mRequestCode);

    }

    interface Presenter extends BasePresenter {

    }
}
