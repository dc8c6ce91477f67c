/*
 * Binds LoginActivity's views from a source view and attaches its click handlers. Each required
 * view is looked up by id, cast to the field's type and stored on the activity, then given a
 * DebouncingOnClickListener that calls the matching activity method. The butterknife Utils helpers
 * throw if a required view is missing or has the wrong type, and the description strings name the
 * affected field and method.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Each of these fields keeps one of the views that received a click listener.
   */
  private View view2131362677;

  private View view2131362613;

  private View view2131361901;

  private View view2131361904;

  private View view2131362165;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own views first, before the login fields are assigned.
    super(target, source);

    this.target = target;

    // One local is reused for each lookup that also needs a click listener.
    View view;
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tlPassword = Utils.findRequiredViewAsType(source, R.id.tl_password, "field 'tlPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.tv_register, "field 'registerButton'", TextView.class);
    view2131362677 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onForgotPasswordClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginButton' and method 'onFullLoginClick'");
    target.loginButton = Utils.castView(view, R.id.bt_login, "field 'loginButton'", Button.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_quick_access, "field 'quickAccessButton' and method 'onQuickLogin'");
    target.quickAccessButton = Utils.castView(view, R.id.bt_quick_access, "field 'quickAccessButton'", Button.class);
    view2131361904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickLogin();
      }
    });
    // The info button has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.info_btn, "method 'onIndividualLoginInfoBtnClicked'");
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndividualLoginInfoBtnClicked();
      }
    });
  }
}
