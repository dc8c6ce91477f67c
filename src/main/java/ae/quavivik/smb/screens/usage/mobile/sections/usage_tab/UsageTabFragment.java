/*
 * Shows one usage tab with four sections: a stats carousel, out-of-bundle entries, a top-called
 * list and a usage graph. Each section is hidden when its data is missing or empty. Stats,
 * out-of-bundle entries and the tab type come from the fragment's arguments. Graph and top-called
 * data arrive later through the presenter's callbacks. The first draw runs about two seconds after
 * setup, and after that each callback redraws at once; if every source is empty, the empty view is
 * shown instead.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleStatModel;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.data.models.remote.responses.TopCalledStat;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.cells.GraphUsageView;
import ae.quavivik.smb.screens.customviews.cells.OutOfBundleView;
import ae.quavivik.smb.screens.customviews.cells.TopCalledView;
import ae.quavivik.smb.screens.customviews.cells.UsageCarouselView;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.dagger.DaggerUsageTabComponent;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.dagger.UsageTabModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import javax.inject.Inject;

public class UsageTabFragment extends BaseFragment implements UsageTabContract.View {
    @BindView(R.id.ll_out_of_bundle_root)
    OutOfBundleView mOutOfBundleRoot;
    @BindView(R.id.ll_top_usage_root)
    TopCalledView mTopCalledView;
    @BindView(R.id.ll_graph_root)
    GraphUsageView graphUsageView;

    private ArrayList<StatModel> mStatModels;
    private ArrayList<OutOfBundleStatModel> mOutOfBundleStatModels;
    private ArrayList<TopCalledStat> topCalled;
    private UsageGraphResponseModel usageGraphResponseModel;
    private String mLastUpdatedDesc;
    /**
     * Read from the USAGE_TAB_TYPE argument. It stays 0 when there are no arguments, and
     * setBundleType maps 0 to no enum value.
     */
    private int mTabType;
    private UsageTypeEnum mTabTypeEnum;
    /**
     * Set once the delayed first draw has run; until then the presenter callbacks only store their
     * data.
     */
    private boolean mDataShown;

    @BindView(R.id.v_usage_carousel)
    UsageCarouselView usageCarouselView;

    @Inject
    UsageTabPresenter usageTabPresenter;

    public UsageTabFragment() {

    }

    public static UsageTabFragment newInstance() {
        return new UsageTabFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131558560;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingView();

        if (getArguments() != null) {
            mStatModels = getArguments().getParcelableArrayList("usage_tab_data");
            mOutOfBundleStatModels = getArguments().getParcelableArrayList("usage_tab_out_of_bundle");
            mLastUpdatedDesc = getArguments().getString("last_updated_desc");
            mTabType = getArguments().getInt("USAGE_TAB_TYPE");

        }
        // Must run before setData, since every section view receives mTabTypeEnum.
        setBundleType();
        // Injection has to happen before the presenter calls below, because usageTabPresenter is
        // null until then. The component gets the application's repository component and a module
        // built on this fragment as the view.
        DaggerUsageTabComponent.builder().sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .usageTabModule(new UsageTabModule(this)).build().inject(this);

        mPresenter = usageTabPresenter;
        usageTabPresenter.getGraph(mTabType);

        // Top-called data is only requested for calls and messages tabs. On other tabs topCalled
        // stays null, so its section is hidden.
        if (mTabType == UsageTypeEnum.CALLS.getValue() || mTabType == UsageTypeEnum.MESSAGES.getValue())
            usageTabPresenter.getTopCalled(mTabType);


        // Wait for the graph and top-called requests before showing the data
        new Handler().postDelayed(() -> {
            // Set before drawing so that any response arriving later redraws through setTopCalled
            // or setGraphUsage instead of being stored unseen.
            mDataShown = true;
            if (isAdded())
                setData();
        }, 2000);

    }

    /**
     * Rebuilds every section from the current fields, so it can run several times as responses
     * come in.
     */
    private void setData() {

        // Counts as empty only when all four sources are missing, for example null stats, an empty
        // out-of-bundle list, no graph response and a null top-called list. A graph response with
        // no usages still counts as data here, although its section is hidden below.
        if ((mStatModels == null || mStatModels.isEmpty()) && (mOutOfBundleStatModels == null || mOutOfBundleStatModels.isEmpty()) &&
                (usageGraphResponseModel == null) &&  (topCalled == null || topCalled.isEmpty())) {
            showEmptyView();
            return;
        }

        if (mStatModels != null && !mStatModels.isEmpty()) {

            usageCarouselView.setData(getActivity(), getChildFragmentManager(), mStatModels, mLastUpdatedDesc, false);
            usageCarouselView.setVisibility(View.VISIBLE);
        } else {
            usageCarouselView.setVisibility(View.GONE);
        }

        setOutOfBundle(mOutOfBundleStatModels);

        if (topCalled != null && !topCalled.isEmpty()) {
            mTopCalledView.setData(topCalled, mTabTypeEnum);
            mTopCalledView.setVisibility(View.VISIBLE);
        } else {
            mTopCalledView.setVisibility(View.GONE);
        }

        if (usageGraphResponseModel != null && usageGraphResponseModel.getUsages() != null && !usageGraphResponseModel.getUsages().isEmpty()) {
            graphUsageView.setData(usageGraphResponseModel, mTabTypeEnum);
            graphUsageView.setVisibility(View.VISIBLE);
        } else {
            graphUsageView.setVisibility(View.GONE);
        }

        hideLoadingView();
    }

    /**
     * Maps the numeric tab type to its enum: 3 is data, 1 is calls and 2 is messages. Any other
     * value leaves mTabTypeEnum unchanged, which is null on a new fragment.
     */
    private void setBundleType() {
        if (mTabType == 3) {
            mTabTypeEnum = UsageTypeEnum.DATA;
        } else if (mTabType == 1) {
            mTabTypeEnum = UsageTypeEnum.CALLS;
        } else if (mTabType == 2) {
            mTabTypeEnum = UsageTypeEnum.MESSAGES;
        }
    }

    @Inject
    public void setPresenter(UsageTabPresenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Shows the out-of-bundle section only for a non-null, non-empty list, and passes the tab type
     * enum along with it.
     */
    public void setOutOfBundle(ArrayList<OutOfBundleStatModel> mOutOfBundleStatModels) {
        if (mOutOfBundleStatModels != null && !mOutOfBundleStatModels.isEmpty()) {
            mOutOfBundleRoot.setData(mOutOfBundleStatModels, mTabTypeEnum);
            mOutOfBundleRoot.setVisibility(View.VISIBLE);
        } else {
            mOutOfBundleRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list; it is drawn by the delayed setData, or at once if that has already run.
     */
    @Override
    public void setTopCalled(ArrayList<TopCalledStat> stats) {
        topCalled = stats;
        if (mDataShown && isAdded())
            setData();
    }

    /**
     * Works like setTopCalled, but for graph data. The isAdded check keeps a response that lands
     * after detachment from touching the views.
     */
    @Override
    public void setGraphUsage(UsageGraphResponseModel usageGraphResponseModel) {
        this.usageGraphResponseModel = usageGraphResponseModel;
        if (mDataShown && isAdded())
            setData();
    }
}
