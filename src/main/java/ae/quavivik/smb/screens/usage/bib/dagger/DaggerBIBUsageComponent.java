/*
 * Wires a UsageBIBFragment to its presenter. The Builder needs a BIBUsageModule for the fragment's
 * view and an SMBRepositoryComponent for the repository. inject then builds a BIBUsagePresenter
 * from that view, gives it a fresh UsageBusiness and assigns it to the fragment. No instance is
 * kept between calls, so injecting twice creates two separate presenters.
 */
package ae.quavivik.smb.screens.usage.bib.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.bib.BIBUsagePresenter;
import ae.quavivik.smb.screens.usage.bib.BIBUsagePresenter_Factory;
import ae.quavivik.smb.screens.usage.bib.BIBUsagePresenter_MembersInjector;
import ae.quavivik.smb.screens.usage.bib.UsageBIBFragment;
import ae.quavivik.smb.screens.usage.bib.UsageBIBFragment_MembersInjector;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Preconditions;

public final class DaggerBIBUsageComponent implements BIBUsageComponent {
  private SMBRepositoryComponent sMBRepositoryComponent;

  private BIBUsageModule bIBUsageModule;

  private DaggerBIBUsageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call makes a new UsageBusiness over the parent's repository; a null repository is
   * rejected with NullPointerException instead of reaching the business object.
   */
  private UsageBusiness getUsageBusiness() {
    return new UsageBusiness(Preconditions.checkNotNull(
        sMBRepositoryComponent.getSMBRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters here: the view goes into the constructor, and the UsageBusiness is set on the
   * finished instance after that.
   */
  private BIBUsagePresenter getBIBUsagePresenter() {
    return injectBIBUsagePresenter(
        BIBUsagePresenter_Factory.newBIBUsagePresenter(
            BIBUsageModule_ProvideUsageViewFactory.proxyProvideUsageView(bIBUsageModule)));
  }

  private void initialize(final Builder builder) {
    this.bIBUsageModule = builder.bIBUsageModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(UsageBIBFragment fragment) {
    injectUsageBIBFragment(fragment);
  }

  private BIBUsagePresenter injectBIBUsagePresenter(BIBUsagePresenter instance) {
    BIBUsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, getUsageBusiness());
    return instance;
  }

  private UsageBIBFragment injectUsageBIBFragment(UsageBIBFragment instance) {
    UsageBIBFragment_MembersInjector.injectBibUsagePresenter(instance, getBIBUsagePresenter());
    return instance;
  }

  public static final class Builder {
    private BIBUsageModule bIBUsageModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before build. A missing one throws IllegalStateException with
     * its class name, and a null argument to a setter already throws NullPointerException.
     */
    public BIBUsageComponent build() {
      if (bIBUsageModule == null) {
        throw new IllegalStateException(BIBUsageModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBIBUsageComponent(this);
    }

    public Builder bIBUsageModule(BIBUsageModule bIBUsageModule) {
      this.bIBUsageModule = Preconditions.checkNotNull(bIBUsageModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
