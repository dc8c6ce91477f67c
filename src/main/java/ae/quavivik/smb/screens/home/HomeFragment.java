/*
 * Shows the home screen: linked accounts, the chosen account's number and status, a balance panel
 * and tabs in a pager. On creation it injects its presenter and asks it to load home data. The
 * presenter then drives the screen through the view methods here. Picking an account stores it
 * globally and on the presenter, then requests tabs and balance. initTabs rebuilds the tab strip
 * and pager; it and showMessage both re-enable clicks on the accounts view.
 */
package ae.quavivik.smb.screens.home;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.AccountsView;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.home.adapters.HomeTabsViewPagerAdapter;
import ae.quavivik.smb.screens.home.logic.HomeContract;
import ae.quavivik.smb.screens.home.logic.HomePresenter;
import ae.quavivik.smb.screens.home.logic.business.HomeTabsEnum;
import ae.quavivik.smb.screens.home.logic.dagger.DaggerHomeComponent;
import ae.quavivik.smb.screens.home.logic.dagger.HomeModule;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.vp_home_usage)
    ViewPager mHomeViewPager;

    @BindView(R.id.tab_layout_home_tabs)
    TabLayout mHomeTabLayout;



                @BindView(R.id.tv_account_number)
    AppCompatTextView selectedAccountNumber;

    @BindView(R.id.tv_account_status)
    AppCompatTextView selectedAccountStatus;

    @BindView(R.id.accounts_loader)
    ProgressBar accountsLoader;

    @BindView(R.id.accounts_view)
    AccountsView accountsView;

    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;

    /**
     * Set by the home component's injection, and also read by the hosting activity when back is
     * pressed.
     */
    HomePresenter homePresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must finish before the next line, since homePresenter stays null until then.
        DaggerHomeComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .homeModule(new HomeModule(this)).build().inject(this);
        // mPresenter belongs to the base fragment; calls below cast it to the presenter contract.
        mPresenter = homePresenter;




        ((HomeContract.Presenter) mPresenter).initHomeData();
    }

    @Override
    public void showLoadingView() {
        // INVISIBLE keeps the tab strip and pager in the layout while hiding them, so surrounding
        // views keep their positions.
        mHomeTabLayout.setVisibility(View.INVISIBLE);
        mHomeViewPager.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoadingView() {
        mHomeTabLayout.setVisibility(View.VISIBLE);
        mHomeViewPager.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_contant_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /////accounts view functionality////////////////////////////////////////
    @Override
    public void showAccountsLoader() {
        accountsLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAccountsLoader() {
        // GONE removes the loader from the layout, unlike the tab views, which only become
        // invisible.
        accountsLoader.setVisibility(View.GONE);
    }

    @Override
    public void displayAccounts(List<LinkedAccount> linkedAccounts) {
        // On each account choice the global selection is stored before the presenter calls. Tabs
        // and balance are then requested for that account, and the header shows its number and
        // status.
        accountsView.initView(linkedAccounts, selectedAccount -> {
            SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(selectedAccount);
            ((HomeContract.Presenter) mPresenter).setSelectedAccount(selectedAccount);
            ((HomeContract.Presenter) mPresenter).getHomeTabs();
            ((HomeContract.Presenter) mPresenter).getAvailableBalance(selectedAccount);
            selectedAccountNumber.setText(selectedAccount.getAccountNumber());
            selectedAccountStatus.setText(selectedAccount.getAccountStatusCode());
            selectedAccountStatus.setVisibility(View.VISIBLE);
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_ACCOUNT_CHANGED);
        });
    }

    /////accounts view functionality end////////////////////////////////////

    @Override
    public void initTabs(ArrayList<HomeTabsEnum> tabsEnumList) {
        // Skipped when detached, since both the inflater and the adapter's context need the
        // activity.
        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Existing tabs are removed first so repeated calls, such as one per account change,
            // do not stack tabs.
            mHomeTabLayout.removeAllTabs();
            for (int i = 0; i < tabsEnumList.size(); i++) {
                TabLayout.Tab tab = mHomeTabLayout.newTab();
                View tabView = inflater.inflate(R.layout.tab_layout, null, true);

                TextView tabText = tabView.findViewById(R.id.tv_tab_text);

                // Each label is the enum value's toString.
                tabText.setText(tabsEnumList.get(i).toString());
                tab.setCustomView(tabView);
                mHomeTabLayout.addTab(tab);
            }
            // Old listeners are cleared before new ones are added; otherwise each call would add
            // another pair and send analytics more than once per selection.
            mHomeViewPager.clearOnPageChangeListeners();
            mHomeTabLayout.clearOnTabSelectedListeners();
            mHomeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));
            mHomeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions are matched against enum ordinals: for example, if BILLING has
                    // ordinal 1, selecting the second tab sends the bill event, then the pager
                    // moves to page 1.
                    if(tab.getPosition()== HomeTabsEnum.SUBSCRIPTION.ordinal()){
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_TAB_SUBSCRIPTION);
                    }else if(tab.getPosition()== HomeTabsEnum.BILLING.ordinal()){
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_TAB_BILL);
                    }
                    mHomeViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Keeps up to three pages on each side of the current one alive, so switching among
            // the tabs does not recreate their fragments.
            mHomeViewPager.setOffscreenPageLimit(3);
            // Pages are nested fragments, so the adapter gets the child fragment manager.
            mHomeViewPager.setAdapter(new HomeTabsViewPagerAdapter(getChildFragmentManager(), getActivity(), tabsEnumList));
            accountsView.unlockClick();
        }
    }

    @Override
    public void showMessage(String localError, String serverError) {
        // Clicks are unlocked after an error as well, so the account list takes a new choice after
        // a failed request just as after tabs load.
        super.showMessage(localError, serverError);
        accountsView.unlockClick();
    }

    @Override
    public void displayBalanceForPostPaid(AvailableBalanceResponseModel availableBalanceResponseModel) {
        // Passes the balance to the panel and tags its payment action with the home-screen
        // analytics key.
        balancePaymentView.setData(availableBalanceResponseModel);
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_HOME);
    }

    @OnClick(R.id.iv_menu)
    void openMenu(){
        ActivitySwipeHandler.openActivity(getActivity(), SideMenuActivity.class, false);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_MENU_SELECTED);
    }

    @OnClick(R.id.iv_news_button)
    void openNotification(){
        ActivitySwipeHandler.openActivity(getActivity(), NotificationHistoryActivity.class, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
