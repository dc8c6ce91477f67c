/*
 * Supplies the module's view through a null check, so a null view fails when the presenter is
 * created. get uses the stored module; the static proxy takes a module directly, and it is the
 * path the component uses.
 */
package ae.quavivik.smb.screens.overview_filtration.logic.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OverviewFiltrationModule_ProvideOverviewFiltrationViewFactory implements Factory<OverviewFiltrationContract.View> {
    private OverviewFiltrationModule module;

    public OverviewFiltrationModule_ProvideOverviewFiltrationViewFactory(OverviewFiltrationModule module) {
        this.module = module;
    }

    @Override
    public OverviewFiltrationContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOverviewFiltrationView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OverviewFiltrationContract.View proxyProvideOverviewFiltrationView(
            OverviewFiltrationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOverviewFiltrationView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
