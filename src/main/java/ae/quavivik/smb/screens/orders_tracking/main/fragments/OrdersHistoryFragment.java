/*
 * Shows past orders as a searchable, paged list and opens a detail screen that is told the order
 * is a history one. The presenter delivers results through the view methods: showOrders for the
 * first page, loadMoreOrder for later pages and showSearchResults for a search. Pages are ten rows
 * each and requested with false where the open-orders screen uses true. A full first page enables
 * Paginate. Two flags, shared by the callbacks, search and reset code, then decide when the next
 * window is fetched.
 */
package ae.quavivik.smb.screens.orders_tracking.main.fragments;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.customviews.EditTextWithClear;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsActivity;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingContract;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingPresenter;
import ae.quavivik.smb.screens.orders_tracking.main.adapter.OrdersAdapter;
import ae.quavivik.smb.screens.orders_tracking.main.listener.OnTrackOrderClick;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.paginate.Paginate;

import java.util.ArrayList;

public class OrdersHistoryFragment extends BaseFragment implements OrderTrackingContract.View, OnTrackOrderClick {
    @BindView(R.id.lv_orders)
    RecyclerView ordersRecyclerView;
    private OrdersAdapter ordersAdapter;
    @BindView(R.id.searchEditText)
    EditTextWithClear searchAppCompatEditText;
    private OrderTrackingPresenter orderTrackingPresenter;

    private Paginate paginate;
    /**
     * Set by a short or empty page and while search results are shown; showAllOrders and a
     * repeated showOrders clear it, and Paginate reads it through hasLoadedAllItems.
     */
    private boolean isLoadingMoreFinished = false;
    /**
     * True between onLoadMore and the presenter's answer, so Paginate cannot start overlapping
     * requests.
     */
    private boolean isLoadingMoreInProgress = false;

    /**
     * The full history list that pages are appended to and that search and showAllOrders read
     * from.
     */
    private ArrayList<OrderModel> orders;

    @Override
    public int getEmptyLayout() {
        return 2131558494;
    }

    @Override
    public int getLayoutId() {
        return 2131558546;
    }

