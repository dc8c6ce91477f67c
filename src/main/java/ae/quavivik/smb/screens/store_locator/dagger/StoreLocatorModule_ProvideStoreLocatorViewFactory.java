/*
 * Supplies the store locator view from a StoreLocatorModule, either through a Factory instance's
 * get or through the static proxy that the component calls. Both paths refuse a null view.
 */
package ae.quavivik.smb.screens.store_locator.dagger;

import ae.quavivik.smb.screens.store_locator.StoreLocatorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreLocatorModule_ProvideStoreLocatorViewFactory
    implements Factory<StoreLocatorContract.View> {
  private StoreLocatorModule module;

  public StoreLocatorModule_ProvideStoreLocatorViewFactory(StoreLocatorModule module) {
    this.module = module;
  }

  @Override
  public StoreLocatorContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the given
    // message, instead of returning null.
    return Preconditions.checkNotNull(module.provideStoreLocatorView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreLocatorContract.View proxyProvideStoreLocatorView(StoreLocatorModule instance) {
    return Preconditions.checkNotNull(instance.provideStoreLocatorView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
