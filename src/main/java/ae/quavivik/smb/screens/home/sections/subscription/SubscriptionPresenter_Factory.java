/*
 * Builds SubscriptionPresenter instances from a view provider and a business provider. get
 * constructs the presenter with the view and then sets the business through the members injector.
 * newSubscriptionPresenter only constructs, so the business stays unset until the caller injects
 * it, as DaggerSubscriptionComponent does.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  private Provider<SubscriptionContract.View> viewProvider;

  private Provider<SubscriptionBusiness> subscriptionBusinessProvider;

  public SubscriptionPresenter_Factory(Provider<SubscriptionContract.View> viewProvider, Provider<SubscriptionBusiness> subscriptionBusinessProvider) {
    this.viewProvider = viewProvider;
    this.subscriptionBusinessProvider = subscriptionBusinessProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    // Every call reads fresh values from both providers and returns a new presenter; nothing is
    // cached here.
    SubscriptionPresenter instance = new SubscriptionPresenter(viewProvider.get());
    SubscriptionPresenter_MembersInjector.injectSetSubscriptionBusiness(
        instance, subscriptionBusinessProvider.get());
    return instance;
  }

  /** Proxies {@link SubscriptionPresenter#SubscriptionPresenter(SubscriptionContract.View)}. */
  public static SubscriptionPresenter newSubscriptionPresenter(SubscriptionContract.View view) {
    return new SubscriptionPresenter(view);
  }
}
