/*
 * Drives an expandable RecyclerView of bill usage. Each group is a BillUsageGroup shown through an
 * UsageItemHeaderGroup header, and each of its BillSubUsage items is shown through a
 * BillUsageItemGroup row. The library base class tracks which groups are expanded, maps flat
 * positions to a group and a child index, and then calls the bind methods below.
 */
package ae.quavivik.smb.screens.bill_details.adapter;

import ae.quavivik.smb.data.models.remote.responses.BillSubUsage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class BillUsageAdapter extends ExpandableRecyclerViewAdapter<UsageItemHeaderGroup, BillUsageItemGroup> {
    public BillUsageAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public UsageItemHeaderGroup onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558614, parent, false);
        return new UsageItemHeaderGroup(view);
    }

    @Override
    public BillUsageItemGroup onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558599, parent, false);
        return new BillUsageItemGroup(view);
    }

    @Override
    public void onBindChildViewHolder(BillUsageItemGroup holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex counts within the group, not across the flat list. The cast assumes every
        // item of every group is a BillSubUsage.
        final BillSubUsage billSubUsage = (BillSubUsage) group.getItems().get(childIndex);
        holder.setUsageItem(billSubUsage);
    }

    @Override
    public void onBindGroupViewHolder(UsageItemHeaderGroup holder, int flatPosition, ExpandableGroup group) {
        // The cast assumes the groups passed to the constructor are BillUsageGroup instances; any
        // other ExpandableGroup throws ClassCastException here.
        holder.setMenuHeadItem((BillUsageGroup) group);
    }

}
