/*
 * Builds the object graph that gives a BIBUsageItemChild its presenter. The Builder collects a
 * BIBUsageItemModule, which supplies the item view, and an SMBRepositoryComponent, which supplies
 * the repository. inject then creates a presenter around that view, sets a UsageBusiness on it and
 * stores it in the child. Nothing is cached, so every inject call yields a new presenter and a new
 * UsageBusiness.
 */
package ae.quavivik.smb.screens.usage.bib.adapter.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemChild;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemChild_MembersInjector;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemPresenter;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemPresenter_Factory;
import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemPresenter_MembersInjector;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Preconditions;

public final class DaggerBIBUsageItemComponent implements BIBUsageItemComponent {
  private SMBRepositoryComponent sMBRepositoryComponent;

  private BIBUsageItemModule bIBUsageItemModule;

  private DaggerBIBUsageItemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the repository from the parent component in a new UsageBusiness on each call; a null
   * repository throws NullPointerException with the given message rather than being passed on.
   */
  private UsageBusiness getUsageBusiness() {
    return new UsageBusiness(Preconditions.checkNotNull(
        sMBRepositoryComponent.getSMBRepository(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed with the view from the module first, and only gets its
   * UsageBusiness afterwards, so its constructor cannot use that business object.
   */
  private BIBUsageItemPresenter getBIBUsageItemPresenter() {
    return injectBIBUsageItemPresenter(
        BIBUsageItemPresenter_Factory.newBIBUsageItemPresenter(
            BIBUsageItemModule_ProvideViewFactory.proxyProvideView(bIBUsageItemModule)));
  }

  private void initialize(final Builder builder) {
    this.bIBUsageItemModule = builder.bIBUsageItemModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(BIBUsageItemChild child) {
    injectBIBUsageItemChild(child);
  }

  private BIBUsageItemPresenter injectBIBUsageItemPresenter(BIBUsageItemPresenter instance) {
    BIBUsageItemPresenter_MembersInjector.injectSetmUsageBusiness(instance, getUsageBusiness());
    return instance;
  }

  private BIBUsageItemChild injectBIBUsageItemChild(BIBUsageItemChild instance) {
    BIBUsageItemChild_MembersInjector.injectBibUsageItemPresenter(
        instance, getBIBUsageItemPresenter());
    return instance;
  }

  public static final class Builder {
    private BIBUsageItemModule bIBUsageItemModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with IllegalStateException naming its
     * class, while passing null to either setter fails earlier with NullPointerException.
     */
    public BIBUsageItemComponent build() {
      if (bIBUsageItemModule == null) {
        throw new IllegalStateException(
            BIBUsageItemModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBIBUsageItemComponent(this);
    }

    public Builder bIBUsageItemModule(BIBUsageItemModule bIBUsageItemModule) {
      this.bIBUsageItemModule = Preconditions.checkNotNull(bIBUsageItemModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
