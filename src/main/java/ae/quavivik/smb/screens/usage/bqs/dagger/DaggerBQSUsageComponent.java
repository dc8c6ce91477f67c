/*
 * Wires the BQS usage screen by hand. The Builder collects a BQSUsageModule and an
 * SMBRepositoryComponent, and inject puts a presenter into a UsageBQSFragment. Each inject call
 * builds a new BQSUsagePresenter from the module's view, then gives it a new UsageBusiness that
 * wraps the repository from SMBRepositoryComponent. Nothing is cached between calls.
 */
package ae.quavivik.smb.screens.usage.bqs.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter_Factory;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter_MembersInjector;
import ae.quavivik.smb.screens.usage.bqs.UsageBQSFragment;
import ae.quavivik.smb.screens.usage.bqs.UsageBQSFragment_MembersInjector;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Preconditions;

public final class DaggerBQSUsageComponent implements BQSUsageComponent {
  private BQSUsageModule bQSUsageModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerBQSUsageComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * A new UsageBusiness is built on every call. A null repository from the component fails here,
   * through checkNotNull, and not later inside the business.
   */
  private UsageBusiness getUsageBusiness() {
    return new UsageBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is first constructed with the view, and only afterwards receives its
   * UsageBusiness through member injection.
   */
  private BQSUsagePresenter getBQSUsagePresenter() {
    return injectBQSUsagePresenter(
        BQSUsagePresenter_Factory.newBQSUsagePresenter(
            BQSUsageModule_ProvideUsageViewFactory.proxyProvideUsageView(
                bQSUsageModule)));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.bQSUsageModule = builder.bQSUsageModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  /**
   * Each call replaces the fragment's presenter with a newly built one.
   */
  @Override
  public void inject(UsageBQSFragment fragment) {
    injectUsageBQSFragment(fragment);
  }

  private BQSUsagePresenter injectBQSUsagePresenter(BQSUsagePresenter instance) {
    BQSUsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, getUsageBusiness());
    return instance;
  }

  private UsageBQSFragment injectUsageBQSFragment(UsageBQSFragment instance) {
    UsageBQSFragment_MembersInjector.injectBqsUsagePresenter(
        instance, getBQSUsagePresenter());
    return instance;
  }

  public static final class Builder {
    private BQSUsageModule bQSUsageModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {  }

    /**
     * Both dependencies are required, so build throws IllegalStateException naming the missing
     * type if either setter was skipped. The setters already reject null arguments.
     */
    public BQSUsageComponent build() {
      if (bQSUsageModule == null) {
        throw new IllegalStateException(BQSUsageModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBQSUsageComponent(this);
    }

    public Builder bQSUsageModule(BQSUsageModule bQSUsageModule) {
      this.bQSUsageModule = Preconditions.checkNotNull(bQSUsageModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
