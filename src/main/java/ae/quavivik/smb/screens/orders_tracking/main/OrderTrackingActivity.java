/*
 * Shows orders in two tabs of a ViewPager: open orders at position 0 and closed orders at position
 * 1. It passes presenter results on to the fragment of the selected tab. onCreate injects the
 * presenter before super.onCreate and then registers it, and initView links the tabs to the pager,
 * listens for tab changes and installs an OrdersInfoPagerAdapter that shares the same presenter.
 * Selecting a tab requests rows 1 to 10 of that tab's orders and sends an analytics event. Every
 * view callback looks up the current fragment for the selected tab and does nothing when the
 * adapter has none.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.orders_tracking.main.adapter.OrdersInfoPagerAdapter;
import ae.quavivik.smb.screens.orders_tracking.main.dagger.DaggerOrderTrackingComponent;
import ae.quavivik.smb.screens.orders_tracking.main.dagger.OrderTrackingModule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import java.util.ArrayList;

public class OrderTrackingActivity extends BaseActivity implements OrderTrackingContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabs_layout)
    TabLayout tabsLayout;

    @BindView(R.id.vp_orders_info)
    ViewPager vp_orders;

    OrderTrackingPresenter orderTrackingPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that orderTrackingPresenter is already set if
        // the base class calls initView, which passes the presenter to the adapter.
        DaggerOrderTrackingComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .orderTrackingModule(new OrderTrackingModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setPresenter(orderTrackingPresenter);

    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(R.string.ordres_tracking_title);
        // A limit of one page on each side keeps both tab fragments alive with only two tabs, so
        // switching tabs does not recreate them.
        vp_orders.setOffscreenPageLimit(1);
        tabsLayout.setupWithViewPager(vp_orders);
        tabsLayout.addOnTabSelectedListener(this);
        OrdersInfoPagerAdapter infoPagerAdapter = new OrdersInfoPagerAdapter(getSupportFragmentManager(), this, orderTrackingPresenter);
        vp_orders.setAdapter(infoPagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_tracking;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions other than 0 and 1 trigger no request. Example: selecting tab 1 calls
        // getOrders(false, 1, 10), which asks for the first ten closed orders.
        if (tab.getPosition() == 0) {
            Log.i("Tab OPen", "Selected");
            orderTrackingPresenter.getOrders(true, 1, 10);
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.TrackOrderOpenOrdersTab);
        } else if (tab.getPosition() == 1) {
            Log.i("Tab History", "Selected");
            orderTrackingPresenter.getOrders(false, 1, 10);
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.TrackOrderClosedOrdersTab);
        }
    }

    /**
     * Unselecting or reselecting a tab does nothing, so tapping the current tab again does not
     * reload it.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showLoadingView() {
        // The target is the fragment at the tab selected when the callback runs, so a response
        // that arrives after a tab switch goes to the new tab's fragment. The casts require the
        // adapter to be an OrdersInfoPagerAdapter and each fragment to implement
        // OrderTrackingContract.View; the null check covers a fragment that does not exist yet.
        if (((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition()) != null)
            ((OrderTrackingContract.View) ((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition())).showLoadingView();
    }

    @Override
    public void hideLoadingView() {
        if (((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition()) != null)
            ((OrderTrackingContract.View) ((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition())).hideLoadingView();
    }

    @Override
    public void showEmptyView() {
        if (((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition()) != null)
            ((OrderTrackingContract.View) ((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition())).showEmptyView();
    }

    @Override
    public void showOrders(ArrayList<OrderModel> orders) {
        if (((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition()) != null)
            ((OrderTrackingContract.View) ((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition())).showOrders(orders);
    }

    @Override
    public void loadMoreOrder(ArrayList<OrderModel> orders) {
        if (((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition()) != null)
            ((OrderTrackingContract.View) ((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition())).loadMoreOrder(orders);
    }


    @Override
    public void showSearchResults(ArrayList<OrderModel> orders) {
        if (((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition()) != null) {
            ((OrderTrackingContract.View) ((OrdersInfoPagerAdapter) vp_orders.getAdapter()).getCurrentFragment(tabsLayout.getSelectedTabPosition())).showSearchResults(orders);
        }
    }
}
