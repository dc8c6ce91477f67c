/*
 * Assembles the objects for the subscription screen and injects the presenter into
 * HomeSubscriptionFragment. build succeeds only when both the module that holds the view and the
 * repository component are set. Each inject call builds a new presenter from the module's view,
 * gives it a new SubscriptionBusiness that wraps the repository, and stores it in the fragment.
 */
package ae.quavivik.smb.screens.home.sections.subscription.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.home.sections.subscription.HomeSubscriptionFragment;
import ae.quavivik.smb.screens.home.sections.subscription.HomeSubscriptionFragment_MembersInjector;
import ae.quavivik.smb.screens.home.sections.subscription.SubscriptionBusiness;
import ae.quavivik.smb.screens.home.sections.subscription.SubscriptionPresenter;
import ae.quavivik.smb.screens.home.sections.subscription.SubscriptionPresenter_Factory;
import ae.quavivik.smb.screens.home.sections.subscription.SubscriptionPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionComponent implements SubscriptionComponent {
  private SubscriptionModule subscriptionModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerSubscriptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new business on every call; if the repository component returns null, checkNotNull
   * throws a NullPointerException with the given message.
   */
  private SubscriptionBusiness getSubscriptionBusiness() {
    return new SubscriptionBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Construction and business injection are two separate steps; the view comes from the module
   * through the proxy, which rejects null.
   */
  private SubscriptionPresenter getSubscriptionPresenter() {
    return injectSubscriptionPresenter(
        SubscriptionPresenter_Factory.newSubscriptionPresenter(
            SubscriptionModule_ProvideBillViewFactory.proxyProvideBillView(subscriptionModule)));
  }

  private void initialize(final Builder builder) {
    this.subscriptionModule = builder.subscriptionModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(HomeSubscriptionFragment fragment) {
    // Calling inject again gives the fragment a second presenter with its own business; no
    // instance is shared between calls.
    injectHomeSubscriptionFragment(fragment);
  }

  private SubscriptionPresenter injectSubscriptionPresenter(SubscriptionPresenter instance) {
    SubscriptionPresenter_MembersInjector.injectSetSubscriptionBusiness(
        instance, getSubscriptionBusiness());
    return instance;
  }

  private HomeSubscriptionFragment injectHomeSubscriptionFragment(
      HomeSubscriptionFragment instance) {
    HomeSubscriptionFragment_MembersInjector.injectSubscriptionPresenter(
        instance, getSubscriptionPresenter());
    return instance;
  }

  public static final class Builder {
    private SubscriptionModule subscriptionModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    public SubscriptionComponent build() {
      // Checking both inputs here makes incomplete setup fail at build time, with the missing
      // class named in the message, and not later during inject.
      if (subscriptionModule == null) {
        throw new IllegalStateException(
            SubscriptionModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscriptionComponent(this);
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      // The setters reject null at once, so the checks in build only catch a setter that was never
      // called.
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
