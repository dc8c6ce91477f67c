package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.other.UsageTabsWithData;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.usage.dagger.DaggerUsageComponent;
import ae.quavivik.smb.screens.usage.mobile.dagger.MobileUsageModule;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Shows the usage tabs and the payment balance. Loading runs in two steps: all usage first, then
 * out-of-bundle, however the first step ends.
 */
public class UsageMobileFragment extends BaseFragment implements UsageContract.View {

    @BindView(R.id.tl_home_usage)
    TabLayout mHomeTabLayout;
    @BindView(R.id.vp_home_usage)
    ViewPager mHomeViewPager;
    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;

    UsagePresenter usagePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_usage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // usagePresenter stays null until inject(this) below runs, so the component must be built
        // before getAllUsageData is called.
        super.onActivityCreated(savedInstanceState);

        //Dagger Component - get presenter instance from this component to be able to make sure that
        //every thing related to injection is working good.
        DaggerUsageComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .mobileUsageModule(new MobileUsageModule(this))
                .build()
                .inject(this);
        mPresenter = usagePresenter;
        //End Dagger Component

        //Get All Usage Data when we open it first time
        usagePresenter.getAllUsageData();
        //End Get All Usage Data when we open it first time

        //Show the payment amount of the logged user
        displayBalanceForPostPaid(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Display all data for tabs after taking all data from backend
     * if the user open this screen first time 2 call to backend :-
     * 1- Get All usages( Total, unit, out of bundle)
     * 2- Get list of out of bundle, then generate tabs with data according to it
     *
     * @param usageTabsWithData
     */
    @Override
    public void displayTabsWithData(UsageTabsWithData usageTabsWithData) {
        //In case of any issue happened during the process no need to generate Tabs
        if (getActivity() == null
                || usageTabsWithData == null
                || usageTabsWithData.getmTabsEnums() == null
                || usageTabsWithData.getmTabsEnums().size() <= 0)
            return;

        //Add Tabs
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Adds one tab per entry of getmTabsEnums, in list order. The adapter reads the same list,
        // so tab index and page index match.
        for (int i = 0; i < usageTabsWithData.getmTabsEnums().size(); i++) {
            TabLayout.Tab tab = mHomeTabLayout.newTab();
            // Inflated with a null root; the tab attaches the view through setCustomView.
            View view = inflater.inflate(R.layout.dynamic_tab_doted_with_text, null, true);
            TextView tv = (TextView) view.findViewById(R.id.tv_tab_text);
            tv.setText(usageTabsWithData.getmTabsEnums().get(i).toString());
            tab.setCustomView(view);
            mHomeTabLayout.addTab(tab);
        }
        //End Add Tabs

        //Set listener on tabs to move between tabs
        mHomeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));
        // Keeps up to three pages on each side of the current one alive, so tab fragments are not
        // recreated on every switch.
        mHomeViewPager.setOffscreenPageLimit(3);
        //End set listener on tabs to move between tabs
        mHomeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mHomeViewPager.setCurrentItem(tab.getPosition());
                // Matches tab position against the enum ordinal, which assumes the tab list
                // follows the enum's declaration order.
                if (tab.getPosition() == UsageTypeEnum.CALLS.ordinal()) {
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.USAGE_TAB_CALL);
                } else if (tab.getPosition() == UsageTypeEnum.MESSAGES.ordinal()) {
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.USAGE_TAB_SMS);
                } else if (tab.getPosition() == UsageTypeEnum.DATA.ordinal()) {
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.USAGE_TAB_DATA);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter is set after both listeners are attached.
        mHomeViewPager.setAdapter(new UsageTabsViewPagerAdapter(getChildFragmentManager(), getActivity(), usageTabsWithData));

    }

    /**
     * Receive all usage from the back end (Total, unit, out of bundle )
     */
    @Override
    public void onReceiveAllUsage(UsageTabsWithData usageTabsWithData) {
        // Continues with out-of-bundle, passing the prepared model so both results end up in one
        // object.
        usagePresenter.getOutOfBundleData(usageTabsWithData);
    }

    /**
     * Error happened while if the user open this screen first time and we want to get all usage
     */
    @Override
    public void onAllUsageFailed() {
        // A failure still continues to out-of-bundle, with null. The presenter then builds fresh
        // tab data or shows the error view.
        usagePresenter.getOutOfBundleData(null);
    }

    /**
     * Shows the given amount and tags payments started from this view with the usage event key.
     */
    public void displayBalanceForPostPaid(double balance) {
        balancePaymentView.setData(balance);
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_USAGE);
    }

}
