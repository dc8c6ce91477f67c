/*
 * Binds the activity's tabs, pager and submit button from the inflated view and wires the button's
 * click to submitButtonClick. Lookups use the required-view helpers, which fail with the quoted
 * field description if an id is absent or has the wrong type.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  /**
   * Keeps the submit button on which the click listener was set.
   */
  private View view2131362432;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", RtlViewPager.class);
    // A single lookup serves both the field and the click method, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitButtonClick'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
    view2131362432 = view;
    // A debouncing listener collapses rapid repeated taps, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick();
      }
    });
  }
}
