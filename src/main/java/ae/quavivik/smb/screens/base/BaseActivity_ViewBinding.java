/*
 * Binds BaseActivity's toolbar fields and retry click from a given root view, and unbind clears
 * them. Each lookup is optional, so layouts without those ids leave the fields null instead of
 * failing. The retry view is kept so unbind can detach its listener. Clicks go through a
 * debouncing listener to onRetryClicked.
 */
package ae.quavivik.smb.screens.base;

import ae.quavivik.smb.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view2131362678;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findOptionalViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", ImageView.class);
    target.toolbarLeftBtn = Utils.findOptionalViewAsType(source, R.id.toolbar_left_btn, "field 'toolbarLeftBtn'", ImageView.class);
    view = source.findViewById(R.id.tv_retry);
    if (view != null) {
      view2131362678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onRetryClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightBtn = null;
    target.toolbarLeftBtn = null;

    // Only set when tv_retry existed at bind time; removing the listener drops its reference to
    // the activity.
    if (view2131362678 != null) {
      view2131362678.setOnClickListener(null);
      view2131362678 = null;
    }
  }
}
