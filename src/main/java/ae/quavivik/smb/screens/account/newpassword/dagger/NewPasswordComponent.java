/*
 * Declares the one injection point that fills the new-password activity's dependencies.
 */
package ae.quavivik.smb.screens.account.newpassword.dagger;

import ae.quavivik.smb.screens.account.newpassword.NewPasswordActivity;

public interface NewPasswordComponent {

  void inject(NewPasswordActivity newPasswordActivity);
}
