/*
 * Binds UsageCarouselView's two text views and its pager by id and clears them on unbind. The
 * constructor throws when an id is missing or has the wrong type.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UsageCarouselView_ViewBinding implements Unbinder {
  private UsageCarouselView target;

  @UiThread
  public UsageCarouselView_ViewBinding(UsageCarouselView target, View source) {
    this.target = target;

    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTVTime'", AppCompatTextView.class);
    // mTVData is bound to the view with id tv_date, where setData writes the month and year.
    target.mTVData = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTVData'", AppCompatTextView.class);
    target.mVPUsage = Utils.findRequiredViewAsType(source, R.id.vp_usage_carousel, "field 'mVPUsage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageCarouselView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTime = null;
    target.mTVData = null;
    target.mVPUsage = null;
  }
}
