/*
 * Puts the injected presenter into the fragment twice: once straight into its field, and once
 * through setPresenter, which stores it in the inherited presenter field.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

public final class UsageTabFragment_MembersInjector {
  public static void injectUsageTabPresenter(UsageTabFragment instance,
      UsageTabPresenter usageTabPresenter) {
    instance.usageTabPresenter = usageTabPresenter;
  }

  public static void injectSetPresenter(UsageTabFragment instance, UsageTabPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
