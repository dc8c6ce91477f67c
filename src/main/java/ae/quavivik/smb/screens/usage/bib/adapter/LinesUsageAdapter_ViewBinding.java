/*
 * Finds the child_show_details text view in the source view and stores it in the adapter's
 * showDetails field; unbind nulls that field.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.R;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LinesUsageAdapter_ViewBinding implements Unbinder {
  private LinesUsageAdapter target;

  public LinesUsageAdapter_ViewBinding(LinesUsageAdapter target, View source) {
    this.target = target;

    target.showDetails = Utils.findRequiredViewAsType(source, R.id.child_show_details, "field 'showDetails'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesUsageAdapter target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showDetails = null;
  }
}
