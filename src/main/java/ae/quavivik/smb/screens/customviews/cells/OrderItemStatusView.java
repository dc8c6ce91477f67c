/*
 * Draws an order's progress as a vertical timeline of step rows, plus an overall status badge.
 * setData rebuilds the rows from orderStatuses. Each row's description depends on the step type
 * and its state, while its icon and connector color depend on the state alone; the last row's
 * connector is hidden. The badge shows orderStatus, red-styled for CANCELLED and otherwise
 * restored to the look captured in the constructor. An in-progress delivery step shows a button
 * that calls onDeliveryDetailsClick.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.OrderStatus;
import ae.quavivik.smb.screens.orders_tracking.details.OnDeliveryDetailsClick;
import ae.quavivik.smb.screens.orders_tracking.details.enumrations.OrderStatusTypeEnum;
import ae.quavivik.smb.screens.orders_tracking.details.enumrations.OrderStatusVisibilityEnum;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class OrderItemStatusView extends ConstraintLayout {

    private View rootView;
    private ColorStateList defaultStatusTextColors;
    private Drawable defaultStatusBackground;

    public OrderItemStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(getLayoutId(), this, true);
        // The badge's original colors and background are captured before any setData call. This
        // lets a later call restore them after a cancelled order has restyled the badge.
        defaultStatusTextColors = ((AppCompatTextView) rootView.findViewById(R.id.item_status)).getTextColors();
        defaultStatusBackground = rootView.findViewById(R.id.item_status).getBackground();


    }

    public void setData(ArrayList<OrderStatus> orderStatuses, String orderStatus, String creationDateStr, String itemActualCompletionDate, OnDeliveryDetailsClick onDeliveryDetailsClick) {
        // A null or empty list hides the whole view, including the status badge.
        if (orderStatuses == null || orderStatuses.size() <= 0) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
            ((LinearLayout) findViewById(R.id.ll_usage_data)).removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < orderStatuses.size(); i++) {

                View usageItemView = inflater.inflate(R.layout.order_status_item_view, null, false);
                ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_name))
                        .setText(orderStatuses.get(i).getTitle());

                // Rows are freshly inflated, so only started steps need recoloring; not-started
                // steps keep the layout's default name color.
                if (orderStatuses.get(i).getStatus() != OrderStatusVisibilityEnum.NOT_STARTED.getValue()) {
                    ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_name))
                            .setTextColor(usageItemView.getContext().getResources().getColor(R.color.black));
                }

                // Creation: a complete step shows its end date, or hides the description if that
                // date is null or empty. An incomplete step falls back to creationDateStr from the
                // caller.
                if (OrderStatusTypeEnum.CREATION.getValue() == orderStatuses.get(i).getType()) {
                    if (orderStatuses.get(i).getStatus() == OrderStatusVisibilityEnum.COMPLETE.getValue()) {
                        if (orderStatuses.get(i).getEndDate() == null || orderStatuses.get(i).getEndDate().isEmpty()) {
                            usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                        } else {
                            ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                    .setText(usageItemView.getResources().getString(R.string.created_on, orderStatuses.get(i).getEndDate()));
                        }
                    } else {
                        ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                .setText(usageItemView.getResources().getString(R.string.created_on, creationDateStr));
                    }
                } else if (OrderStatusTypeEnum.DELIVERY.getValue() == orderStatuses.get(i).getType()) {
                    // Delivery: a complete step shows its end date as shipped-on. An incomplete
                    // step shows the expected date from getEcd, hidden when null or empty, and if
                    // it is in progress it also reveals the details button.
                    if (orderStatuses.get(i).getStatus() == OrderStatusVisibilityEnum.COMPLETE.getValue()) {
                        if (orderStatuses.get(i).getEndDate() == null || orderStatuses.get(i).getEndDate().isEmpty()) {
                            usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                        } else {
                            ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                    .setText(usageItemView.getResources().getString(R.string.shipped_on, orderStatuses.get(i).getEndDate()));
                        }
                    } else {
                        if (orderStatuses.get(i).getStatus() == OrderStatusVisibilityEnum.IN_PROGRESS.getValue()) {
                            usageItemView.findViewById(R.id.item_delivery_info_btn).setVisibility(VISIBLE);
                            // The callback runs only when the button is tapped, not during
                            // setData.
                            usageItemView.findViewById(R.id.item_delivery_info_btn).setOnClickListener(view -> onDeliveryDetailsClick.onDetailsClicked());
                        }
                        if ((orderStatuses.get(i).getEcd() == null || orderStatuses.get(i).getEcd().isEmpty())) {
                            usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                        } else {
                            ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                    .setText(usageItemView.getResources().getString(R.string.expected_delivery_date, orderStatuses.get(i).getEcd()));
                        }
                    }
                } else if (OrderStatusTypeEnum.FULFILLMENT.getValue() == orderStatuses.get(i).getType()) {
                    // Fulfillment steps never show a description.
                    usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                } else if (OrderStatusTypeEnum.CANCELLATION.getValue() == orderStatuses.get(i).getType()) {
                    // Cancellation hides the description only when the end date is null; an empty
                    // string still produces the cancelled-on text.
                    String endAt = orderStatuses.get(i).getEndDate();
                    if (endAt != null) {
                        ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                .setText(usageItemView.getResources().getString(R.string.cancelled_on, endAt));
                    } else {
                        usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                    }
                } else if (OrderStatusTypeEnum.COMPLETATION.getValue() == orderStatuses.get(i).getType()) {
                    // Completion: complete steps show processed-on with the end date, other steps
                    // show the expected date; in each case the description is hidden only on null.
                    if (orderStatuses.get(i).getStatus() == OrderStatusVisibilityEnum.COMPLETE.getValue()) {
                        String endAt = orderStatuses.get(i).getEndDate();
                        if (endAt != null) {
                            ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                    .setText(usageItemView.getResources().getString(R.string.processed_on, endAt));
                        } else {
                            usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                        }
                    } else {
                        if (orderStatuses.get(i).getEcd() != null) {
                            ((AppCompatTextView) usageItemView.findViewById(R.id.item_status_desc))
                                    .setText(usageItemView.getResources().getString(R.string.expected_completion_expected_delivery_date, orderStatuses.get(i).getEcd()));
                        } else {
                            usageItemView.findViewById(R.id.item_status_desc).setVisibility(GONE);
                        }
                    }
                }


                // Icon and connector follow the state. A complete cancellation is red. Other
                // complete steps get the complete icon and a green connector. In-progress steps
                // get the orange icon with a green connector. Anything else keeps the layout's
                // connector color with the default icon.
                int statusForItem = orderStatuses.get(i).getStatus();
                if (statusForItem == OrderStatusVisibilityEnum.COMPLETE.getValue() && orderStatuses.get(i).getType() == OrderStatusTypeEnum.CANCELLATION.getValue()) {
                    ((ImageView) usageItemView.findViewById(R.id.item_status_img))
                            .setImageResource(R.drawable.red_complete_order);
                    usageItemView.findViewById(R.id.item_timeline).
                            setBackgroundColor(getResources().getColor(R.color.red_error));

                } else if (statusForItem == OrderStatusVisibilityEnum.COMPLETE.getValue()) {
                    ((ImageView) usageItemView.findViewById(R.id.item_status_img))
                            .setImageResource(R.drawable.complete_order);

                    usageItemView.findViewById(R.id.item_timeline).
                            setBackgroundColor(getResources().getColor(R.color.green));

                } else if (statusForItem == OrderStatusVisibilityEnum.IN_PROGRESS.getValue()) {
                    usageItemView.findViewById(R.id.item_timeline).
                            setBackgroundColor(getResources().getColor(R.color.green));
                    ((ImageView) usageItemView.findViewById(R.id.item_status_img))
                            .setImageResource(R.drawable.ic_orange_status);
                } else {
                    ((ImageView) usageItemView.findViewById(R.id.item_status_img))
                            .setImageResource(R.drawable.ic_default_status);
                }

                // The last step has no following step, so its connector is made INVISIBLE and
                // keeps its layout space.
                if (i == orderStatuses.size() - 1) {
                    usageItemView.findViewById(R.id.item_timeline).setVisibility(INVISIBLE);
                }
                ((LinearLayout) findViewById(R.id.ll_usage_data)).addView(usageItemView);


            }


            // The badge shows orderStatus verbatim. Only the exact, case-sensitive string
            // CANCELLED triggers red styling.
            if (orderStatus != null && !orderStatus.isEmpty()) {
                rootView.findViewById(R.id.item_status).setVisibility(VISIBLE);
                ((AppCompatTextView) rootView.findViewById(R.id.item_status)).setText(orderStatus);

                if (orderStatus.equals("CANCELLED")) {
                    ((AppCompatTextView) rootView.findViewById(R.id.item_status))
                            .setTextColor(getResources().getColor(R.color.red_error));
                    rootView.findViewById(R.id.item_status).setBackgroundResource(R.drawable.rounded_red_border);
                } else {
                    ((AppCompatTextView) rootView.findViewById(R.id.item_status))
                            .setTextColor(defaultStatusTextColors);
                    // Reapplying both the captured text colors and the captured background undoes
                    // the red styling left by an earlier CANCELLED call.
                    ViewCompat.setBackground(rootView.findViewById(R.id.item_status), defaultStatusBackground);
                }
            } else {
                rootView.findViewById(R.id.item_status).setVisibility(GONE);
            }
        }
    }

    /**
     * The constructor inflates this layout.
     */
    public int getLayoutId() {
        return R.layout.view_order_status_layout;
    }

}