    @Override
    protected void initView() {
        super.initView();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), 2131230911);
        dividerItemDecoration.setDrawable(dividerDrawable);
        ordersRecyclerView.addItemDecoration(dividerItemDecoration);

        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchAppCompatEditText.setLeftDrawable(2131231045);
        searchAppCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchAppCompatEditText.addClearIcon();
                } else {
                    searchAppCompatEditText.hideClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear icon restores the full list in place of any search result.
        searchAppCompatEditText.setOnClearListener(this::showAllOrders);
    }

    /**
     * Shows the list again, since a null search result may have hidden it, puts the full held list
     * back and lets paging continue.
     */
    private void showAllOrders() {
        ordersRecyclerView.setVisibility(View.VISIBLE);
        ordersAdapter.setOrders(orders);
        ordersAdapter.notifyDataSetChanged();
        showContent();
        isLoadingMoreFinished = false;
    }

    /**
     * Returns false where the open-orders screen keeps the base behaviour.
     */
    @Override
    public boolean isLoadingHideContent() {
        return false;
    }

    private void initPagination() {

        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {

                // Marked before the request so isLoading blocks repeat calls until loadMoreOrder
                // clears it.
                isLoadingMoreInProgress = true;

                // Turns on the loading row at the end of the list until loadMoreOrder turns it
                // off.
                paginate.setHasMoreDataToLoad(true);
                // Next window after the rows held, e.g. 10 loaded asks for 11 to 20; false is
                // passed where the open-orders screen passes true.
                orderTrackingPresenter.getMoreOrders(false, orders.size() + 1, orders.size() + 10);
            }

            @Override
            public boolean isLoading() {
                // Indicate whether new page loading is in progress or not
                return isLoadingMoreInProgress;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Indicate whether all data (pages) are loaded or not
                return isLoadingMoreFinished;
            }

        };

        // Paginate calls onLoadMore when scrolling brings the end within 2 rows and neither
        // isLoading nor hasLoadedAllItems returns true.
        paginate = Paginate.with(ordersRecyclerView, callbacks)
                .setLoadingTriggerThreshold(2)
                .build();
    }

    @Override
    public void showOrders(ArrayList<OrderModel> orders) {
        // This reference becomes the list that later pages are added to.
        this.orders = orders;

        if (ordersAdapter == null) {
            // True as the second argument marks this adapter apart from the open-orders one.
            ordersAdapter = new OrdersAdapter(orders, true);
            ordersAdapter.setOnTrackOrderClick(this);
            ordersRecyclerView.setAdapter(ordersAdapter);

            // Only a full first page turns paging on: 10 rows do, 4 do not.
            if (orders.size() >= 10) {

                initPagination();
            }
        } else {
            // A repeated delivery swaps the rows in, scrolls to the top and resets both flags so
            // paging may continue.
            ordersAdapter.setOrders(orders);
            ordersAdapter.notifyDataSetChanged();
            ordersRecyclerView.scrollToPosition(0);

            isLoadingMoreInProgress = false;
            isLoadingMoreFinished = false;
        }
    }

    @Override
    public void loadMoreOrder(ArrayList<OrderModel> orders) {

        isLoadingMoreInProgress = false;

        if (orders != null && !orders.isEmpty()) {

            // Starts an empty list when no first page was held, so the append below has a target.
            if (this.orders == null) {
                this.orders = new ArrayList<>();
            }

            this.orders.addAll(orders);
            ordersAdapter.setOrders(this.orders);
            ordersAdapter.notifyDataSetChanged();

            // With 10 requested, e.g. 3 returned ends paging, while a full 10 lets the next scroll
            // ask again.
            if (orders.size() < 10) {
                isLoadingMoreFinished = true;
            }

            paginate.setHasMoreDataToLoad(false);
        } else {
            // A null or empty page ends paging and hides the loading row.
            isLoadingMoreFinished = true;
            paginate.setHasMoreDataToLoad(false);
        }
    }


    @OnEditorAction(R.id.searchEditText)
    boolean onSearchForOrderClicked(int actionId) {

        // Handles only the search key, consuming it with true; other actions return false and keep
        // their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            if (!searchAppCompatEditText.getText().toString().isEmpty()) {
                // Sends the typed text, the full held list and false; an empty field restores the
                // full list instead.
                orderTrackingPresenter.search(searchAppCompatEditText.getText().toString(), orders, false);
            } else {
                showAllOrders();
            }

            return true;
        }
        return false;
    }

    @Override
    public void showSearchResults(ArrayList<OrderModel> orders) {
        // Null hides the list behind the empty view; an empty but non-null list is shown as is.
        if (orders != null) {
            ordersAdapter.setOrders(orders);
            ordersAdapter.notifyDataSetChanged();
            ordersRecyclerView.setVisibility(View.VISIBLE);
        } else {
            ordersRecyclerView.setVisibility(View.INVISIBLE);

            showEmptyView();
        }

        // Stops paging while results are shown so unfiltered pages are not mixed in; showAllOrders
        // reenables it.
        isLoadingMoreFinished = true;
    }

    @Override
    public void retry() {
        super.retry();

        // Retry asks for the first page of closed orders again, as the open-orders screen does.
        orderTrackingPresenter.getOrders(false, 1, 10);
    }

    @Override
    public void onTrackClicked(OrderModel orderModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ORDER_ITEM", orderModel);
        // Besides the order under ORDER_ITEM, the detail screen gets IS_HISTORY_ORDER set to true.
        bundle.putBoolean("IS_HISTORY_ORDER", true);

        ActivitySwipeHandler.openActivityWithBundle(getActivity(), OrderDetailsActivity.class, bundle);

    }

    /**
     * Retry, search and paging all use this presenter, so it must be set before any of them runs.
     */
    public void setOrderTrackingPresenter(OrderTrackingPresenter orderTrackingPresenter) {
        this.orderTrackingPresenter = orderTrackingPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After this, a fresh showOrders would rebuild the adapter through the first-delivery
        // branch.
        ordersAdapter = null;
        orderTrackingPresenter = null;
    }
}
