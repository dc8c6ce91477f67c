/*
 * Assigns the presenter directly into the activity's package-visible field during injection.
 */
package ae.quavivik.smb.screens.forgotpassword;

public final class ForgotPasswordActivity_MembersInjector {
  public static void injectPresenter(ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
