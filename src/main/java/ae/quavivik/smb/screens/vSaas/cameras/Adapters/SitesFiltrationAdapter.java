/*
 * Shows a row of site buttons and keeps one site id as selected. The constructor preselects the
 * first site; binding marks a row selected when its id matches, and a click stores the new id,
 * marks that button, and reports the site's id and brief to the listener.
 */
package ae.quavivik.smb.screens.vSaas.cameras.Adapters;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSiteModel;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SitesFiltrationAdapter extends RecyclerView.Adapter<SitesFiltrationAdapter.ViewHolder> {
    private ArrayList<VsaasSiteModel> filtrationList;
    private OnItemClickListener onDataTypeItemClick;
    /**
     * Only an id is kept, so selection survives rows being recycled and rebound.
     */
    private String selectedValue;

    public SitesFiltrationAdapter(ArrayList<VsaasSiteModel> filtrationList, OnItemClickListener onDataTypeItemClick) {
        this.filtrationList = filtrationList;
        this.onDataTypeItemClick = onDataTypeItemClick;
        // The list must hold at least one site; an empty list throws IndexOutOfBoundsException
        // here.
        selectedValue = filtrationList.get(0).getId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_view_category,
                        parent, false);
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

        /**
         * Field initializers run after super(itemView), so itemView is already set when this
         * lookup runs.
         */
        AppCompatTextView statusBtn = itemView.findViewById(R.id.category_status_btn);

        ViewHolder(View itemView) {
            super(itemView);

        }

        void onBind(VsaasSiteModel item) {
            statusBtn.setText(item.getBrief());
            // The null check covers a first site with no id; then no row starts selected.
            if (selectedValue != null && selectedValue.equals(item.getId()))
                statusBtn.setSelected(true);
            else
                statusBtn.setSelected(false);

            // Only this button is changed here; other rows show the new selection when they are
            // next bound.
            statusBtn.setOnClickListener(view -> {
                selectedValue = item.getId();
                statusBtn.setSelected(true);
                onDataTypeItemClick.onSiteClick(item.getId(),item.getBrief());
            });
        }
    }

    public interface OnItemClickListener {
        void onSiteClick(String siteId,String siteName);
    }
}
