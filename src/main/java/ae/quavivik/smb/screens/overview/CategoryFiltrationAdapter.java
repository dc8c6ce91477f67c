/*
 * Lists filter values as buttons that work in either multi-selection or single-selection mode. In
 * multi mode the selected look comes from the caller-supplied selectedCategories list, which this
 * class only reads. A click in that mode reports the opposite of the value's current membership.
 * In single mode the adapter keeps the chosen value itself; a click stores it, reports it as
 * selected and redraws every row, so the previous choice loses its highlight.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CategoryFiltrationAdapter extends RecyclerView.Adapter<CategoryFiltrationAdapter.ViewHolder> {
    private ArrayList<String> filtrationList;
    private OnDataTypeItemClick onDataTypeItemClick;
    /**
     * Shared with the caller; its contents decide both the selected look and what a multi-mode
     * click reports.
     */
    private ArrayList<String> selectedCategories;
    private String selectedValue;
    private boolean isSupportMultiSelection;

    public CategoryFiltrationAdapter(ArrayList<String> filtrationList, ArrayList<String> selectedCategories, OnDataTypeItemClick onDataTypeItemClick, boolean isSupportMultiSelection) {
        this.filtrationList = filtrationList;
        this.selectedCategories = selectedCategories;
        this.onDataTypeItemClick = onDataTypeItemClick;
        this.isSupportMultiSelection = isSupportMultiSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(2131558577, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(filtrationList.get(position));
    }

    @Override
    public int getItemCount() {
        return filtrationList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView statusBtn;

        ViewHolder(View itemView) {
            super(itemView);
            statusBtn = (AppCompatTextView) itemView.findViewById(R.id.category_status_btn);
        }

        void onBind(String s) {
            statusBtn.setText(String.valueOf(s.charAt(0)).toUpperCase() + s.substring(1, s.length()).toLowerCase());
            // A row is selected when it matches the single-mode choice or appears in the shared
            // list. Because && binds tighter than ||, the null check guards only the equals call.
            if (selectedValue != null && selectedValue.equals(s) || selectedCategories.contains(s)) {
                statusBtn.setSelected(true);
            } else {
                statusBtn.setSelected(false);
            }

            statusBtn.setOnClickListener(view -> {

                if (isSupportMultiSelection) {
                    // This class never changes selectedCategories, so a repeated click reports the
                    // same state unless the listener updates that list.
                    if (selectedCategories.contains(s)) statusBtn.setSelected(false);
                    else statusBtn.setSelected(true);
                    onDataTypeItemClick.onItemClick(s, statusBtn.isSelected());
                } else {
                    selectedValue = s;
                    statusBtn.setSelected(true);
                    onDataTypeItemClick.onItemClick(s, statusBtn.isSelected());
                    // Clicking the chosen row again still reports it as selected, because single
                    // mode has no deselect path.
                    notifyDataSetChanged();
                }
            });
        }


    }

    public interface OnDataTypeItemClick {
        void onItemClick(String itemName, boolean isSelected);
    }
}
