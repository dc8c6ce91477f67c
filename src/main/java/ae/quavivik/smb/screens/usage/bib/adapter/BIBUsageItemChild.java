/*
 * Child row showing one linked account's usage as a pager of circular progress pages, with a
 * last-updated line and a details link. Each onBind stores the account id, builds a fresh Dagger
 * component that injects a presenter, and asks that presenter for the account's usage. The
 * presenter answers through the loading, data and error callbacks here. The details link opens the
 * usage activity with the detail fragment and the stored account id.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.screens.customviews.CustPagerTransformer;
import ae.quavivik.smb.screens.usage.bib.adapter.dagger.BIBUsageItemModule;
import ae.quavivik.smb.screens.usage.bib.adapter.dagger.DaggerBIBUsageItemComponent;
import ae.quavivik.smb.screens.usage.bib.details.BAIBDetailUsageFragment;
import ae.quavivik.smb.screens.usage.mobile.sections.UsageCirclularProgress;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import javax.inject.Inject;

public class BIBUsageItemChild extends ChildViewHolder implements BIBUsageItemContract.View {

    @BindView(R.id.vp_usage_carousel)
    ViewPager mVPUsage;
    @BindView(R.id.child_update_time)
    AppCompatTextView updatedTme;
    @BindView(R.id.pb_loading)
    ProgressBar loader;

    private AppCompatActivity activity;
    private String accountId;
    private FragmentManager fragmentManager;

    @Inject
    BIBUsageItemPresenter bibUsageItemPresenter;

    /**
     * Binds the annotated views first, so they are ready before any callback. The activity serves
     * the component lookup, the pager adapter and the open-details call.
     */
    public BIBUsageItemChild(AppCompatActivity activity, FragmentManager fragmentManager, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Runs on every bind of a possibly recycled holder, so each bind creates a new component and
     * presenter and overwrites accountId.
     */
    void onBind(String mAccountId) {
        this.accountId = mAccountId;
        DaggerBIBUsageItemComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) activity.getApplication()).getmSMBRepositoryComponent())
                .bIBUsageItemModule(new BIBUsageItemModule(this))
                .build()
                .inject(this);
        // Points the presenter's callbacks at this holder before the request starts.
        bibUsageItemPresenter.refreshView(this);
        bibUsageItemPresenter.getUsage(mAccountId);
    }

    @Override
    public void showLoadingView() {

        // Shows only the spinner while loading; INVISIBLE rather than GONE keeps the row's size
        // steady.
        loader.setVisibility(View.VISIBLE);
        updatedTme.setVisibility(View.INVISIBLE);
        mVPUsage.setVisibility(View.INVISIBLE);
        itemView.findViewById(R.id.child_show_details).setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoadingView() {
        // Only the spinner is hidden; the other views become visible again in setUsageData.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void onInvalidUserSession() {
    }

    @Override
    public void showMessage(String code, String message) {
    }

    @Override
    public void setUsageData(HomeUsageResponseModel usageData) {
        // Hides the spinner here too, because the presenter calls setUsageData before
        // hideLoadingView.
        loader.setVisibility(View.GONE);
        // Dropping the old adapter keeps a recycled row from showing the previous account's pages,
        // even when the new stats are empty.
        mVPUsage.setAdapter(null);
        // Only a non-null, non-empty stats list builds pages. With zero stats the pager stays
        // invisible, but the update time and details link still appear.
        if (null != usageData.getStats() && usageData.getStats().size() > 0) {
            UsageCirclularProgress usageCirclularProgress = new UsageCirclularProgress(activity, usageData.getStats());
            mVPUsage.setPageTransformer(false, new CustPagerTransformer(activity, 0.3f));
            mVPUsage.setAdapter(usageCirclularProgress);
            mVPUsage.setVisibility(View.VISIBLE);
        } else {
            mVPUsage.setVisibility(View.INVISIBLE);
        }
        updatedTme.setText(usageData.getLastUpdatedDescription());
        updatedTme.setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.child_show_details).setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String message) {
        // Checks for a context before building the error dialog from it.
        if (null != itemView.getContext()) {
            Dialogs.showErrorDialog(itemView.getContext(),
                    itemView.getContext().getString(R.string.f_oops),
                    message,
                    true,
                    null)
                    .show();
        }
    }

    /**
     * Sends the id from the latest onBind in the bundle under the key account_id.
     */
    @OnClick(R.id.child_show_details)
    void onShowDetailsClick() {
        Bundle bundle = new Bundle();
        bundle.putString("account_id", accountId);
        ActivitySwipeHandler.openUsageActivity(activity, BAIBDetailUsageFragment.class.getName(), bundle);
    }
}
