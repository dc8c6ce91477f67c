/*
 * Expandable list adapter with one header per account group and, once expanded, a usage row for
 * that account. Headers inflate item_bib_account into BIBUsageItemGroup. Children inflate
 * item_bib_usage into BIBUsageItemChild, which receives the activity and fragment manager held
 * here. Binding a child passes along the account number of the group's first item, which starts
 * that row's usage request.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class LinesUsageAdapter extends ExpandableRecyclerViewAdapter<BIBUsageItemGroup, BIBUsageItemChild> {

    @BindView(R.id.child_show_details)
    AppCompatTextView showDetails;

    private AppCompatActivity context;
    private FragmentManager fragmentManager;

    public LinesUsageAdapter(AppCompatActivity context, FragmentManager fragmentManager, @NonNull List<? extends ExpandableGroup> groups) {
        super(groups);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public BIBUsageItemGroup onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bib_account, parent, false);
        return new BIBUsageItemGroup(view);
    }

    @Override
    public BIBUsageItemChild onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bib_usage, parent, false);
        return new BIBUsageItemChild(context, fragmentManager, view);
    }

    @Override
    public void onBindChildViewHolder(BIBUsageItemChild holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Always reads item 0, whatever childIndex is. A BIBUsageGroup holds exactly one item, so
        // the child of the group for account X binds X.
        holder.onBind(((LinkedAccount) group.getItems().get(0)).getAccountNumber());
    }

    @Override
    public void onBindGroupViewHolder(BIBUsageItemGroup holder, int flatPosition, ExpandableGroup group) {
        // Every group handed to the constructor must be a BIBUsageGroup, or this cast throws
        // ClassCastException.
        BIBUsageGroup bibUsageGroup = (BIBUsageGroup) group;
        holder.setHeadItem(bibUsageGroup);
    }

    @Override
    public long getItemId(int position) {
        // Ids are flat positions, so they shift when a group above expands or collapses.
        return position;
    }
}
