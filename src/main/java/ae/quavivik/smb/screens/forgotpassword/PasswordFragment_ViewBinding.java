/*
 * Binds the password page's text-input layout and username field from its inflated view; each
 * required lookup fails with the quoted field name if the id is missing or has the wrong type. The
 * fragment and the activity read etUsername after this runs.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

public class PasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PasswordFragment target;

  @UiThread
  public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tlPassword = Utils.findRequiredViewAsType(source, R.id.tl_password, "field 'tlPassword'", TextInputLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", EditText.class);
  }
}
