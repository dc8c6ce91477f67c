/*
 * Declares the single injection entry point for the forgot-password activity.
 */
package ae.quavivik.smb.screens.forgotpassword.dagger;

import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordActivity;

public interface ForgotPasswordComponent {
    void inject(ForgotPasswordActivity activity);
}
