/*
 * Writes the presenter straight into the fragment's package-visible field, which is why that field
 * cannot be private.
 */
package ae.quavivik.smb.screens.usage.bib;

public final class UsageBIBFragment_MembersInjector {
  public static void injectBibUsagePresenter(UsageBIBFragment instance, BIBUsagePresenter bibUsagePresenter) {
    instance.bibUsagePresenter = bibUsagePresenter;
  }
}
