/*
 * Holds one store row's views: the parent layout, the image, and the name and distance texts.
 * ButterKnife fills them when the holder is created, so callers can set them directly.
 */
package ae.quavivik.smb.screens.store_locator.viewholder;

import ae.quavivik.smb.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class StoreListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_parent)
    public LinearLayout parent;

    @BindView(R.id.im_avatar)
    public ImageView storeImage;

    @BindView(R.id.tv_title)
    public TextView storeName;

    @BindView(R.id.tv_subtitle)
    public TextView storeDistance;

    public StoreListViewHolder(View itemView) {
        super(itemView);

        // Binding must run here, before any field is read; until it runs, all four fields are
        // null.
        ButterKnife.bind(this, itemView);
    }
}
