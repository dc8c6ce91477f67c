/*
 * The terms view adds only showTermsView to BaseView; the presenter adds nothing to BasePresenter.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface GeneralTermsContract {

    interface View extends BaseView{
        void showTermsView(String termsURL);
    }
    interface Presenter extends BasePresenter{

    }
}
