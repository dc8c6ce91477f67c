/*
 * Assigns the presenter straight into the activity's package-visible field.
 */
package ae.quavivik.smb.screens.account.securitycode;

public final class SecurityCodeActivity_MembersInjector {
  public static void injectPresenter(SecurityCodeActivity instance, SecurityCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
