/*
 * Defines the screen's two sides: the view receives the loaded account list and the summed balance
 * with the account count, while the presenter adds nothing beyond the base presenter.
 */
package ae.quavivik.smb.screens.overview_filtration.logic.dagger;

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface OverviewFiltrationContract {

    interface View extends BaseView {
        void displayAccounts(ArrayList<LinkedAccount> linkedAccountArrayList);

        void displayBalance(double total, int accountsSize);
    }

    interface Presenter extends BasePresenter {
    }
}
