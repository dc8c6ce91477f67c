/*
 * Binds the username page's text-input layout and email field from its inflated view; each
 * required lookup fails with the quoted field name if the id is missing or has the wrong type. The
 * fragment and the activity read etEmail afterward.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

public class UserNameFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserNameFragment target;

  @UiThread
  public UserNameFragment_ViewBinding(UserNameFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tlUserName = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'tlUserName'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
  }
}
