/*
 * Shows a list of orders in a RecyclerView. Each row is inflated from open_order_recycle_item and
 * filled by its ViewHolder with the order's reference, creation date, a closure date and one
 * nested row per ordered item. The isHistoryOrder flag, fixed at construction, picks between the
 * closure date and the ecdClosure value. The listener given through setOnTrackOrderClick receives
 * the order whose details link is tapped. onBindViewHolder hands the order at the row's position
 * to the holder, which rebuilds all nested item rows on every bind.
 */
package ae.quavivik.smb.screens.orders_tracking.main.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.screens.orders_tracking.main.listener.OnTrackOrderClick;
import ae.quavivik.smb.utils.glide_svg.GlideApp;
import ae.quavivik.smb.utils.glide_svg.SvgSoftwareLayerSetter;

import android.graphics.drawable.PictureDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private ArrayList<OrderModel> orders;
    /**
     * Set once in the constructor. When true, rows show the closure date under the closure_date
     * label; when false, they show ecdClosure only if it is present.
     */
    private boolean isHistoryOrder;
    /**
     * Read when a details link is clicked, not when a row is bound, so a listener set after
     * binding still reaches rows already on screen.
     */
    private OnTrackOrderClick onTrackOrderClick;

    public OrdersAdapter(ArrayList<OrderModel> orders, boolean isHistoryOrder) {
        this.orders = orders;
        this.isHistoryOrder = isHistoryOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder sets every row field again from this order, so a recycled row keeps no text
        // from the order it showed before.
        holder.onBindData(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_order_recycle_item, parent, false);
        return new ViewHolder(view);
    }


    public void setOnTrackOrderClick(OnTrackOrderClick onTrackOrderClick){
        this.onTrackOrderClick = onTrackOrderClick;
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    public void setOrders(ArrayList<OrderModel> orders) {
        this.orders = orders;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a viewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void onBindData(OrderModel orderModel) {

            ((AppCompatTextView) itemView.findViewById(R.id.tv_reference_value)).setText(orderModel.getRefId());
            ((AppCompatTextView) itemView.findViewById(R.id.tv_creation_value)).setText(orderModel.getCreationDate());
            // Both branches set the visibility of the closure label and value, so a recycled row
            // that hid them shows them again. The open-order case keeps the label text from the
            // layout, and isHistoryOrder is the same for every row.
            if (isHistoryOrder) {
                ((AppCompatTextView) itemView.findViewById(R.id.tv_closure)).setText(R.string.closure_date);
                ((AppCompatTextView) itemView.findViewById(R.id.tv_closure_value)).setText(orderModel.getClosureDate());
                itemView.findViewById(R.id.tv_closure_value).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.tv_closure).setVisibility(View.VISIBLE);
            } else {
                if (orderModel.getEcdClosure() != null) {
                    ((AppCompatTextView) itemView.findViewById(R.id.tv_closure_value)).setText(orderModel.getEcdClosure());
                    itemView.findViewById(R.id.tv_closure_value).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.tv_closure).setVisibility(View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.tv_closure_value).setVisibility(View.GONE);
                    itemView.findViewById(R.id.tv_closure).setVisibility(View.GONE);
                }
            }
            // The lambda captures this row's order, so tapping details on any row reports that
            // row's own order.
            itemView.findViewById(R.id.tv_view_details).setOnClickListener(v -> onTrackOrderClick.onTrackClicked(orderModel));

            ((LinearLayout) itemView.findViewById(R.id.ll_Items)).removeAllViews();
            // ll_Items is emptied just before this loop, so rebinding a recycled row does not
            // append to the previous order's item rows. Each item gets a freshly inflated row, so
            // a view set to GONE below never needs to be made visible again.
            for (int i = 0; i < orderModel.getItems().size(); i++) {
                // itemView is passed only so the row gets layout parameters. attachToRoot is
                // false, and the row is added to ll_Items at the end of the loop.
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.order_item_item, (ViewGroup) itemView, false);
                ((AppCompatTextView) view.findViewById(R.id.tv_item_name)).setText(orderModel.getItems().get(i).getItemName());
                // Capacity is shown only when both capacity and color are set; if either one is
                // null, the capacity line is hidden.
                if (orderModel.getItems().get(i).getCapacity() == null || orderModel.getItems().get(i).getColor() == null) {
                    view.findViewById(R.id.tv_item_capacity).setVisibility(View.GONE);
                } else {
                    ((AppCompatTextView) view.findViewById(R.id.tv_item_capacity)).setText(orderModel.getItems().get(i).getCapacity());
                }

                if (orderModel.getItems().get(i).getProductFlavor() != null) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_item_flavor)).setText(orderModel.getItems().get(i).getProductFlavor());
                } else {
                    view.findViewById(R.id.tv_item_flavor).setVisibility(View.GONE);
                }

                // For example, 3 sellable items fills the multi_pack_items string with 3, while
                // zero or fewer hides the line.
                if (orderModel.getItems().get(i).getNoOfSellableItems() >= 1) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_item_sub_item_counts)).setText(itemView.getResources().getString(R.string.multi_pack_items, orderModel.getItems().get(i).getNoOfSellableItems()));
                } else {
                    view.findViewById(R.id.tv_item_sub_item_counts).setVisibility(View.GONE);
                }

                ((AppCompatTextView) view.findViewById(R.id.tv_item_quanitiy)).setText(itemView.getContext().getResources().getString(R.string.quantity, orderModel.getItems().get(i).getQuantity()));

                // A null or empty status hides the badge. The exact, case-sensitive text CANCELLED
                // also switches the badge to the red text color and red background.
                if (orderModel.getItems().get(i).getStatus() != null && !orderModel.getItems().get(i).getStatus().isEmpty()) {
                    ((AppCompatTextView) view.findViewById(R.id.item_status)).setText(orderModel.getItems().get(i).getStatus());
                    if (orderModel.getItems().get(i).getStatus().equals("CANCELLED")) {
                        ((AppCompatTextView) view.findViewById(R.id.item_status)).setTextColor(view.getResources().getColor(R.color.client_red_color));
                        view.findViewById(R.id.item_status).setBackgroundResource(R.drawable.client_red_background);
                    }
                } else {
                    view.findViewById(R.id.item_status).setVisibility(View.GONE);
                }

                if (orderModel.getItems().get(i).getColor() != null) {
                    view.findViewById(R.id.tv_item_color).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.tv_item_color)).setText(itemView.getContext().getResources().getString(R.string.color_of_item, orderModel.getItems().get(i).getColor()));
                } else {
                    view.findViewById(R.id.tv_item_color).setVisibility(View.GONE);

                }
                if (orderModel.getItems().get(i).getImgURL() != null) {
                    view.findViewById(R.id.img_item_pic).setVisibility(View.VISIBLE);

                    // The image is loaded as a PictureDrawable, with SvgSoftwareLayerSetter as the
                    // request listener and a cross-fade, into this item's img_item_pic.
                    GlideApp.with(itemView.getContext())
                            .as(PictureDrawable.class)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(new SvgSoftwareLayerSetter())
                            .load(orderModel.getItems().get(i).getImgURL())
                            .into((AppCompatImageView) view.findViewById(R.id.img_item_pic));
                } else {
                    view.findViewById(R.id.img_item_pic).setVisibility(View.GONE);
                }

                ((LinearLayout) itemView.findViewById(R.id.ll_Items)).addView(view);
            }
        }

    }
}
