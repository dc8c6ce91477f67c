/*
 * Binds NewPasswordActivity's views once the base binding has run. Each field is looked up in the
 * source view by id and cast to its declared type. A missing view or a wrong type fails at bind
 * time with the field name in the message, rather than showing up later as a null field. The
 * submit button also gets a click listener that calls onChangePasswordClicked.
 */
package ae.quavivik.smb.screens.account.newpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPasswordActivity target;

  private View newPasswordButtonView;

  public NewPasswordActivity_ViewBinding(NewPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.txtNpLabel = Utils.findRequiredViewAsType(source, R.id.txt_np_label, "field 'txtNpLabel'", TextView.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.passwordStrengthProgress = Utils.findRequiredViewAsType(source, R.id.password_strength_progress, "field 'passwordStrengthProgress'", ProgressBar.class);
    target.passwordStrengthWeak = Utils.findRequiredViewAsType(source, R.id.password_strength_weak, "field 'passwordStrengthWeak'", TextView.class);
    target.passwordStrengthMedium = Utils.findRequiredViewAsType(source, R.id.password_strength_medium, "field 'passwordStrengthMedium'", TextView.class);
    target.passwordStrengthStrong = Utils.findRequiredViewAsType(source, R.id.password_strength_strong, "field 'passwordStrengthStrong'", TextView.class);
    // Looks up the button once and uses it for both the field and the click handler, which is why
    // the message names both.
    View view = Utils.findRequiredView(source, R.id.new_password_button, "field 'newPasswordButton' and method 'onChangePasswordClicked'");
    target.newPasswordButton = Utils.castView(view, R.id.new_password_button, "field 'newPasswordButton'", Button.class);
    newPasswordButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too closely, so
    // rapid taps are less likely to send the same change-password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangePasswordClicked();
      }
    });
  }
}
