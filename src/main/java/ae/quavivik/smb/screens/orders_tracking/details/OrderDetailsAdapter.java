/*
 * Shows one order's details in a RecyclerView as a header row, one row per OrderDetailsModel, and
 * a footer row. getItemCount and getItemViewType map adapter positions onto that shape, and
 * onCreateViewHolder inflates one layout per view type. onBindViewHolder then hands each holder
 * its part: the header reads the shared orderModel, item rows read data at position minus one, and
 * the footer gets the address. The inner holders are non-static, so they read the adapter's
 * isHistoryOrder, orderModel and onDeliveryDetailsClick directly.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.OrderDetailsModel;
import ae.quavivik.smb.data.models.remote.responses.OrderItemModel;
import ae.quavivik.smb.data.models.remote.responses.OrderModel;
import ae.quavivik.smb.screens.customviews.cells.OrderAccountsView;
import ae.quavivik.smb.screens.customviews.cells.OrderItemStatusView;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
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

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     /**
      * Picks the header's closing-date line: history orders show a cancellation or closure date,
      * other orders an expected closure date.
      */
     private Boolean isHistoryOrder;
    /**
     * One entry per item row; null gives an empty list and empty gives a header-only list (see
     * getItemCount).
     */
    private ArrayList<OrderDetailsModel> data;
    private OrderModel orderModel;
    /**
     * Not called in this adapter; it is passed on to every item row's OrderItemStatusView.
     */
    private OnDeliveryDetailsClick onDeliveryDetailsClick;
    /**
     * Shown in the footer; null or empty hides the address block.
     */
    private String address;

    public OrderDetailsAdapter(Boolean isHistoryOrder, ArrayList<OrderDetailsModel> data, OrderModel orderModel,
                               String address, OnDeliveryDetailsClick onDeliveryDetailsClick) {
        this.isHistoryOrder = isHistoryOrder;
        this.data = data;
        this.orderModel = orderModel;
        this.address = address;
        this.onDeliveryDetailsClick = onDeliveryDetailsClick;
    }

    /**
     * The int values are what getItemViewType returns and what onCreateViewHolder compares
     * against, so they must stay distinct.
     */
    private enum ViewType {
        HEADER(0), NORMAL(1), FOOTER(2);
        private int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    /**
     * Any viewType other than FOOTER or HEADER falls through to the item layout, so NORMAL needs
     * no explicit check. Layouts are inflated with attachToRoot false because RecyclerView
     * attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        if (viewType == ViewType.FOOTER.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_order_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else if (viewType == ViewType.HEADER.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_order_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_order_details, parent, false);
            holder = new NormalViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Position 0 is the header, so item rows are offset by one: position 1 binds data index 0.
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bindView(data.get(position-1));
        }else if (holder instanceof FooterViewHolder)
        {
            ((FooterViewHolder)holder).onBind(address);
        }
        else if (holder instanceof HeaderViewHolder)
        {
            ((HeaderViewHolder)holder).onBind();
        }
    }

    /**
     * Wraps the items in one header and one footer; for example three items give five rows: 0
     * header, 1 to 3 items, 4 footer.
     */
    @Override
    public int getItemCount() {
        // A null list shows nothing at all, not even the header.
        if (data == null) {
            return 0;
        } else if (data.size() == 0) {
            // An empty list shows only the header: position 0 maps to HEADER before the footer
            // check, so no footer row appears.
            return 1;
        } else {
            return data.size() + 2;
        }
    }

    /**
     * Reads data.size(), so it relies on getItemCount returning 0 for null data, in which case
     * RecyclerView asks for no positions.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0)
            return ViewType.HEADER.value;
        else if (position == data.size() + 1)
            return ViewType.FOOTER.value;

        return ViewType.NORMAL.value;
    }

    /**
     * Binds the order-level reference id and creation date, plus one closing-date line, from the
     * adapter's orderModel.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {


        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        void onBind() {
            //reference id and creation date
            ((AppCompatTextView) itemView.findViewById(R.id.tv_reference_value)).setText(orderModel.getRefId());
            ((AppCompatTextView) itemView.findViewById(R.id.tv_creation_value)).setText(orderModel.getCreationDate());
            // History orders relabel tv_closure: a non-null cancellation date marks the order as
            // cancelled, otherwise the closure date is shown.
            if (isHistoryOrder) {
                if (orderModel.getCancellationDate() != null) {
                    //cancelled order
                    ((AppCompatTextView) itemView.findViewById(R.id.tv_closure)).setText(R.string.label_cancellation_date);
                    ((AppCompatTextView) itemView.findViewById(R.id.tv_closure_value)).setText(orderModel.getCancellationDate());
                } else {
                    //closed order
                    ((AppCompatTextView) itemView.findViewById(R.id.tv_closure)).setText(R.string.label_closure_date);
                    ((AppCompatTextView) itemView.findViewById(R.id.tv_closure_value)).setText(orderModel.getClosureDate());
                }

            } else {
                // Active orders keep the layout's own tv_closure label and fill in the expected
                // closure date; without one, both the label and the value are hidden.
                if (orderModel.getEcdClosure() != null) {
                      ((AppCompatTextView) itemView.findViewById(R.id.tv_closure_value)).setText(orderModel.getEcdClosure());
                } else {
                    itemView.findViewById(R.id.tv_closure).setVisibility(View.GONE);
                    itemView.findViewById(R.id.tv_closure_value).setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Footer row with the delivery address and a help link.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Hides both the address and its header when the address is null or empty, so no empty
         * section is drawn.
         */
        void onBind(String address) {

            if (address != null && !address.isEmpty())
                //Address
                ((AppCompatTextView) itemView.findViewById(R.id.address)).setText(address);
            else {
                itemView.findViewById(R.id.address).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_address_header).setVisibility(View.GONE);
            }
            // Tapping the help text opens SupportAdvancedActivity through ActivitySwipeHandler,
            // using the row's own context.
            itemView.findViewById(R.id.tv_need_help).setOnClickListener(view -> {
                        ActivitySwipeHandler.openActivity(FooterViewHolder.this.itemView.getContext(), SupportAdvancedActivity.class);
                    }
            );
        }
    }

    /**
     * RecyclerView reuses holders, so each optional field is set to VISIBLE or GONE on every bind
     * rather than only hidden. Otherwise a field hidden for one item would stay hidden for the
     * next item shown in the same holder.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        NormalViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the text fields first, then the sub-item list, the SVG image, and last the status
         * and account views.
         */
        void bindView(OrderDetailsModel model) {

            // The border view is always hidden in this list.
            itemView.findViewById(R.id.border).setVisibility(View.GONE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_item_name)).setText(model.getItemName());

            if (model.getCapacity() == null || model.getCapacity().isEmpty())
                itemView.findViewById(R.id.tv_item_capacity).setVisibility(View.GONE);
            else {
                // Capacity is shown only for a non-null, non-empty string; flavor below follows
                // the same rule.
                itemView.findViewById(R.id.tv_item_capacity).setVisibility(View.VISIBLE);
                ((AppCompatTextView) itemView.findViewById(R.id.tv_item_capacity)).setText(model.getCapacity());
            }

            if (model.getProductFlavor() == null || model.getProductFlavor().isEmpty())
                itemView.findViewById(R.id.tv_item_flavor).setVisibility(View.GONE);
            else {
                itemView.findViewById(R.id.tv_item_flavor).setVisibility(View.VISIBLE);
                ((AppCompatTextView) itemView.findViewById(R.id.tv_item_flavor)).setText(model.getProductFlavor());
            }

            // The sub-item count appears only when at least one sellable item is reported. For
            // example, 3 is formatted through R.string.sub_items_count, while 0 hides the line.
            if (model.getNoOfSellableItems() >= 1) {
                itemView.findViewById(R.id.tv_item_sub_item_counts).setVisibility(View.VISIBLE);
                ((AppCompatTextView) itemView.findViewById(R.id.tv_item_sub_item_counts)).setText(itemView.getResources().getString(R.string.sub_items_count, model.getNoOfSellableItems()));
            } else
                itemView.findViewById(R.id.tv_item_sub_item_counts).setVisibility(View.GONE);

            // The layout's item_status view is always hidden here; the status is drawn by
            // OrderItemStatusView further down.
            itemView.findViewById(R.id.item_status).setVisibility(View.GONE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_item_quanitiy)).setText(itemView.getContext().getResources().getString(R.string.lbl_quantity, model.getQuantity()));

            // Only null hides the color, so an empty string still shows it, unlike capacity and
            // flavor.
            if (model.getColor() != null) {
                itemView.findViewById(R.id.tv_item_color).setVisibility(View.VISIBLE);
                ((AppCompatTextView) itemView.findViewById(R.id.tv_item_color)).setText(model.getColor());
            } else {
                itemView.findViewById(R.id.tv_item_color).setVisibility(View.GONE);
            }
            // Rebuilds this item's sub-item rows; see setSubItemsView.
            setSubItemsView(model.getSellableItems());

            // Loads the image URL as a PictureDrawable, that is an SVG, with
            // SvgSoftwareLayerSetter as the request listener and a cross-fade.
            GlideApp.with(itemView.getContext())
                    .as(PictureDrawable.class)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new SvgSoftwareLayerSetter())
                    .load(model.getImageURL())
                    .into((AppCompatImageView) itemView.findViewById(R.id.img_item_pic));

            ((OrderItemStatusView) itemView.findViewById(R.id.status_view)).setData(model.getOrderStatus(),
                    model.getItemStatus(), orderModel.getCreationDate(), orderModel.getCancellationDate(),
                    onDeliveryDetailsClick);

            ((OrderAccountsView) itemView.findViewById(R.id.accounts_view)).setData(model.getAccountNumbers());
        }

        /**
         * Refills ll_sub_items with one cell_order_sub_items view per sub-item that has an image
         * URL or a name. removeAllViews runs first so a reused holder does not keep rows from the
         * item it showed before. A null list hides the container; an empty list leaves it visible
         * with no children.
         */
        private void setSubItemsView(ArrayList<OrderItemModel> subItems) {


            ((LinearLayout) itemView.findViewById(R.id.ll_sub_items)).removeAllViews();
            if (subItems != null) {
                itemView.findViewById(R.id.ll_sub_items).setVisibility(View.VISIBLE);
                for (OrderItemModel model : subItems) {
                    //Show only sub items with image url or item name
                    if (model.getImgURL() != null || model.getItemName() != null) {
                        // Inflated against itemView for layout parameters but not attached; it is
                        // added to ll_sub_items at the end of the loop. Each sub-item view is new,
                        // so hiding a field needs no matching VISIBLE branch.
                        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.cell_order_sub_items, (ViewGroup) itemView, false);


                        ((AppCompatTextView) view.findViewById(R.id.tv_item_name)).setText(model.getItemName());

                        // Sub-item cells never show their own count or status.
                        view.findViewById(R.id.tv_item_sub_item_counts).setVisibility(View.GONE);
                        view.findViewById(R.id.item_status).setVisibility(View.GONE);
                        //item capacity, shown only when a color is present too
                        if (model.getCapacity() == null || model.getColor() == null) {
                            view.findViewById(R.id.tv_item_capacity).setVisibility(View.GONE);
                        } else {
                            ((AppCompatTextView) view.findViewById(R.id.tv_item_capacity)).setText(model.getCapacity());
                        }
                        if (model.getProductFlavor() == null) {
                            view.findViewById(R.id.tv_item_flavor).setVisibility(View.GONE);
                        }else
                            ((AppCompatTextView) view.findViewById(R.id.tv_item_flavor)).setText(model.getProductFlavor());

                        // Unlike the item row, the sub-item color is formatted through
                        // R.string.color before display.
                        if (model.getColor() != null) {
                            ((AppCompatTextView) view.findViewById(R.id.tv_item_color)).setText(itemView.getContext().getResources().getString(R.string.color, model.getColor()));
                        } else {
                            view.findViewById(R.id.tv_item_color).setVisibility(View.GONE);
                        }
                        // Quantity is hidden when null, whereas the item row always shows it.
                        if (model.getQuantity() != null) {
                            ((AppCompatTextView) view.findViewById(R.id.tv_item_quanitiy)).setText(itemView.getContext().getResources().getString(R.string.lbl_quantity, model.getQuantity()));
                        } else {
                            view.findViewById(R.id.tv_item_quanitiy).setVisibility(View.GONE);
                        }
                        //Image view
                        if (model.getImgURL() != null) {
                            view.findViewById(R.id.img_item_pic).setVisibility(View.VISIBLE);

                            // Same SVG loading setup as the item image, aimed at the sub-item's
                            // image view.
                            GlideApp.with(itemView.getContext())
                                    .as(PictureDrawable.class)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new SvgSoftwareLayerSetter())
                                    .load(model.getImgURL())
                                    .into(((AppCompatImageView) view.findViewById(R.id.img_item_pic)));

                        } else {
                            view.findViewById(R.id.img_item_pic).setVisibility(View.GONE);
                        }
                        ((LinearLayout) itemView.findViewById(R.id.ll_sub_items)).addView(view);
                    }
                }
            }
            else itemView.findViewById(R.id.ll_sub_items).setVisibility(View.GONE);
        }
    }
}
