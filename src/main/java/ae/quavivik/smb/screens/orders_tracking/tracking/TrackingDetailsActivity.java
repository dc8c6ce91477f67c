/*
 * Shows the delivery details of one order from string extras in its launch intent, and opens an
 * external tracking link on request. initView fills the address, airway-bill and delivery-partner
 * rows from the ADDRESS, AIR_BILL and DEV_PARTNER extras. When an extra is absent it hides that
 * row's label, value and divider. It reveals the track button only when a URL extra is present.
 * The click handler is wired by the companion binding class and reads the same URL extra, so these
 * extras drive both the layout and the action.
 */
package ae.quavivik.smb.screens.orders_tracking.tracking;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

public class TrackingDetailsActivity extends BaseActivity {
    //region bindViews
    @BindView(R.id.address)
    AppCompatTextView tv_address;
    @BindView(R.id.shipment_info)
    AppCompatTextView tv_shipment_info;
    @BindView(R.id.tv_airway_value)
    AppCompatTextView tv_airway_value;
    @BindView(R.id.tv_airway)
    AppCompatTextView tv_airway;
    @BindView(R.id.tv_delivery_partner_value)
    AppCompatTextView tv_dev_partner_value;
    @BindView(R.id.tv_delivery_partner)
    AppCompatTextView tv_dev_partner;
    @BindView(R.id.btn_track)
    AppCompatButton btn_track;
    @BindView(R.id.border_1)
    View border1;
    @BindView(R.id.border_2)
    View border2;
    //endregion

    //region LifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755225);
        // With no extras bundle at all, nothing is filled or hidden, so the layout keeps its
        // defaults.
        if (getIntent().getExtras() != null) {
            // A null address also hides the shipment-info header and the first divider, because
            // the whole section then has nothing to show.
            if (getIntent().getExtras().getString("ADDRESS") != null)
                tv_address.setText(getIntent().getExtras().getString("ADDRESS"));
            else {
                tv_shipment_info.setVisibility(View.GONE);
                border1.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
            }
            if (getIntent().getExtras().getString("AIR_BILL") != null)
                tv_airway_value.setText(getIntent().getExtras().getString("AIR_BILL"));
            else {
                border2.setVisibility(View.GONE);
                tv_airway_value.setVisibility(View.GONE);
                tv_airway.setVisibility(View.GONE);
            }
            if (getIntent().getExtras().getString("DEV_PARTNER") != null)
                tv_dev_partner_value.setText(getIntent().getExtras().getString("DEV_PARTNER"));
            else {
                tv_dev_partner_value.setVisibility(View.GONE);
                tv_dev_partner.setVisibility(View.GONE);
            }
            // Only the presence of the key decides whether the button is shown; its value is not
            // checked here.
            if (getIntent().getExtras().containsKey("URL"))
                btn_track.setVisibility(View.VISIBLE);
        }
    }
    //endRegion
    //region Helpers

    @Override
    public int getLayoutId() {
        return 2131558475;
    }

    //endregion

    //region Actions
    @OnClick(R.id.btn_track)
    void onTrackClick() {
        // Launches whatever app handles ACTION_VIEW for the parsed URL, then records the tracking
        // event in Firebase analytics.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().getString("URL"))));
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.TrackOrderTrackDeliveryScreen);

    }
    //endregion

}
