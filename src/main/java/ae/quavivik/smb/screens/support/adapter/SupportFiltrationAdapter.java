/*
 * Shows support categories as a list of selectable text buttons and reports taps to a callback.
 * The adapter keeps the last tapped title in selectedValue; each bind compares the row's title
 * with it to set the selected state, and a tap stores the new title, marks that button selected
 * and passes the category to the listener.
 */
package ae.quavivik.smb.screens.support.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.SupportCategory;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SupportFiltrationAdapter extends RecyclerView.Adapter<SupportFiltrationAdapter.ViewHolder> {

    private ArrayList<SupportCategory> filtrationList;
    private OnCategoryTypeItemClick onDataTypeItemClick;
    /**
     * Title of the last tapped category, null until the first tap. Rows are matched to it by title
     * text, so two categories with the same title would both show as selected.
     */
    private String selectedValue;

    public SupportFiltrationAdapter(ArrayList<SupportCategory> filtrationList, OnCategoryTypeItemClick onDataTypeItemClick) {
        this.filtrationList = filtrationList;
        this.onDataTypeItemClick = onDataTypeItemClick;
    }

    @Override
    public SupportFiltrationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int dataType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558577, viewGroup, false);
        return new SupportFiltrationAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.onBind(filtrationList.get(i));
    }

    @Override
    public int getItemCount() {
        return filtrationList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView statusBtn;

        ViewHolder(View itemView) {
            super(itemView);

            statusBtn = itemView.findViewById(R.id.category_status_btn);
        }

        void onBind(SupportCategory supportCategory) {

            // Shows the title with only its first character upper-cased and the rest unchanged,
            // e.g. "billing" becomes "Billing". The title stored on the category is not altered.
            statusBtn.setText(String.valueOf(supportCategory.getTitle().charAt(0)).toUpperCase() + supportCategory.getTitle().substring(1, supportCategory.getTitle().length()));

            if (selectedValue != null && selectedValue.equals(supportCategory.getTitle()))
                statusBtn.setSelected(true);
            else
                statusBtn.setSelected(false);

            statusBtn.setOnClickListener(v -> {
                selectedValue = supportCategory.getTitle();
                statusBtn.setSelected(true);
                // The flag passed here is always true, since the button is set selected just
                // before.
                onDataTypeItemClick.onCategoryClick(supportCategory, statusBtn.isSelected());
            });
        }
    }

    public interface OnCategoryTypeItemClick {
        void onCategoryClick(SupportCategory supportCategory, boolean isSelected);
    }
}
