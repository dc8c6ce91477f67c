/*
 * Sets the injected presenter straight into the activity's package-visible field.
 */
package ae.quavivik.smb.screens.account.register.form;

public final class RegistrationFormActivity_MembersInjector {
  public static void injectPresenter(
      RegistrationFormActivity instance, RegisterFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
