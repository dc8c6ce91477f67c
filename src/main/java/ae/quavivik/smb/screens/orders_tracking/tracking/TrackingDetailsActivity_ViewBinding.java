/*
 * Connects the annotated fields and the click handler of TrackingDetailsActivity to the views of
 * an inflated layout. The constructor lets the base binding run first. It then looks up each
 * required view by id, casts it to the field's type and stores it on the activity. The track
 * button also gets a listener that forwards clicks to onTrackClick.
 */
package ae.quavivik.smb.screens.orders_tracking.tracking;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrackingDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TrackingDetailsActivity target;

    public TrackingDetailsActivity_ViewBinding(TrackingDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type, so a layout that drops one of these ids fails when binding
        // rather than later.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.address, "field 'tv_address'", AppCompatTextView.class);
        target.tv_shipment_info = Utils.findRequiredViewAsType(source, R.id.shipment_info, "field 'tv_shipment_info'", AppCompatTextView.class);
        target.tv_airway_value = Utils.findRequiredViewAsType(source, R.id.tv_airway_value, "field 'tv_airway_value'", AppCompatTextView.class);
        target.tv_airway = Utils.findRequiredViewAsType(source, R.id.tv_airway, "field 'tv_airway'", AppCompatTextView.class);
        target.tv_dev_partner_value = Utils.findRequiredViewAsType(source, R.id.tv_delivery_partner_value, "field 'tv_dev_partner_value'", AppCompatTextView.class);
        target.tv_dev_partner = Utils.findRequiredViewAsType(source, R.id.tv_delivery_partner, "field 'tv_dev_partner'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_track, "field 'btn_track' and method 'onTrackClick'");
        target.btn_track = Utils.castView(view, R.id.btn_track, "field 'btn_track'", AppCompatButton.class);
        view2131361924 = view;
        // ButterKnife's debouncing listener ignores a second click posted before the first one is
        // handled, so the view intent is not launched twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTrackClick();
            }
        });
        target.border1 = Utils.findRequiredView(source, R.id.border_1, "field 'border1'");
        target.border2 = Utils.findRequiredView(source, R.id.border_2, "field 'border2'");
    }

    private View view2131361924;
}
