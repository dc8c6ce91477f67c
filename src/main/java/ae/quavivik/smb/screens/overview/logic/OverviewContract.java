/*
 * Declares the calls the overview presenter makes on its screen: accounts with category sums, the
 * balance with eligible count, an attention banner, the two filter option lists and filtered
 * results.
 */
package ae.quavivik.smb.screens.overview.logic;

import ae.quavivik.smb.data.models.other.OverviewCategorySectionInfo;
import ae.quavivik.smb.data.models.other.OverviewFiltrationDataModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract between the overview view and its presenter.
 */

public interface OverviewContract {

    /**
     * Adds no methods to BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {

        void displayAccounts(ArrayList<LinkedAccount> linkedAccounts, HashMap<String, OverviewCategorySectionInfo> categorySectionInfoHashMap,
                             double totalAmount, String lastUpdateTime);

        void displayBalance(double totalAmount, int eligibleAccountsCount);

        void displayAttentionLayout(int attentionAccountsCount);

        /**
         * OverviewPresenter passes the category keys, which are the distinct non-null product
         * names.
         */
        void initAccountTypeFiltration(ArrayList<String> accountTypes);

        void initAccountStatusFiltration(ArrayList<String> accountStatus);

        void displayFilteredAccounts(OverviewFiltrationDataModel overviewDataModel);
    }
}
