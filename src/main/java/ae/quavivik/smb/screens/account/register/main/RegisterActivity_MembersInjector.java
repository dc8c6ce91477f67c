/*
 * Assigns the presenter straight into the activity's package-visible field, which is why this
 * class must sit in the same package.
 */
package ae.quavivik.smb.screens.account.register.main;

import ae.quavivik.smb.screens.account.register.main.logic.RegisterContract;

public final class RegisterActivity_MembersInjector {
  public static void injectPresenter(
      RegisterActivity instance, RegisterContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
