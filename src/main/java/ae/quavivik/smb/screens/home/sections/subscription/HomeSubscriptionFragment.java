/*
 * Shows the account's active subscriptions, grouped, in a RecyclerView and opens a details screen
 * when an item is tapped. Once the activity exists, it builds a subscription component from the
 * application's repository component, injects the presenter, sets up the list and asks the
 * presenter to load. The presenter then calls showSubscription, which installs a new adapter. Each
 * tap also records an analytics event chosen by the item's title and tagged with its plan id.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.other.SubscriptionGroup;
import ae.quavivik.smb.data.models.remote.responses.AddonItem;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.home.sections.subscription.dagger.DaggerSubscriptionComponent;
import ae.quavivik.smb.screens.home.sections.subscription.dagger.SubscriptionModule;
import ae.quavivik.smb.screens.subscription_details.SubscriptionDetailsActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

public class HomeSubscriptionFragment extends BaseFragment implements SubscriptionAdapter.OnSubscriptionClick, SubscriptionContract.View {
    @BindView(R.id.subscriptionList)
    RecyclerView mRecyclerView;
    /**
     * The injector sets this in onActivityCreated, and it stays null before that, so no earlier
     * callback may use it.
     */
    SubscriptionPresenter subscriptionPresenter;

    public static HomeSubscriptionFragment newInstance() {
        return new HomeSubscriptionFragment();
    }

    @Override
    public int getLayoutId() {
        // Layout resource id for this fragment's view.
        return 2131558555;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before the lines below, which read subscriptionPresenter. This
        // fragment is passed to the module as the contract view.
        DaggerSubscriptionComponent.builder().sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent()).subscriptionModule(new SubscriptionModule(this)).build().inject(this);
        initView();
        // Also stores the presenter in the inherited mPresenter field.
        mPresenter = subscriptionPresenter;
        subscriptionPresenter.getSubscription();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showSubscription(ArrayList<SubscriptionGroup> subscriptionGroups) {
        // Skips the update when the fragment has no activity, because the adapter needs a Context
        // to get its inflater.
        if (getActivity() != null) {

            // Each call installs a new adapter, which replaces the earlier list instead of merging
            // with it.
            mRecyclerView.setAdapter(new SubscriptionAdapter(getActivity(), subscriptionGroups, this));
        }
    }

    @Override
    public void onSubscriptionItemClick(AddonItem item) {
        // The details screen opens even for a null item, but analytics are recorded only when the
        // item is non-null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("sub_addon", item);
        ActivitySwipeHandler.openActivityWithBundle(getActivity(), SubscriptionDetailsActivity.class, bundle, false);
        if (item != null) {
            // A title equal to that string resource logs the base-package event. Any other title,
            // including null, logs the addon event. In both cases the "@" in the event name is
            // replaced by the plan id.
            if (item.getTitle() != null && item.getTitle().equals(getString(2131755110))) {
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.SUBSCRIPTION_BASE_PACKAGE_SELECTED.replace("@", item.getPlanId()));
            } else {
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.SUBSCRIPTION_BASE_ADDON_SELECTED.replace("@", item.getPlanId()));
            }

        }
    }


    @Override
    public void retry() {
        // Reloads through the same presenter, and the adapter is replaced when the results arrive.
        subscriptionPresenter.getSubscription();
    }
}
