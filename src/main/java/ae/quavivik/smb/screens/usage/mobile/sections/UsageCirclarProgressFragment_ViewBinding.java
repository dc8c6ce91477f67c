/*
 * Binding generated for the fragment's @BindView fields: after the base binding runs, each field
 * is looked up by ID in the source view and cast to its declared type.
 */
package ae.quavivik.smb.screens.usage.mobile.sections;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.GenericProgressCirlce;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

public class UsageCirclarProgressFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UsageCirclarProgressFragment target;

  public UsageCirclarProgressFragment_ViewBinding(UsageCirclarProgressFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the ID is not in
    // source or the view has another type, so a layout without any of these IDs fails at bind
    // time.
    target.mCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mCircularProgressBar'", GenericProgressCirlce.class);
    target.mTVPrgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'mTVPrgressValue'", AppCompatTextView.class);
    target.mTVProgressValueType = Utils.findRequiredViewAsType(source, R.id.tv_progress_value_type, "field 'mTVProgressValueType'", AppCompatTextView.class);
    target.mTVProgressType = Utils.findRequiredViewAsType(source, R.id.tv_progress_type, "field 'mTVProgressType'", AppCompatTextView.class);
    target.mTVProgressTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_Type_value, "field 'mTVProgressTypeValue'", AppCompatTextView.class);
    target.mTVAutoRenewal = Utils.findRequiredViewAsType(source, R.id.tv_auto_renewal, "field 'mTVAutoRenewal'", AppCompatTextView.class);
  }
}
