/*
 * Writes the presenter straight into the fragment's field, which requires that field to stay
 * non-private and in this package.
 */
package ae.quavivik.smb.screens.usage.mobile;

public final class UsageMobileFragment_MembersInjector {
  public static void injectUsagePresenter(
      UsageMobileFragment instance, UsagePresenter usagePresenter) {
    instance.usagePresenter = usagePresenter;
  }
}
