/*
 * Feeds a RecyclerView with linked accounts, optionally preceded by one statistics header row.
 * getItemViewType marks position 0 as the header only when showStatsHeader is set, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder shifts child positions back by
 * one to index the account list. The header receives the category map, the account count, the
 * total, the last update date and the filtration flag. The setters replace these inputs without
 * notifying the view, so new values appear only after the caller triggers a refresh.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.data.models.other.OverviewCategorySectionInfo;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.overview.logic.views.OverviewChildHolder;
import ae.quavivik.smb.screens.overview.logic.views.OverviewHeaderView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<LinkedAccount> linkedAccounts;
    private LayoutInflater inflater;
    private HashMap<String, OverviewCategorySectionInfo> accountTypeInfoMap;
    private double totalAmount;
    /**
     * View type for account rows; the header uses 1, and onCreateViewHolder builds a child holder
     * for any value other than 1.
     */
    private final int TYPE_CHILD = -1;
    private boolean showStatsHeader;
    private String lastUpdateDate;
    private OverviewHeaderView.onCategoryFiltrationListener onCategoryFiltrationListener;
    private OverviewChildHolder.onAccountClickListener onAccountClickListener;
    /**
     * Forwarded to the header on each bind; it stays false until setFiltrationMode changes it.
     */
    private Boolean isFiltrationMode = false;

    public AccountListAdapter(Context context, boolean showStatsHeader, ArrayList<LinkedAccount> linkedAccounts, HashMap<String, OverviewCategorySectionInfo> accountTypeInfoMap,
                              double totalAmount, String lastUpdateDate, OverviewChildHolder.onAccountClickListener onAccountClickListener, OverviewHeaderView.onCategoryFiltrationListener onCategoryFiltrationListener) {
        this.showStatsHeader = showStatsHeader;
        this.linkedAccounts = linkedAccounts;
        this.accountTypeInfoMap = accountTypeInfoMap;
        this.lastUpdateDate = lastUpdateDate;

        this.totalAmount = totalAmount;
        this.onAccountClickListener = onAccountClickListener;
        this.onCategoryFiltrationListener = onCategoryFiltrationListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            OverviewHeaderView view = new OverviewHeaderView(inflater.inflate(2131558578, parent, false));
           // Marked not recyclable, so RecyclerView does not hand this header holder to another
           // position.
           view.setIsRecyclable(false);
            return view;
        }
        return new OverviewChildHolder(inflater.inflate(2131558576, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OverviewChildHolder) {
            // With the header at position 0, position p shows account p-1. For three accounts the
            // positions run from 0 to 3, and position 2 shows account index 1.
            if (showStatsHeader)
                ((OverviewChildHolder) holder).onBind(linkedAccounts.get(position - 1), onAccountClickListener);
            else
                ((OverviewChildHolder) holder).onBind(linkedAccounts.get(position), onAccountClickListener);
        } else if (holder instanceof OverviewHeaderView) {
            ((OverviewHeaderView) holder).onBind(accountTypeInfoMap, linkedAccounts.size(), totalAmount, lastUpdateDate, onCategoryFiltrationListener, isFiltrationMode);
        }
    }


    @Override
    public int getItemCount() {
        // The extra row for the header keeps the count in step with the offset used in
        // onBindViewHolder.
        if (showStatsHeader)
            return linkedAccounts.size() + 1;
        else
            return linkedAccounts.size();
    }

    public void setAccountTypeInfoMap(HashMap<String, OverviewCategorySectionInfo> accountTypeInfoMap) {
        this.accountTypeInfoMap = accountTypeInfoMap;
    }

    public ArrayList<LinkedAccount> getLinkedAccounts() {
        return this.linkedAccounts;
    }

    @Override
    public int getItemViewType(int position) {
        return showStatsHeader && position == 0 ? 1 : TYPE_CHILD;


    }

    public void setLinkedAccounts(ArrayList<LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public void setFiltrationMode(Boolean filtrationMode) {
        isFiltrationMode = filtrationMode;
    }
}
