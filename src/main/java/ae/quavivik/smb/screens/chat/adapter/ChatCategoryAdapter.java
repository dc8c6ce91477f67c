/*
 * Shows a list of category strings in a RecyclerView as single-choice text buttons and reports
 * taps to a callback. The adapter keeps the one chosen string in selectedValue. Each ViewHolder's
 * onBind compares its own string with that value to decide whether its button is selected and
 * shows the right-hand drawable. A tap stores the tapped string as the selection, marks that
 * button and calls onCategoryClick. cleanSelections clears the shared selection, and rows pick up
 * the change when they are next bound.
 */
package ae.quavivik.smb.screens.chat.adapter;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ChatCategoryAdapter extends RecyclerView.Adapter<ChatCategoryAdapter.ViewHolder> {
    private ArrayList<String> filtrationList;
    /**
     * Selected category text shared by all rows; null means nothing is selected. Matching uses
     * equals, so two rows with the same text would both show as selected.
     */
    private String selectedValue;
    private OnCategoryTypeItemClick onCategoryTypeItemClick;

    public ChatCategoryAdapter(ArrayList<String> filtrationList, OnCategoryTypeItemClick onCategoryTypeItemClick) {
        this.filtrationList = filtrationList;
        this.onCategoryTypeItemClick = onCategoryTypeItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558568, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only resets the stored value; it does not itself rebind any row.
     */
    public void cleanSelections() {
        selectedValue = null;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.onBind(filtrationList.get(position));
    }

    @Override
    public int getItemCount() {
        return filtrationList.size();
    }

    public interface OnCategoryTypeItemClick {
        void onCategoryClick(String type, boolean isSelected);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView statusBtn;

        ViewHolder(View itemView) {
            super(itemView);
            statusBtn = (AppCompatTextView) itemView.findViewById(R.id.category_status_btn);
        }

        void onBind(final String value) {
            statusBtn.setText(value);

            // Both the null case and a non-matching value end in the cleared state, so a recycled
            // view never keeps the drawable or selected flag from the row it showed before.
            if (selectedValue != null) {
                if (selectedValue.equals(value)) {
                    statusBtn.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            itemView.getResources().getDrawable(2131230976),
                            null);
                    statusBtn.setSelected(true);
                } else {
                    statusBtn.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null);
                    statusBtn.setSelected(false);
                }
            } else {
                statusBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null);
                statusBtn.setSelected(false);
            }

            // The listener captures this bind's value and is replaced on every bind, because views
            // are recycled. isSelected() was just set to true, so the callback always receives
            // true from here.
            statusBtn.setOnClickListener(view -> {
                selectedValue = value;
                statusBtn.setSelected(true);
                statusBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        itemView.getResources().getDrawable(2131230976),
                        null);
                onCategoryTypeItemClick.onCategoryClick(value, statusBtn.isSelected());
            });
        }

    }


}
