/*
 * Dagger factory for ShopBusiness: each get() reads an SMBRepository from the held provider and
 * passes it to a new ShopBusiness, so every call returns a fresh instance; create() only wraps the
 * provider.
 */
package ae.quavivik.smb.screens.shop;

import ae.quavivik.smb.data.SMBRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopBusiness_Factory implements Factory<ShopBusiness> {
    private final Provider<SMBRepository> smbRepositoryProvider;

    public ShopBusiness_Factory(Provider<SMBRepository> smbRepositoryProvider) {
        this.smbRepositoryProvider = smbRepositoryProvider;
    }

    @Override
    public ShopBusiness get() {
        return new ShopBusiness(smbRepositoryProvider.get());
    }

    public static ShopBusiness_Factory create(Provider<SMBRepository> smbRepositoryProvider) {
        return new ShopBusiness_Factory(smbRepositoryProvider);
    }
}
