/*
 * Shows one account's usage details: a usage carousel, out-of-bundle stats, top-called numbers, a
 * usage graph and the payment balance. On activity creation it injects a BQSUsagePresenter and
 * asks it for usage, top calls and graph data for the account_id argument. The presenter answers
 * through the setter callbacks, and each one stores its data and shows or hides its cell. A
 * delayed first initView, and later re-runs, decide between the empty view and the loaded view
 * from the stored data.
 */
package ae.quavivik.smb.screens.usage.bib.details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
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
import ae.quavivik.smb.screens.usage.bib.details.dagger.BAIBDetailUsageModule;
import ae.quavivik.smb.screens.usage.bib.details.dagger.DaggerBAIBDetailUsageComponent;
import ae.quavivik.smb.screens.usage.bqs.BQSUsageContract;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This is the MVP view. It displays the usage details of an account, loaded through
 * {@link BQSUsagePresenter}.
 */

public class BAIBDetailUsageFragment extends BaseFragment implements
        BQSUsageContract.View {

    @BindView(R.id.centered_text)
    AppCompatTextView accountNumber;
    @BindView(R.id.tv_account_typr)
    AppCompatTextView accountType;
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

    @Inject
    BQSUsagePresenter bqsUsagePresenter;
    private ArrayList<StatModel> mStatModels;
    private ArrayList<OutOfBundleStatModel> mOutOfBundleStatModels;
    private UsageGraphResponseModel usageGraphResponseModel;
    private ArrayList<TopCalledStat> topCalled;
    /**
     * False until the delayed runnable first runs. While it is false, the setters update their
     * cells but leave the empty-or-loaded decision to that first run.
     */
    private boolean mViewInitialized;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The module hands this fragment to the graph as the presenter's view, and the repository
        // component comes from the application, so the fragment must be attached to an activity
        // here. Afterwards the inherited mPresenter field refers to the same injected instance.
        DaggerBAIBDetailUsageComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .bAIBDetailUsageModule(new BAIBDetailUsageModule(this))
                .build()
                .inject(this);
        mPresenter = bqsUsagePresenter;

        // All three requests, and initView later, read the same account_id argument.
        this.bqsUsagePresenter.getUsage(getArguments().getString("account_id"));
        this.bqsUsagePresenter.getTopCalls(getArguments().getString("account_id"));
        this.bqsUsagePresenter.getGraph(getArguments().getString("account_id"));
        displayBalance(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());
        // initView runs 5000 ms later, and runs again whenever data arrives after that, deciding
        // between the empty view and the loaded view. The isAdded check skips it once the fragment
        // is no longer attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    mViewInitialized = true;
                    initView();
                }
            }
        }, 5000);
    }

    @Override
    protected void initView() {
        super.initView();
        accountNumber.setText(getArguments().getString("account_id"));
        // The screen counts as empty only when all four sources are absent: each list is null or
        // empty and there is no graph model. For example, a top-called list with one entry and
        // every other source null takes the loaded branch.
        if ((this.mStatModels   == null || this.mStatModels  .isEmpty()) &&
                (this.mOutOfBundleStatModels   == null || this.mOutOfBundleStatModels  .isEmpty()) &&
                (this.topCalled   == null || this.topCalled  .isEmpty()) &&
                (this.usageGraphResponseModel   == null)) {
            showEmptyView();
        } else {
            hideLoadingView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bab_detail_usage;
    }


    @Override
    public void setUsageData(ArrayList<StatModel> statModels, String lastUpdated) {
        this.mStatModels = statModels;
        if (mStatModels != null) {
            usageCarouselView.setData(getActivity(), getChildFragmentManager(), mStatModels, lastUpdated,true);
        } else {
            usageCarouselView.setVisibility(View.GONE);
        }
        // Re-evaluates the empty or loaded state only after the delayed first run and while the
        // fragment is attached, so a late response can replace the empty view.
        if (mViewInitialized && isAdded()) initView();
    }

    @Override
    public void setOutOfBundle(ArrayList<OutOfBundleStatModel> outOfBundleStatModels) {
        this.mOutOfBundleStatModels = outOfBundleStatModels;
        if (mOutOfBundleStatModels != null && !mOutOfBundleStatModels.isEmpty()) {
            mOutOfBundleRoot.setData(mOutOfBundleStatModels, UsageTypeEnum.CALLS);
            mOutOfBundleRoot.setVisibility(View.VISIBLE);
        } else {
            mOutOfBundleRoot.setVisibility(View.GONE);
        }
        if (mViewInitialized && isAdded()) initView();
    }

    @Override
    public void setTopCalled(ArrayList<TopCalledStat> topCalled) {
        this.topCalled = topCalled;

        if (topCalled != null && !topCalled.isEmpty()) {
            mTopCalledView.setData(topCalled, UsageTypeEnum.CALLS);
            mTopCalledView.setVisibility(View.VISIBLE);
        } else {
            mTopCalledView.setVisibility(View.GONE);
        }
        if (mViewInitialized && isAdded()) initView();
    }

    public void displayBalance(double paymentValue) {
        balancePaymentView.setData(paymentValue);
    }

    @Override
    public void setGraphUsage(UsageGraphResponseModel usageGraphResponseModel) {
        // The stored model counts as data in initView even when getUsages is null and the graph
        // cell is hidden, so such a response alone still leads to hideLoadingView.
        this.usageGraphResponseModel = usageGraphResponseModel;
        if (usageGraphResponseModel.getUsages() != null) {
            graphUsageView.setData(usageGraphResponseModel, UsageTypeEnum.CALLS);
            graphUsageView.setVisibility(View.VISIBLE);
        } else {
            graphUsageView.setVisibility(View.GONE);

        }
        if (mViewInitialized && isAdded()) initView();
    }
}
