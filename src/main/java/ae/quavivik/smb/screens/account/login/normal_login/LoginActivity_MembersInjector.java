/*
 * Assigns the login presenter directly into LoginActivity's package-visible field.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

public final class LoginActivity_MembersInjector {
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
