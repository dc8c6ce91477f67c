/*
 * Writes the presenter straight into the fragment's package-visible field, so that field must stay
 * non-private and in this package.
 */
package ae.quavivik.smb.screens.home.sections.usage;

public final class HomeUsageFragment_MembersInjector {
  public static void injectHomeUsagePresenter(
      HomeUsageFragment instance, HomeUsagePresenter homeUsagePresenter) {
    instance.homeUsagePresenter = homeUsagePresenter;
  }
}
