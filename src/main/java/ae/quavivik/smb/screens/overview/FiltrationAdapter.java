/*
 * Lists filter values as toggle buttons in single- or multi-selection mode, and reports every
 * click to a listener with the new state. In single mode the adapter remembers one selectedValue
 * and sets each row's look from it on bind. In multi mode the look is kept only on the button
 * views. updateDataList swaps the backing list without notifying, so the caller refreshes the
 * view.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FiltrationAdapter extends RecyclerView.Adapter<FiltrationAdapter.ViewHolder> {
    private ArrayList<String> filtrationList;
    private OnFiltrationItemClick onFiltrationItemClick;
    private String selectedValue;
    private boolean isSupportMultiSelection;


    public FiltrationAdapter(ArrayList<String> filtrationList, OnFiltrationItemClick onFiltrationItemClick, boolean isSupportMultiSelection) {
        this.filtrationList = filtrationList;
        this.onFiltrationItemClick = onFiltrationItemClick;
        this.isSupportMultiSelection = isSupportMultiSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(2131558577, parent, false);
        return new ViewHolder(view);
    }

    public void updateDataList(ArrayList<String> dataList) {
        filtrationList = dataList;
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
            // Only single mode resets the look on bind; in multi mode the button keeps whatever
            // state the view already had.
            if (!isSupportMultiSelection) {
                if (selectedValue != null && selectedValue.equals(s))
                    statusBtn.setSelected(true);
                else statusBtn.setSelected(false);
            }

            statusBtn.setOnClickListener(view -> {
                if (isSupportMultiSelection) {
                    if (statusBtn.isSelected()) statusBtn.setSelected(false);
                    else statusBtn.setSelected(true);
                } else {
                    // Clicking the chosen row clears the choice, so single mode can end with
                    // nothing selected.
                    if (statusBtn.isSelected()) {
                        selectedValue = null;
                        statusBtn.setSelected(false);
                    } else {
                        // No redraw follows, so a previously chosen row keeps its highlight on
                        // screen until it is bound again.
                        selectedValue = s;
                        statusBtn.setSelected(true);
                    }

                }
                // Both modes report the button's state after the toggle; for example, a click on
                // an unselected row sends true.
                onFiltrationItemClick.onItemClick(s, statusBtn.isSelected());
            });
        }


    }

    public interface OnFiltrationItemClick {
        void onItemClick(String itemName, boolean isSelected);
    }
}
