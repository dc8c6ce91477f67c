/*
 * Wraps the module's view accessor as a Factory, failing with a NullPointerException if the module
 * returns null.
 */
package ae.quavivik.smb.screens.usage.bib.details.dagger;

import ae.quavivik.smb.screens.usage.bqs.BQSUsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BAIBDetailUsageModule_ProvideUsageViewFactory implements Factory<BQSUsageContract.View> {
    private BAIBDetailUsageModule module;

    public BAIBDetailUsageModule_ProvideUsageViewFactory(BAIBDetailUsageModule module) {
        this.module = module;
    }

    @Override
    public BQSUsageContract.View get() {
        return Preconditions.checkNotNull(module.provideUsageView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form used by the component: it calls the module directly without creating a factory
     * instance, with the same null check as get().
     */
    public static BQSUsageContract.View proxyProvideUsageView(BAIBDetailUsageModule instance) {
        return Preconditions.checkNotNull(instance.provideUsageView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
