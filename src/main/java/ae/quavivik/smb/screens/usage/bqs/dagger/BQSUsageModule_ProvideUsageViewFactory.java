/*
 * Supplies the BQSUsageContract.View held by a BQSUsageModule as a Dagger factory, rejecting a
 * null view through Preconditions.checkNotNull. DaggerBQSUsageComponent calls the static
 * proxyProvideUsageView with its own module and does not go through get().
 */
package ae.quavivik.smb.screens.usage.bqs.dagger;

import ae.quavivik.smb.screens.usage.bqs.BQSUsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BQSUsageModule_ProvideUsageViewFactory
    implements Factory<BQSUsageContract.View> {

    private BQSUsageModule module;

  public BQSUsageModule_ProvideUsageViewFactory() {
  }

  @Override
  public BQSUsageContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideUsageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BQSUsageContract.View proxyProvideUsageView(BQSUsageModule instance) {      
    return Preconditions.checkNotNull(
        instance.provideUsageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
