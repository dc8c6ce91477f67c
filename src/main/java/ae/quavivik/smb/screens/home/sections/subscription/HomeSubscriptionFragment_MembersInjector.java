/*
 * Writes the presenter directly into the fragment's package-private field, which is why that field
 * is not private.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

public final class HomeSubscriptionFragment_MembersInjector {
  public static void injectSubscriptionPresenter(
      HomeSubscriptionFragment instance, SubscriptionPresenter subscriptionPresenter) {
    instance.subscriptionPresenter = subscriptionPresenter;
  }
}
