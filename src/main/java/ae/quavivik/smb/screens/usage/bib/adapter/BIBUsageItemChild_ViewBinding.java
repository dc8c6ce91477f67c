/*
 * Binds the child row's pager, update-time text and spinner, and routes clicks on the details view
 * to onShowDetailsClick. unbind nulls every bound field, removes the listener, and may run only
 * once per binding.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.R;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BIBUsageItemChild_ViewBinding implements Unbinder {
  private BIBUsageItemChild target;

  private View childShowDetailsView;

  public BIBUsageItemChild_ViewBinding(final BIBUsageItemChild target, View source) {
    this.target = target;

    View view;
    target.mVPUsage = Utils.findRequiredViewAsType(source, R.id.vp_usage_carousel, "field 'mVPUsage'", ViewPager.class);
    target.updatedTme = Utils.findRequiredViewAsType(source, R.id.child_update_time, "field 'updatedTme'", AppCompatTextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.child_show_details, "method 'onShowDetailsClick'");
    // Kept so unbind can detach the click listener.
    childShowDetailsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not fire
    // onShowDetailsClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowDetailsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BIBUsageItemChild target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVPUsage = null;
    target.updatedTme = null;
    target.loader = null;

    childShowDetailsView.setOnClickListener(null);
    childShowDetailsView = null;
  }
}
