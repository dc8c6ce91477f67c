/*
 * Shows the user's open orders as a searchable, paged list and opens a detail screen for a tapped
 * order. An OrderTrackingPresenter set through setOrderTrackingPresenter delivers results through
 * the view methods: showOrders with the first page, loadMoreOrder with later pages and
 * showSearchResults after a search. Paging is turned on only when the first page holds at least 10
 * rows. Two flags are shared between the Paginate callbacks, paging, search and reset code. They
 * decide when the next page is asked for.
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
import android.support.annotation.Nullable;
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

public class OpenOrderFragment extends BaseFragment implements OrderTrackingContract.View, OnTrackOrderClick {
    @BindView(R.id.lv_orders)
    RecyclerView ordersRecyclerView;
    private OrdersAdapter ordersAdapter;
    @BindView(R.id.searchEditText)
    EditTextWithClear searchAppCompatEditText;

    private OrderTrackingPresenter orderTrackingPresenter;

    private Paginate paginate;
    /**
     * Set when a page comes back short or empty, and while search results are on screen;
     * showAllOrders and a repeated showOrders clear it, and Paginate reads it through
     * hasLoadedAllItems.
     */
    private boolean isLoadingMoreFinished = false;
    /**
     * True from onLoadMore until loadMoreOrder or a repeated showOrders clears it, so Paginate
     * does not fire a second request while one is pending.
     */
    private boolean isLoadingMoreInProgress = false;
    /**
     * The full, unfiltered list: pages are appended to it, search is run over it, and
     * showAllOrders puts it back after a search.
     */
    private ArrayList<OrderModel> orders;


    @Override
    public int getLayoutId() {
        return 2131558546;
    }

    @Override
    public int getEmptyLayout() {
        return 2131558494;
    }

    @Override
    protected void initView() {
        super.initView();

        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), 2131230911);
        dividerItemDecoration.setDrawable(dividerDrawable);
        ordersRecyclerView.addItemDecoration(dividerItemDecoration);

        searchAppCompatEditText.setLeftDrawable(2131231045);
        searchAppCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the icon while the field holds any text and hides it once the field is empty.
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

        // Tapping the clear icon puts the full list back, undoing any search result on screen.
        searchAppCompatEditText.setOnClearListener(this::showAllOrders);
    }

    /**
     * Makes the list visible again in case a null search result hid it behind the empty view,
     * restores the full held list and lets paging resume.
     */
    private void showAllOrders() {
        ordersRecyclerView.setVisibility(View.VISIBLE);
        ordersAdapter.setOrders(orders);
        ordersAdapter.notifyDataSetChanged();
        showContent();
        isLoadingMoreFinished = false;
    }

    private void initPagination() {

        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {

                // Set before the request so isLoading reports true and Paginate holds off until
                // loadMoreOrder clears it.
                isLoadingMoreInProgress = true;

                // Turns on the library's loading row at the end of the list; loadMoreOrder turns
                // it off again.
                paginate.setHasMoreDataToLoad(true);
                // Requests the next window after the rows held, e.g. with 20 orders loaded it
                // asks for 21 to 30. The first argument is true here and false in the history
                // fragment.
                orderTrackingPresenter.getMoreOrders(true, orders.size() + 1, orders.size() + 10);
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

        // Paginate watches scrolling and calls onLoadMore once the end comes within 2 rows, but
        // only while isLoading and hasLoadedAllItems both return false.
        paginate = Paginate.with(ordersRecyclerView, callbacks)
                .setLoadingTriggerThreshold(2)
                .build();
    }


    @Override
    public void retry() {
        super.retry();

        // Asks again for rows 1 to 10 with true, the same argument the load-more call passes; the
        // answer arrives through showOrders.
        orderTrackingPresenter.getOrders(true,1, 10);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The base loading view stays up until the presenter delivers the first page.
        showLoadingView();
    }

    @Override
    public void showOrders(ArrayList<OrderModel> orders) {

        // Later pages are appended to this same list, the one the presenter passed in.
        this.orders = orders;

        // First delivery builds the adapter with false as its second argument, where the history
        // screen passes true.
        if (ordersAdapter == null) {
            ordersAdapter = new OrdersAdapter(orders, false);
            ordersAdapter.setOnTrackOrderClick(this);
            ordersRecyclerView.setAdapter(ordersAdapter);

            // Paging is set up only for a full first page, e.g. 10 orders enables it and 6 leaves
            // it off.
            if (orders.size() >= 10) {

                initPagination();
            }
        } else {
            // A later delivery, such as after retry, replaces the rows, jumps back to the top and
            // clears both paging flags so scrolling can fetch pages again.
            ordersAdapter.setOrders(orders);
            ordersAdapter.notifyDataSetChanged();
            ordersRecyclerView.scrollToPosition(0);

            isLoadingMoreInProgress = false;
            isLoadingMoreFinished = false;
        }
    }

    @Override
    public void showSearchResults(ArrayList<OrderModel> orders) {
        // A null result hides the list and shows the empty view; any non-null list, even an empty
        // one, is shown as it is.
        if (orders != null) {
            ordersAdapter.setOrders(orders);
            ordersAdapter.notifyDataSetChanged();
            ordersRecyclerView.setVisibility(View.VISIBLE);
        } else {
            ordersRecyclerView.setVisibility(View.INVISIBLE);

            showEmptyView();
        }

        // Paging stays off while results are on screen, so no page of the full list is fetched
        // into a filtered view; showAllOrders turns it back on.
        isLoadingMoreFinished = true;

    }

    @Override
    public void onTrackClicked(OrderModel orderModel) {

        Bundle bundle = new Bundle();
        // The detail screen receives the tapped order under ORDER_ITEM, with no history flag,
        // unlike the history screen.
        bundle.putParcelable("ORDER_ITEM", orderModel);

        ActivitySwipeHandler.openActivityWithBundle(getActivity(), OrderDetailsActivity.class, bundle);
    }

    @OnEditorAction(R.id.searchEditText)
    boolean onSearchForOrderClicked(int actionId) {

        // Only the keyboard's search action is handled: true consumes it, and false lets any other
        // action keep its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            if (!searchAppCompatEditText.getText().toString().isEmpty()) {
                // Sends the typed text, the full held list and true; an empty field instead
                // restores the full list.
                orderTrackingPresenter.search(searchAppCompatEditText.getText().toString(), orders, true);
            } else {
                showAllOrders();
            }

            return true;
        }

        return false;
    }


    @Override
    public void loadMoreOrder(ArrayList<OrderModel> orders) {

        // Cleared first, so a further request is possible even when this page is empty.
        isLoadingMoreInProgress = false;

        if (orders != null && !orders.isEmpty()) {

            this.orders.addAll(orders);
            ordersAdapter.setOrders(this.orders);
            ordersAdapter.notifyDataSetChanged();

            // A short page marks the end: with 10 rows requested, 7 returned sets the flag, while
            // 10 leave it clear for the next scroll.
            if (orders.size() < 10) {
                isLoadingMoreFinished = true;
            }

            paginate.setHasMoreDataToLoad(false);
        } else {
            // A null or empty page also ends paging.
            isLoadingMoreFinished = true;
            paginate.setHasMoreDataToLoad(false);
        }
    }

    /**
     * Retry, search and paging all call the presenter set here, so it has to be in place before
     * they run.
     */
    public void setOrderTrackingPresenter(OrderTrackingPresenter orderTrackingPresenter) {
        this.orderTrackingPresenter = orderTrackingPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // With the adapter dropped, a later showOrders call would take the first-delivery branch
        // and build a new one.
        ordersAdapter = null;
        orderTrackingPresenter = null;
    }
}
