/*
 * Wires the store locator screens together. The Builder collects a StoreLocatorModule and an
 * SMBRepositoryComponent. Each inject call then creates a fresh StoreLocatorPresenter from the
 * module's view, gives it a new StoreLocatorBusiness wrapping the repository, and hands it to the
 * activity. Nothing is cached, so two injections yield two separate presenters and businesses.
 */
package ae.quavivik.smb.screens.store_locator.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.store_locator.StoreDetailsActivity;
import ae.quavivik.smb.screens.store_locator.StoreDetailsActivity_MembersInjector;
import ae.quavivik.smb.screens.store_locator.StoreLocatorActivity;
import ae.quavivik.smb.screens.store_locator.StoreLocatorActivity_MembersInjector;
import ae.quavivik.smb.screens.store_locator.StoreLocatorPresenter;
import ae.quavivik.smb.screens.store_locator.StoreLocatorPresenter_Factory;
import ae.quavivik.smb.screens.store_locator.StoreLocatorPresenter_MembersInjector;
import ae.quavivik.smb.screens.store_locator.business.StoreLocatorBusiness;

import dagger.internal.Preconditions;

public final class DaggerStoreLocatorComponent implements StoreLocatorComponent {
  private StoreLocatorModule storeLocatorModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerStoreLocatorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new business. The repository component must return a non-null repository, or
   * checkNotNull throws with the given message.
   */
  private StoreLocatorBusiness getStoreLocatorBusiness() {
    return new StoreLocatorBusiness(
        Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is built first with the view from the module, and only then gets its business
   * through setter injection.
   */
  private StoreLocatorPresenter getStoreLocatorPresenter() {
    return injectStoreLocatorPresenter(
        StoreLocatorPresenter_Factory.newStoreLocatorPresenter(StoreLocatorModule_ProvideStoreLocatorViewFactory.proxyProvideStoreLocatorView(storeLocatorModule)));
  }

  /**
   * Copies both dependencies from the builder; build has already checked that neither is null.
   */
  private void initialize(final Builder builder) {
    this.storeLocatorModule = builder.storeLocatorModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(StoreLocatorActivity activity) {
    injectStoreLocatorActivity(activity);
  }

  @Override
  public void inject(StoreDetailsActivity activity) {
    injectStoreDetailsActivity(activity);
  }

  private StoreLocatorPresenter injectStoreLocatorPresenter(StoreLocatorPresenter instance) {
    StoreLocatorPresenter_MembersInjector.injectSetStoreLocatorBusiness(instance, getStoreLocatorBusiness());
    return instance;
  }

  private StoreLocatorActivity injectStoreLocatorActivity(StoreLocatorActivity instance) {
    StoreLocatorActivity_MembersInjector.injectPresenter(instance, getStoreLocatorPresenter());
    return instance;
  }

  /**
   * StoreDetailsActivity receives the same presenter type as StoreLocatorActivity, but always a
   * separate instance.
   */
  private StoreDetailsActivity injectStoreDetailsActivity(StoreDetailsActivity instance) {
    StoreDetailsActivity_MembersInjector.injectPresenter(instance, getStoreLocatorPresenter());
    return instance;
  }

  public static final class Builder {
    private StoreLocatorModule storeLocatorModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming its class,
     * and nothing is built.
     */
    public StoreLocatorComponent build() {
      if (storeLocatorModule == null) {
        throw new IllegalStateException(StoreLocatorModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreLocatorComponent(this);
    }

    public Builder storeLocatorModule(StoreLocatorModule storeLocatorModule) {
      // Passing null fails at once with a NullPointerException, instead of later in build.
      this.storeLocatorModule = Preconditions.checkNotNull(storeLocatorModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
