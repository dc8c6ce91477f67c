/*
 * Builds a VsaasBusiness from an SMBRepository that is pulled from the given provider.
 */
package ae.quavivik.smb.screens.vSaas;

import ae.quavivik.smb.data.SMBRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VsaasBusiness_Factory implements Factory<VsaasBusiness> {
    private final Provider<SMBRepository> smbRepositoryProvider;

    public VsaasBusiness_Factory(Provider<SMBRepository> smbRepositoryProvider) {
        this.smbRepositoryProvider = smbRepositoryProvider;
    }

    @Override
    public VsaasBusiness get() {
        // The provider is consulted only here, not when the factory is created, so each get() asks
        // it again.
        return new VsaasBusiness(smbRepositoryProvider.get());
    }

    public static VsaasBusiness_Factory create(Provider<SMBRepository> smbRepositoryProvider) {
        return new VsaasBusiness_Factory(smbRepositoryProvider);
    }
}
