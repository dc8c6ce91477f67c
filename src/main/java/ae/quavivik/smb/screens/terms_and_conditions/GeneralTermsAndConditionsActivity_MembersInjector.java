/*
 * Assigns the presenter directly to the activity's package-visible presenter field.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

public final class GeneralTermsAndConditionsActivity_MembersInjector {
  public static void injectPresenter(
      GeneralTermsAndConditionsActivity instance, GeneralTermsPresenter presenter) {
    instance.presenter = presenter;
  }
}
