/*
 * Binds each view field of StoreDetailsActivity to its view by id, after the base class binds its
 * own fields. Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction instead of leaving a null field.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class StoreDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreDetailsActivity target;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    super(target, source);

    // Keeps a reference to the activity whose fields this binding filled.
    this.target = target;

    // The description string names the field in the exception message when a lookup fails; the ids
    // used here must match the @BindView annotations on the activity's fields.
    target.im_category = Utils.findRequiredViewAsType(source, R.id.im_category, "field 'im_category'", ImageView.class);
    target.im_favorite = Utils.findRequiredViewAsType(source, R.id.im_favorite, "field 'im_favorite'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_get_directions = Utils.findRequiredViewAsType(source, R.id.tv_get_directions, "field 'tv_get_directions'", TextView.class);
    target.tv_contact_title = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tv_contact_title'", TextView.class);
    target.tv_contact_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_subtitle, "field 'tv_contact_subtitle'", TextView.class);
    target.tv_working_hours_title = Utils.findRequiredViewAsType(source, R.id.tv_working_hours_title, "field 'tv_working_hours_title'", TextView.class);
    target.tv_working_hours_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_working_hours_subtitle, "field 'tv_working_hours_subtitle'", TextView.class);
    target.tv_available_services_title = Utils.findRequiredViewAsType(source, R.id.tv_available_services_title, "field 'tv_available_services_title'", TextView.class);
    target.tv_available_services_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_available_services_subtitle, "field 'tv_available_services_subtitle'", TextView.class);
  }
}
