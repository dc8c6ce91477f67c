/*
 * Builds the object graph for the mobile usage screen. A Builder collects a MobileUsageModule and
 * an SMBRepositoryComponent, and build() refuses to run without either. inject() then wires a
 * fresh UsagePresenter into the fragment. The presenter is created with the view the module
 * provides, then receives a new UsageBusiness wrapping the repository from SMBRepositoryComponent.
 * Nothing is cached between calls, so each inject() produces a new presenter and a new business.
 */
package ae.quavivik.smb.screens.usage.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.screens.usage.mobile.UsageMobileFragment;
import ae.quavivik.smb.screens.usage.mobile.UsageMobileFragment_MembersInjector;
import ae.quavivik.smb.screens.usage.mobile.UsagePresenter;
import ae.quavivik.smb.screens.usage.mobile.UsagePresenter_Factory;
import ae.quavivik.smb.screens.usage.mobile.UsagePresenter_MembersInjector;
import ae.quavivik.smb.screens.usage.mobile.dagger.MobileUsageModule;
import ae.quavivik.smb.screens.usage.mobile.dagger.MobileUsageModule_ProvideUsageViewFactory;

import dagger.internal.Preconditions;

public final class DaggerUsageComponent implements UsageComponent {
  private MobileUsageModule mobileUsageModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerUsageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the repository component for its repository on every call; a null result fails fast with
   * a NullPointerException carrying this message, instead of yielding a business that holds null.
   */
  private UsageBusiness getUsageBusiness() {
    return new UsageBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs the presenter with the module's view first and only then setter-injects the
   * business, so the presenter has no business between these two steps.
   */
  private UsagePresenter getUsagePresenter() {
    return injectUsagePresenter(UsagePresenter_Factory.newUsagePresenter(MobileUsageModule_ProvideUsageViewFactory.proxyProvideUsageView(mobileUsageModule)));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mobileUsageModule = builder.mobileUsageModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(UsageMobileFragment usageMobileFragment) {
    // Replaces whatever presenter the fragment held with a newly built one.
    injectUsageMobileFragment(usageMobileFragment);
  }

  private UsagePresenter injectUsagePresenter(UsagePresenter instance) {
    UsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, getUsageBusiness());
    return instance;
  }

  private UsageMobileFragment injectUsageMobileFragment(UsageMobileFragment instance) {
    UsageMobileFragment_MembersInjector.injectUsagePresenter(instance, getUsagePresenter());
    return instance;
  }

  public static final class Builder {
    private MobileUsageModule mobileUsageModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory: for example, calling build() after only
     * mobileUsageModule(...) throws IllegalStateException naming SMBRepositoryComponent.
     */
    public UsageComponent build() {
      if (mobileUsageModule == null) {
        throw new IllegalStateException(MobileUsageModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsageComponent(this);
    }

    /**
     * Rejects null at once, so the null checks in build() only catch setters that were never
     * called.
     */
    public Builder mobileUsageModule(MobileUsageModule mobileUsageModule) {
      this.mobileUsageModule = Preconditions.checkNotNull(mobileUsageModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
