/*
 * Renders one RecyclerView row per subscription group, made of a header plus one inflated child
 * row for each addon item. The child rows are built on bind. The holder first removes the rows it
 * added last time and then adds new ones, so a recycled holder shows only its current group.
 * Tapping a child row passes its AddonItem to the OnSubscriptionClick listener, which
 * HomeSubscriptionFragment implements.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.other.SubscriptionGroup;
import ae.quavivik.smb.data.models.remote.responses.AddonItem;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Subscription Adapter
 *
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is stored as given, and the adapter reads it by position and size.
     */
    ArrayList<SubscriptionGroup> groups;

    private OnSubscriptionClick onSubscriptionClick;

    SubscriptionAdapter(Context context, ArrayList<SubscriptionGroup> groups, OnSubscriptionClick onSubscriptionClick) {
        this.context = context;
        this.groups = groups;
        this.onSubscriptionClick = onSubscriptionClick;
        // The inflater is taken from the given Context once and reused for both the group rows and
        // their item rows.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the root's XML layout params.
        View view = inflater.inflate(2131558642, null);

        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {

        holder.onBind(groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_usage_data)
        LinearLayout rootview;

        @BindView(R.id.tv_header)
        AppCompatTextView groupHeader;

        // Child rows added to rootview by the last bind.
        private final ArrayList<View> itemRows = new ArrayList<>();

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            itemView.setVisibility(View.VISIBLE);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinds the holder to a group by setting the header, picking the item layout, removing
         * the old child rows and adding one row per addon item.
         */
        void onBind(final SubscriptionGroup subscriptionGroup) {


            groupHeader.setText(subscriptionGroup.getTitle());
            // the packages group uses its own item layout
            int layout = 0;
            // The title is an int resource id here, so this compares ids. The group whose title id
            // equals the constant gets the alternate item layout, and every other group gets the
            // default one.
            if (subscriptionGroup.getTitle() != 2131755110)
                layout = 2131558600;
            else
                layout = 2131558601;


            // Removes only the rows this holder added and leaves any other children of rootview in
            // place. Without this step, a recycled holder would keep showing the previous group's
            // items as well.
            for (View row : itemRows) {
                rootview.removeView(row);
            }
            itemRows.clear();

            for (final AddonItem item : subscriptionGroup.getAddonItems()) {
                // Inflated without a parent and attached manually below.
                View view = inflater.inflate(layout, null, false);
                AppCompatTextView title = view.findViewById(R.id.item_title_main);
                title.setText(item.getTitle());
                AppCompatTextView sub_title = view.findViewById(R.id.item_title_sub);
                sub_title.setText(item.getSubTitle());
                ImageView imageView = view.findViewById(R.id.item_img);
                // Every row in a group shows the group's image, not an image of its own.
                imageView.setImageResource(subscriptionGroup.getImage());
                // Writes the resolved header text into the item model itself, so the item carries
                // its group name once it has been bound.
                item.setGroup(groupHeader.getText().toString());
                // The lambda captures this loop's item, so each row reports its own AddonItem.
                view.setOnClickListener(v -> {
                    onSubscriptionClick.onSubscriptionItemClick(item);
                });
                rootview.addView(view);
                // Tracked so the next bind can remove it.
                itemRows.add(view);
            }


        }
    }

    /**
     * HomeSubscriptionFragment implements this to open the details screen for a tapped item.
     */
    public interface OnSubscriptionClick {
        void onSubscriptionItemClick(AddonItem item);
    }
}
