/*
 * Shows a tracked order's details. onCreate reads the order from the ORDER_ITEM extra, injects a
 * presenter through DaggerOrderDetailsComponent and asks it for details by the order's ref id.
 * When the presenter calls showOrderDetails, the response is stored and the RecyclerView is filled
 * by an OrderDetailsAdapter that gets this activity as its click callback. onDetailsClicked then
 * passes delivery fields from the stored response to TrackingDetailsActivity.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderDetailsResponseModel;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.orders_tracking.details.dagger.DaggerOrderDetailsComponent;
import ae.quavivik.smb.screens.orders_tracking.details.dagger.OrderDetailsModule;
import ae.quavivik.smb.screens.orders_tracking.tracking.TrackingDetailsActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

public class OrderDetailsActivity extends BaseActivity implements OnDeliveryDetailsClick, OrderDetailsContract.View {

    @BindView(R.id.rc_orders)
    RecyclerView rc_order;
    private OrderModel orderItemModel;
    /**
     * Null until showOrderDetails runs and again after onDestroy; onDetailsClicked reads it
     * directly, so clicks must only arrive once details are shown.
     */
    private TrackingOrderDetailsResponseModel detailsResponseModel;

    OrderDetailsPresenter orderDetailsPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without extras the screen closes at once, and the return skips injection and the details
        // request.
        if (getIntent().getExtras() != null) {
            orderItemModel = getIntent().getExtras().getParcelable("ORDER_ITEM");
        } else {
            finish();
            return;
        }

        // Must run before setPresenter and getOrderDetails, because injection is what assigns
        // orderDetailsPresenter.
        DaggerOrderDetailsComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .orderDetailsModule(new OrderDetailsModule(this)).build().inject(this);
        setPresenter(orderDetailsPresenter);
        orderDetailsPresenter.getOrderDetails(orderItemModel.getRefId());
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.TrackOrderDetailsScreen);
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755421);
    }

    @Override
    public int getLayoutId() {
        return 2131558444;
    }

    @Override
    public void showOrderDetails(TrackingOrderDetailsResponseModel result) {
        detailsResponseModel = result;
        rc_order.setLayoutManager(new LinearLayoutManager(this));
        rc_order.setHasFixedSize(true);
        // IS_HISTORY_ORDER defaults to false when the extra is absent.
        rc_order.setAdapter(new OrderDetailsAdapter(getIntent().getBooleanExtra("IS_HISTORY_ORDER", false),
                result.getOrderItems(), orderItemModel, result.getShipmentInfo(), OrderDetailsActivity.this));
    }

    @Override
    public void onDetailsClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("DEV_PARTNER", detailsResponseModel.getDeliveryPartner());
        bundle.putString("AIR_BILL", detailsResponseModel.getAirwayBill());
        bundle.putString("ADDRESS", detailsResponseModel.getShipmentInfo());
        // URL is put only when non-empty, so the tracking screen then sees no URL key at all
        // rather than null or an empty string.
        if (detailsResponseModel.getTrackURL() != null && !detailsResponseModel.getTrackURL().isEmpty())
            bundle.putString("URL", detailsResponseModel.getTrackURL());
        ActivitySwipeHandler.openActivityWithBundle(this, TrackingDetailsActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailsResponseModel = null;
    }
}
