/*
 * Builds a VSaasMainViewModel around a VsaasBusiness taken from the given provider.
 */
package ae.quavivik.smb.screens.vSaas.cameras;

import ae.quavivik.smb.screens.vSaas.VsaasBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VSaasMainViewModel_Factory implements Factory<VSaasMainViewModel> {
    private final Provider<VsaasBusiness> vsaasBusinessProvider;

    public VSaasMainViewModel_Factory(Provider<VsaasBusiness> vsaasBusinessProvider) {
        this.vsaasBusinessProvider = vsaasBusinessProvider;
    }

    @Override
    public VSaasMainViewModel get() {
        // The provider is read on each get(), not at construction, so the business is fetched only
        // when a view model is requested.
        return new VSaasMainViewModel(vsaasBusinessProvider.get());
    }

    public static VSaasMainViewModel_Factory create(
            Provider<VsaasBusiness> vsaasBusinessProvider) {
        return new VSaasMainViewModel_Factory(vsaasBusinessProvider);
    }
}
