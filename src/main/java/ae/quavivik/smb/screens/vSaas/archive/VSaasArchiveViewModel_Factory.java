/*
 * Builds a VSaasArchiveViewModel around a VsaasBusiness taken from the given provider.
 */
package ae.quavivik.smb.screens.vSaas.archive;

import ae.quavivik.smb.screens.vSaas.VsaasBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VSaasArchiveViewModel_Factory implements Factory<VSaasArchiveViewModel> {
    private final Provider<VsaasBusiness> vsaasBusinessProvider;

    public VSaasArchiveViewModel_Factory(Provider<VsaasBusiness> vsaasBusinessProvider) {
        this.vsaasBusinessProvider = vsaasBusinessProvider;
    }

    @Override
    public VSaasArchiveViewModel get() {
        // The provider is read on each get(), not at construction, so the business is fetched only
        // when a view model is requested.
        return new VSaasArchiveViewModel(vsaasBusinessProvider.get());
    }

    public static VSaasArchiveViewModel_Factory create(
            Provider<VsaasBusiness> vsaasBusinessProvider) {
        return new VSaasArchiveViewModel_Factory(vsaasBusinessProvider);
    }
}
