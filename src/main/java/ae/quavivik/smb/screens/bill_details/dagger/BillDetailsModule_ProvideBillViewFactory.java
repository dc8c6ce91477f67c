/*
 * Dagger factory around BillDetailsModule.provideBillView. Both get() and the static proxy return
 * the module's view, and they throw NullPointerException with the given message if it is null,
 * because the provider method is not marked nullable.
 */
package ae.quavivik.smb.screens.bill_details.dagger;

import ae.quavivik.smb.screens.bill_details.BillDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillDetailsModule_ProvideBillViewFactory implements Factory<BillDetailsContract.View> {
  private BillDetailsModule module;

  public BillDetailsModule_ProvideBillViewFactory(BillDetailsModule module) {
    this.module = module;
  }

  @Override
  public BillDetailsContract.View get() {
    return Preconditions.checkNotNull(module.provideBillView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form used by DaggerBillDetailsComponent, which needs no factory object.
   */
  public static BillDetailsContract.View proxyProvideBillView(BillDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideBillView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
