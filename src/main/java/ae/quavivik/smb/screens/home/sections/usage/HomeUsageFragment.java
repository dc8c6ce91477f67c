/*
 * Home-screen section that shows usage stats as a swipeable carousel, with the last-update text
 * and the current month, plus a link to the detailed usage screen for the account type.
 * onActivityCreated builds the usage component, which injects the presenter, stores it in the
 * inherited mPresenter field and starts the load. The presenter answers through setUsageData or
 * the contract's loading, empty and error callbacks, and retry runs the same load again.
 */
package ae.quavivik.smb.screens.home.sections.usage;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountType;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.CustPagerTransformer;
import ae.quavivik.smb.screens.home.adapters.HomeCirclularProgressViewPagerAdapter;
import ae.quavivik.smb.screens.home.sections.usage.dagger.DaggerHomeUsageComponent;
import ae.quavivik.smb.screens.home.sections.usage.dagger.HomeUsageContract;
import ae.quavivik.smb.screens.home.sections.usage.dagger.HomeUsageModule;
import ae.quavivik.smb.screens.usage.bib.UsageBIBFragment;
import ae.quavivik.smb.screens.usage.bqs.UsageBQSFragment;
import ae.quavivik.smb.screens.usage.mobile.UsageMobileFragment;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.ActivityUtils;
import ae.quavivik.smb.utils.DateUtils;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;

public class HomeUsageFragment extends BaseFragment implements HomeUsageContract.View {

    @BindView(R.id.vp_usage_carousel)
    ViewPager mVPUsage;
    @BindView(R.id.tv_time)
    AppCompatTextView mTVTime;
    @BindView(R.id.tv_date)
    AppCompatTextView mTVData;
    /**
     * Set by HomeUsageFragment_MembersInjector during inject; it is package-visible so that class
     * can assign it directly.
     */
    HomeUsagePresenter homeUsagePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_usage;
    }

    @Override
    public int getEmptyLayout() {
        return R.layout.empty_layout_home;
    }

    public static HomeUsageFragment newInstance() {
        return new HomeUsageFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the attached activity to reach the application's repository component; every call
        // builds a new component and therefore a new presenter.
        DaggerHomeUsageComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .homeUsageModule(new HomeUsageModule(this))
                .build()
                .inject(this);

        mPresenter = homeUsagePresenter;
        homeUsagePresenter.getHomeUsage();
    }

    @Override
    public void setUsageData(HomeUsageResponseModel data) {
        // The result arrives asynchronously, so the views, the child fragment manager and the
        // activity are used only while the fragment is still added.
        if (isAdded()) {
            mTVTime.setText(data.getLastUpdatedDescription());
            // The month label is the device's current date in month-year format, not a value from
            // the response.
            mTVData.setText(DateUtils.getInstance().convertDateWithDateFormat(Calendar.getInstance().getTime(), DateUtils.FORMAT_MONTH_YEAR_));
            // With no stats, both texts are still updated but the carousel keeps whatever adapter
            // it had before.
            if (data.getStats() != null && !data.getStats().isEmpty()) {
                HomeCirclularProgressViewPagerAdapter adapter = new HomeCirclularProgressViewPagerAdapter(getChildFragmentManager(), getActivity(),
                        data.getStats());
                mVPUsage.setPageTransformer(false, new CustPagerTransformer(getActivity(), 0.7f));
                mVPUsage.setAdapter(adapter);

                if (getActivity() != null) {
                    // Side padding lets the neighbouring pages peek into view
                    int screenWidth = ActivityUtils.getScreenWidth(getActivity());
                    // Example: a 1080 px wide screen gives 1080 / 4.5 = 240 px of padding on each
                    // side, leaving a 600 px centre page with its neighbours partly visible.
                    mVPUsage.setPadding((int) ((double) screenWidth / 4.5), 0, (int) ((double) screenWidth / 4.5), 0);
                }
            }
        }
    }

    @OnClick(R.id.tv_view_usage)
    public void openUsage() {
        // The account type decides which usage fragment the usage activity hosts; if the type
        // matches none, nothing opens, but the analytics event below is still sent.
        if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.MOBILE.getValue()) {
            ActivitySwipeHandler.openUsageActivity(getActivity(), UsageMobileFragment.class.getName(), null);
        } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.BQS.getValue()) {
            ActivitySwipeHandler.openUsageActivity(getActivity(), UsageBQSFragment.class.getName(), null);
        } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.BAIB.getValue()) {
            ActivitySwipeHandler.openUsageActivity(getActivity(), UsageBIBFragment.class.getName(), null);
        }
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_VIEW_USAGE_SELECTED);
    }


    @Override
    public void retry() {
        homeUsagePresenter.getHomeUsage();
    }
}
