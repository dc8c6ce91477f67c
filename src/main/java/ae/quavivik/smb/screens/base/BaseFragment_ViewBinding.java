/*
 * Attaches BaseFragment's tv_error field and the tv_retry click to views found under a source
 * view, and detaches them in unbind. Both views are optional, so a layout without them leaves the
 * field null or gets no listener.
 */
package ae.quavivik.smb.screens.base;

import ae.quavivik.smb.R;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View viewTvRetry;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    target.tv_error = Utils.findOptionalViewAsType(source, R.id.tv_error_generic, "field 'tv_error'", AppCompatTextView.class);
    View view;
    view = source.findViewById(R.id.tv_retry);
    if (view != null) {
      viewTvRetry = view;
      // The debouncing listener drops rapid repeated clicks before they reach onRetryClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRetryClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_error = null;

    if (viewTvRetry != null) {
      viewTvRetry.setOnClickListener(null);
      viewTvRetry = null;
    }
  }
}
