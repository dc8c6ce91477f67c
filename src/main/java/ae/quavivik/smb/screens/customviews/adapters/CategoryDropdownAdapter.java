/*
 * Shows a list of category strings in a RecyclerView, one row per string, and reports a tap on a
 * row to a registered listener with that row's position and text. The list passed to the
 * constructor is kept and read directly by getItemCount and onBindViewHolder, so changes to it
 * show only after the usual adapter notify calls.
 */
package ae.quavivik.smb.screens.customviews.adapters;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CategoryDropdownAdapter extends RecyclerView.Adapter<CategoryDropdownAdapter.CategoryViewHolder> {

    /**
     * Held by reference, not copied; getCategories returns this same list.
     */
    private ArrayList<String> categories;

    private CategorySelectedListener categorySelectedListener;

    public CategoryDropdownAdapter(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setCategorySelectedListener(CategorySelectedListener categorySelectedListener) {
        this.categorySelectedListener = categorySelectedListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558569, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final String category = categories.get(position);
        holder.tvCategory.setText(category);
        // The listener is read when the row is clicked, not when it is bound, so setting it after
        // the rows are shown still works; with none set the click does nothing. The position is
        // the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (categorySelectedListener != null)
                categorySelectedListener.onMenuItemSelected(position, category);
        });
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }

    public interface CategorySelectedListener {
        void onMenuItemSelected(int position, String category);
    }
}
