/*
 * Names the view and presenter roles for the register screen, adding nothing beyond their base
 * interfaces.
 */
package ae.quavivik.smb.screens.account.register.main.logic;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
