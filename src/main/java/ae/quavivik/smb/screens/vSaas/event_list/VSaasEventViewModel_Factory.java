/*
 * Builds a VSaasEventViewModel around a VsaasBusiness taken from the given provider.
 */
package ae.quavivik.smb.screens.vSaas.event_list;

import ae.quavivik.smb.screens.vSaas.VsaasBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VSaasEventViewModel_Factory implements Factory<VSaasEventViewModel> {
    private final Provider<VsaasBusiness> vsaasBusinessProvider;

    public VSaasEventViewModel_Factory(Provider<VsaasBusiness> vsaasBusinessProvider) {
        this.vsaasBusinessProvider = vsaasBusinessProvider;
    }

    @Override
    public VSaasEventViewModel get() {
        // The provider is read on each get(), not at construction, so the business is fetched only
        // when a view model is requested.
        return new VSaasEventViewModel(vsaasBusinessProvider.get());
    }

    public static VSaasEventViewModel_Factory create(
            Provider<VsaasBusiness> vsaasBusinessProvider) {
        return new VSaasEventViewModel_Factory(vsaasBusinessProvider);
    }
}
