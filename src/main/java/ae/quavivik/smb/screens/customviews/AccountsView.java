/*
 * Keeps its own copy of the accounts and renders each one as a text view built in code, bold black
 * when selected and gray otherwise. Selection lives in selectedPosition and is redrawn by a full
 * data-set refresh. The host fills the row with initView and must call unlockClick after handling
 * each selection.
 */
package ae.quavivik.smb.screens.customviews;

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of the user's account numbers. initView selects the first account at once;
 * after each selection further taps are ignored until unlockClick, so a second account can't be
 * picked while the first one's data loads.
 */
public class AccountsView extends RecyclerView {

    private final List<LinkedAccount> accounts = new ArrayList<>();

    private OnAccountSelectedListener onAccountSelectedListener;

    /**
     * initView resets this to NO_POSITION so index 0 counts as a new choice even if it was
     * selected in the previous list.
     */
    private int selectedPosition = NO_POSITION;

    private boolean clickLocked = false;

    public AccountsView(Context context) {
        super(context);
        init();
    }

    public AccountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new AccountsAdapter());
    }

    public void initView(List<LinkedAccount> linkedAccounts, OnAccountSelectedListener onAccountSelectedListener) {
        this.onAccountSelectedListener = onAccountSelectedListener;
        // The list is copied into this field, so later changes to the caller's list do not show
        // until initView runs again; a null list leaves the row empty and selects nothing.
        accounts.clear();
        if (linkedAccounts != null) {
            accounts.addAll(linkedAccounts);
        }
        selectedPosition = NO_POSITION;
        // Clears any lock left from the previous list so the automatic first selection is not
        // dropped.
        clickLocked = false;
        getAdapter().notifyDataSetChanged();
        if (!accounts.isEmpty()) {
            selectAccount(0);
        }
    }

    /**
     * Lets the user pick an account again.
     */
    public void unlockClick() {
        clickLocked = false;
    }

    private void selectAccount(int position) {
        // Drops taps while locked, taps on a holder that has no current adapter position, and taps
        // on the account already selected, so none of them reaches the listener.
        if (clickLocked || position == NO_POSITION || position == selectedPosition) {
            return;
        }
        // The lock outlives the listener call; only unlockClick or initView clears it, so a host
        // that never calls unlockClick keeps the first account selected for good.
        clickLocked = true;
        selectedPosition = position;
        getAdapter().notifyDataSetChanged();
        if (onAccountSelectedListener != null) {
            onAccountSelectedListener.onAccountSelected(accounts.get(position));
        }
    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(LinkedAccount selectedAccount);
    }

    private class AccountsAdapter extends RecyclerView.Adapter<AccountViewHolder> {

        @Override
        public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppCompatTextView textView = new AppCompatTextView(parent.getContext());
            // 12 dp in pixels: at density 2.0 this gives 24 px, and the cast drops any fraction.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AccountViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(AccountViewHolder holder, int position) {
            boolean selected = position == selectedPosition;
            holder.textView.setText(accounts.get(position).getAccountNumber());
            holder.textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            holder.textView.setTextColor(selected ? Color.BLACK : Color.GRAY);
            holder.textView.setSelected(selected);
            // Reads the position at tap time rather than the bound position, because rows can
            // shift after binding without being rebound.
            holder.textView.setOnClickListener(v -> selectAccount(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }
    }

    private static class AccountViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView textView;

        AccountViewHolder(AppCompatTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
