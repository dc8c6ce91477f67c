/*
 * Shows store categories as selectable rows in a RecyclerView and reports taps to an
 * OnDataTypeItemClick listener. In single-selection mode one category name is kept in
 * selectedValue; in multi-selection mode tapped names are toggled in the selectedValues set. Each
 * bind loads the row image through Glide and restores the row's selected state from that stored
 * state. For this reason, the click listener in onBindViewHolder and ViewHolder.onBind must use
 * the same category name as the key.
 */
package ae.quavivik.smb.screens.store_locator.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.other.StoreCategoryModel;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {


    public interface OnDataTypeItemClick {
        /**
         * Receives the button's shown text and its selected state after the tap has been applied.
         */
        void onItemClick(String type, boolean isSelected);
    }

    private String categoryName = "NULL";
    private OnDataTypeItemClick onDataTypeItemClick;
    private ArrayList<StoreCategoryModel> filtrationList;
    private boolean isSupportMultiSelection;
    /**
     * Used only when multi-selection is off; null means nothing has been selected yet.
     */
    private String selectedValue;
    /**
     * Used only in multi-selection mode and keyed by category name, so two categories with the
     * same name share one selection.
     */
    private HashSet<String> selectedValues = new HashSet<>();


    public FilterAdapter(ArrayList<StoreCategoryModel> filtrationList, OnDataTypeItemClick onDataTypeItemClick, boolean isSupportMultiSelection) {
        this.filtrationList = filtrationList;
        this.onDataTypeItemClick = onDataTypeItemClick;
        this.isSupportMultiSelection = isSupportMultiSelection;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        (holder).onBind(filtrationList.get(position));
        categoryName = filtrationList.get(position).getCategoryName();
        // Captured per row, so the click listener toggles this row's name regardless of the shared
        // categoryName field that later binds overwrite.
        final String rowCategoryName = filtrationList.get(position).getCategoryName();
        holder.statusBtn.setOnClickListener(view -> {
            if (isSupportMultiSelection) {
                if (holder.statusBtn.isSelected()) {
                    holder.statusBtn.setSelected(false);
                    selectedValues.remove(rowCategoryName);
                } else {
                    holder.statusBtn.setSelected(true);
                    selectedValues.add(rowCategoryName);
                }
            } else {
                // Single mode only sets the selection and never clears it: tapping an already
                // selected row keeps it selected.
                selectedValue = rowCategoryName;
                holder.statusBtn.setSelected(true);

            }
            // Reports the button's shown text rather than the model name, together with the state
            // just set.
            onDataTypeItemClick.onItemClick(holder.statusBtn.getText().toString(), holder.statusBtn.isSelected());

        });
    }

    @Override
    public int getItemCount() {
        return filtrationList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView statusBtn;
        ImageView categoryImage;

        ViewHolder(View itemView) {
            super(itemView);
            statusBtn = (AppCompatTextView) itemView.findViewById(R.id.category_status_btn);
            categoryImage = (ImageView) itemView.findViewById(R.id.category_image);

        }

        void onBind(final StoreCategoryModel model) {


            if (model.getCategoryName() != null) {
                categoryName = model.getCategoryName();

                statusBtn.setText(String.format("%s%s", String.valueOf(categoryName.charAt(0)).toUpperCase(), categoryName.substring(1, categoryName.length()).toLowerCase()));
                statusBtn.setText(categoryName);
            }

            if (model.getCategoryImageUrlList() != null) {

                Glide.with(itemView.getRootView().getContext()).load(model.getCategoryImageUrlList()).into(categoryImage);
            }


            // Each bind sets the selection from selectedValue (single mode) or selectedValues
            // (multi mode), so a recycled view does not keep the selection of the row it showed before.
            if (!isSupportMultiSelection) {
                if (selectedValue != null && selectedValue.equals(categoryName)) {
                    statusBtn.setSelected(true);
                } else {

                    statusBtn.setSelected(false);
                }
            } else {
                statusBtn.setSelected(selectedValues.contains(model.getCategoryName()));
            }


        }


    }

}
