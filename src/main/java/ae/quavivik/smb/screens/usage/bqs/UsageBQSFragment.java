/*
 * Usage screen fragment. Once its activity exists, it starts the graph, usage and top-calls
 * requests for the selected linked account and shows the payment balance at once. Each view
 * callback stores its data and shows or hides its own section. A five-second timer then chooses
 * between the empty view and hiding the loading view, and after that timer has fired, every later
 * callback repeats the choice.
 */
package ae.quavivik.smb.screens.usage.bqs;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleStatModel;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.data.models.remote.responses.TopCalledStat;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.customviews.cells.GraphUsageView;
import ae.quavivik.smb.screens.customviews.cells.OutOfBundleView;
import ae.quavivik.smb.screens.customviews.cells.TopCalledView;
import ae.quavivik.smb.screens.customviews.cells.UsageCarouselView;
import ae.quavivik.smb.screens.usage.bqs.dagger.BQSUsageModule;
import ae.quavivik.smb.screens.usage.bqs.dagger.DaggerBQSUsageComponent;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

public class UsageBQSFragment extends BaseFragment implements BQSUsageContract.View {
    @BindView(R.id.v_usage_carousel)
    UsageCarouselView usageCarouselView;

    @BindView(R.id.ll_out_of_bundle_root)
    OutOfBundleView mOutOfBundleRoot;

    @BindView(R.id.ll_top_usage_root)
    TopCalledView mTopCalledView;

    @BindView(R.id.ll_graph_root)
    GraphUsageView graphUsageView;

    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;

    /**
     * Null until onActivityCreated injects it; onDestroyView also depends on that injection having
     * happened.
     */
    BQSUsagePresenter bqsUsagePresenter;

    private ArrayList<StatModel> mStatModels;
    private ArrayList<OutOfBundleStatModel> mOutOfBundleStatModels;
    private UsageGraphResponseModel usageGraphResponseModel;
    private ArrayList<TopCalledStat> topCalled;
    /**
     * False until the timer runs; while it is false, the callbacks only fill their sections and
     * leave the empty-or-loaded choice alone.
     */
    private boolean mViewInitialized;

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131558558;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before the three requests below, which use the presenter it sets.
        DaggerBQSUsageComponent.builder().sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent()).bQSUsageModule(new BQSUsageModule(this)).build().inject(this);

        // The three requests run independently, so their callbacks may arrive in any order.
        bqsUsagePresenter.getGraph(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        bqsUsagePresenter.getUsage(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        bqsUsagePresenter.getTopCalls(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        displayBalance(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());

        // re-evaluate the empty state once the requests have had time to finish
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The no-argument Handler posts to the looper of the thread that created it, and
                // the fragment may be detached within five seconds; isAdded() keeps the runnable
                // off a fragment that is gone.
                if (isAdded()) {
                    mViewInitialized = true;
                    initView();
                }
            }
        }, 5 * 1000);

    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views are released keeps late responses from reaching views that
        // are no longer bound.
        bqsUsagePresenter.unSubscribe();
        super.onDestroyView();
    }


    @Override
    protected void initView() {
        super.initView();
        // The empty view is shown only when all four data sets are missing: the stats,
        // out-of-bundle and top-called lists are null or empty, and the graph response is null.
        // For example, if only an empty top-called list has arrived at the five-second mark,
        // showEmptyView() runs. If a graph response arrives later, setGraphUsage calls this method
        // again and hideLoadingView() runs instead.
        if (mStatModels == null || mStatModels.isEmpty()) {
            if (mOutOfBundleStatModels == null || mOutOfBundleStatModels.isEmpty()) {
                if (topCalled == null || topCalled.isEmpty()) {
                    if (usageGraphResponseModel == null) {
                        showEmptyView();
                        return;
                    }
                }
            }
        }
        hideLoadingView();
    }

    @Override
    public void setUsageData(ArrayList<StatModel> stats, String liveUpdatedDescription) {
        mStatModels = stats;
        // Unlike the other sections, a non-null but empty list still makes the carousel visible.
        if (mStatModels != null) {
            usageCarouselView.setData(getActivity(), getChildFragmentManager(), mStatModels, liveUpdatedDescription, true);
            usageCarouselView.setVisibility(View.VISIBLE);
        } else {
            usageCarouselView.setVisibility(View.GONE);
        }
        // The empty-or-loaded choice is repeated only after the timer has run and while the
        // fragment is attached; the other setters follow the same rule.
        if (mViewInitialized && isAdded()) initView();
    }

    @Override
    public void setOutOfBundle(ArrayList<OutOfBundleStatModel> stats) {
        mOutOfBundleStatModels = stats;
        if (mOutOfBundleStatModels != null && !mOutOfBundleStatModels.isEmpty()) {
            mOutOfBundleRoot.setData(mOutOfBundleStatModels, UsageTypeEnum.CALLS);
            mOutOfBundleRoot.setVisibility(View.VISIBLE);
        } else {
            mOutOfBundleRoot.setVisibility(View.GONE);
        }
        if (mViewInitialized && isAdded()) initView();
    }

    @Override
    public void setTopCalled(ArrayList<TopCalledStat> stats) {
        topCalled = stats;
        if (topCalled != null && !topCalled.isEmpty()) {
            mTopCalledView.setData(topCalled, UsageTypeEnum.CALLS);
            mTopCalledView.setVisibility(View.VISIBLE);
        } else {
            mTopCalledView.setVisibility(View.GONE);
        }
        if (mViewInitialized && isAdded()) initView();
    }

    public void displayBalance(double amount) {
        balancePaymentView.setData(amount);
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_USAGE);
    }

    @Override
    public void setGraphUsage(UsageGraphResponseModel graphUsage) {
        usageGraphResponseModel = graphUsage;
        // A response without usages hides the graph but still counts as data in initView(),
        // because that check only tests the response for null.
        if (usageGraphResponseModel != null && usageGraphResponseModel.getUsages() != null) {
            graphUsageView.setData(usageGraphResponseModel, UsageTypeEnum.CALLS);
            graphUsageView.setVisibility(View.VISIBLE);
        } else {
            graphUsageView.setVisibility(View.GONE);
        }
        if (mViewInitialized && isAdded()) initView();
    }

}
