/*
 * Wraps a BillModule so the bill view can be fetched through a Factory instance or through a
 * static call. Both paths throw a NullPointerException with the same message if the module returns
 * null.
 */
package ae.quavivik.smb.screens.home.sections.bill.dagger;

import ae.quavivik.smb.screens.home.sections.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideBillViewFactory
        implements Factory<BillContract.View> {
    private BillModule module;

    public BillModule_ProvideBillViewFactory(BillModule module) {
        this.module = module;
    }

    @Override
    public BillContract.View get() {
        return Preconditions.checkNotNull(
                module.provideBillView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * DaggerBillComponent uses this static path, so no factory object is created; it behaves like
     * get() on the given module.
     */
    public static BillContract.View proxyProvideBillView(BillModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBillView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
