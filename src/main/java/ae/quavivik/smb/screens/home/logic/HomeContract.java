/*
 * Defines the contract between the home screen and its presenter. The presenter loads linked
 * accounts, tabs and post-paid balances, and pushes results back through the view's display, tab
 * and loader callbacks.
 */
package ae.quavivik.smb.screens.home.logic;

import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;
import ae.quavivik.smb.screens.home.logic.business.HomeTabsEnum;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        void displayBalanceForPostPaid(AvailableBalanceResponseModel balanceResponseModel);

        void displayAccounts(List<LinkedAccount> linkedAccounts);

        void initTabs(ArrayList<HomeTabsEnum> tabsEnums);

        void showAccountsLoader();

        void hideAccountsLoader();
    }

    interface Presenter extends BasePresenter {

        /**
         * The balance arrives later through displayBalanceForPostPaid, not as a return value.
         */
        void getAvailableBalance(LinkedAccount selectedLinkedAccount);

        void getHomeTabs();

        void initHomeData();

        void setSelectedAccount(LinkedAccount deletedAccount);


    }
}
