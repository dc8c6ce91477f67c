/*
 * Lets an injector assign the presenter straight to the activity's package-visible field.
 */
package ae.quavivik.smb.screens.account.newpassword;

public final class NewPasswordActivity_MembersInjector {
  public static void injectPresenter(
      NewPasswordActivity instance, NewPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
