/*
 * Fills a StoreListViewHolder's four view fields by looking up each id in the row view, and clears
 * them again on unbind.
 */
package ae.quavivik.smb.screens.store_locator.viewholder;

import ae.quavivik.smb.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreListViewHolder_ViewBinding implements Unbinder {
  private StoreListViewHolder target;

  public StoreListViewHolder_ViewBinding(StoreListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws
    // IllegalStateException naming the field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", LinearLayout.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'storeImage'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'storeName'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'storeDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreListViewHolder target = this.target;
    // Unbind works only once. The target reference is dropped before the fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.storeImage = null;
    target.storeName = null;
    target.storeDistance = null;
  }
}
