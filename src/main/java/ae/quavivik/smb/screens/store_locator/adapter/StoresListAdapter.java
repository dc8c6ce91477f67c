/*
 * Lists stores in a RecyclerView, sorted once in the constructor by StoreModel's natural order,
 * and highlights each occurrence of a search token in a store name. The token is lower-cased, and
 * runs of two or more whitespace characters are collapsed to one space. Names get the same
 * collapsing, so matching compares like with like. Each bind sets the click callback to the view,
 * the distance text and either a favorite icon or the category image. Any exception during binding
 * is printed, and the row stays partly bound.
 */
package ae.quavivik.smb.screens.store_locator.adapter;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.other.StoreModel;
import ae.quavivik.smb.screens.store_locator.StoreLocatorContract;
import ae.quavivik.smb.screens.store_locator.viewholder.StoreListViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

public class StoresListAdapter extends RecyclerView.Adapter<StoreListViewHolder> {
    private StoreLocatorContract.View view;
    private List<StoreModel> models;
    private Context context;
    private String token;
    /**
     * Matches two or more whitespace characters in a row; for example, "Main   Street" becomes
     * "Main Street".
     */
    private String trimRegex = "\\s{2,}";

    public StoresListAdapter(Context context, StoreLocatorContract.View view, List<StoreModel> storesList, String token) {
        this.context = context;
        this.view = view;
        models = storesList;
        if (models != null)
            Collections.sort(models);
        if (token != null)
            this.token = token.toLowerCase().replaceAll(trimRegex, " ");
    }

    @Override
    public StoreListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_layout, parent, false);
        return new StoreListViewHolder(v);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(StoreListViewHolder holder, int position) {
        try {

            holder.itemView.setOnClickListener(v -> view.onStoreClickListener(models.get(position)));
            double distance = models.get(position).getDistance();
            // A distance of 2000 or more shows "--" instead of a number; a distance of 3.456 shows
            // "3.46" followed by the km string.
            if (distance >= 2000) {
                holder.storeDistance.setText(String.format("-- %s", context.getString(R.string.km)));
            } else {
                holder.storeDistance.setText(String.format("%.2f %s", models.get(position).getDistance(), context.getString(R.string.km)));

            }

            if (models.get(position).isFavorite()) {
                // Favorites get a fixed icon and skip the Glide load.
                holder.storeImage.setImageResource(R.drawable.ic_fav_sm);
            } else {
                if (models.get(position).getCategoryImageUrlList() != null) {
                    Glide.with(context).load(models.get(position).getCategoryImageUrlList()).into(holder.storeImage);

                }


            }
            String name = models.get(position).getName().replaceAll(trimRegex, " ");
            Spannable spannableString = new SpannableString(name);
            int start = 0;
            if (token != null && !token.isEmpty() ) {
                while (start != -1) {
                    start = name.toLowerCase().indexOf(token, start);
                    if (start != -1) {
                        int end = start + token.length();
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_color_dark_gray)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Advancing by one instead of by the token length finds overlapping
                        // matches: token "aa" in "aaa" marks ranges 0–2 and 1–3.
                        start += 1;

                    }
                }
            }
            holder.storeName.setText(spannableString);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        return models.size();

    }


}
