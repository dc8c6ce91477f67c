/*
 * Sets the business dependency on an already constructed presenter through its setter; the factory
 * and the component both use it.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

public final class SubscriptionPresenter_MembersInjector {
  public static void injectSetSubscriptionBusiness(
      SubscriptionPresenter instance, SubscriptionBusiness subscriptionBusiness) {
    instance.setSubscriptionBusiness(subscriptionBusiness);
  }
}
