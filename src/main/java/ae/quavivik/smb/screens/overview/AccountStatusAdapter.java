/*
 * Lists account-status strings as toggle buttons and remembers which ones are selected across
 * rebinds. Each status is shown capitalised, and its selected look comes from the adapter-wide
 * selectedStatuses set. A click flips the button, updates the set and reports the new state to the
 * listener.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;

public class AccountStatusAdapter extends RecyclerView.Adapter<AccountStatusAdapter.ViewHolder> {
    private ArrayList<String> accountStatusList;
    private OnAccountStatusItemClick onAccountStatusItemClick;
    /**
     * Holds the raw status strings, not the capitalised labels, so lookups match the list entries
     * exactly; it starts empty.
     */
    private HashSet<String> selectedStatuses = new HashSet<>();

    public AccountStatusAdapter(ArrayList<String> accountStatusList, OnAccountStatusItemClick onAccountStatusItemClick) {
        this.accountStatusList = accountStatusList;
        this.onAccountStatusItemClick = onAccountStatusItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(2131558577, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(accountStatusList.get(position));
    }

    @Override
    public int getItemCount() {
        return accountStatusList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView statusBtn;

        ViewHolder(View itemView) {
            super(itemView);
            statusBtn = (AppCompatTextView) itemView.findViewById(R.id.category_status_btn);
        }

        void onBind(String s) {
            // Upper-cases the first character and lower-cases the rest, so ACTIVE becomes Active.
            // An empty string makes charAt(0) throw.
            statusBtn.setText(String.valueOf(s.charAt(0)).toUpperCase() + s.substring(1).toLowerCase());
            // Selection is read from the set rather than from the view, because a recycled holder
            // still carries the selected flag of another row.
            statusBtn.setSelected(selectedStatuses.contains(s));

            statusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection state is kept per status in the adapter. The callback receives the
                    // state after the toggle.
                    if(statusBtn.isSelected()) statusBtn.setSelected(false); else statusBtn.setSelected(true);
                    // The set is updated after the flip, so a later rebind of this row shows the
                    // same state.
                    if (statusBtn.isSelected()) selectedStatuses.add(s); else selectedStatuses.remove(s);
                    onAccountStatusItemClick.onItemClick(s , statusBtn.isSelected());
                }
            });
        }


    }

    public interface OnAccountStatusItemClick {
        void onItemClick(String AccountStatus, boolean isSelected);
    }
}
