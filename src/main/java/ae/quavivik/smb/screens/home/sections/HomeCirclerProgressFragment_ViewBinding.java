/*
 * Binds HomeCirclerProgressFragment's views: after the base class binding runs, each view is
 * looked up by resource id in the given root and assigned to the matching package-visible field.
 */
package ae.quavivik.smb.screens.home.sections;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.GenericProgressCirlce;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

public class HomeCirclerProgressFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeCirclerProgressFragment target;

  public HomeCirclerProgressFragment_ViewBinding(HomeCirclerProgressFragment target, View source) {
    super(target, source);

    // Kept so that this binding still refers to the fragment whose fields it filled.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view is of another class, so layout changes must keep these ids and
    // types.
    target.mCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mCircularProgressBar'", GenericProgressCirlce.class);
    target.mTVPrgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'mTVPrgressValue'", AppCompatTextView.class);
    target.mTVProgressValueType = Utils.findRequiredViewAsType(source, R.id.tv_progress_value_type, "field 'mTVProgressValueType'", AppCompatTextView.class);
    target.mTVProgressType = Utils.findRequiredViewAsType(source, R.id.tv_progress_type, "field 'mTVProgressType'", AppCompatTextView.class);
    target.mTVProgressTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_Type_value, "field 'mTVProgressTypeValue'", AppCompatTextView.class);
    target.mTVAutoRenewal = Utils.findRequiredViewAsType(source, R.id.tv_auto_renewal, "field 'mTVAutoRenewal'", AppCompatTextView.class);
  }
}
