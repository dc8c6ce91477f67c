/*
 * Supplies the home usage view from a HomeUsageModule, either through a Factory instance or a
 * static call, and both paths reject a null view with NullPointerException.
 */
package ae.quavivik.smb.screens.home.sections.usage.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeUsageModule_ProvideHomeViewFactory implements Factory<HomeUsageContract.View> {
    private HomeUsageModule module;

    public HomeUsageModule_ProvideHomeViewFactory(HomeUsageModule module) {
        this.module = module;
    }

    @Override
    public HomeUsageContract.View get() {
        return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form called by DaggerHomeUsageComponent, which needs no factory object per injection.
     */
    public static HomeUsageContract.View proxyProvideHomeView(HomeUsageModule instance) {
        return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
