/*
 * Builds AccountsBusiness objects around the SMBRepository returned by the held provider. Each get
 * call creates a new instance, and create wraps the constructor. Whether the repository is shared
 * depends only on the provider.
 */
package ae.quavivik.smb.screens.account.account_selection;

import ae.quavivik.smb.data.SMBRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsBusiness_Factory implements Factory<AccountsBusiness> {
  private final Provider<SMBRepository> smbRepositoryProvider;

  public AccountsBusiness_Factory(Provider<SMBRepository> smbRepositoryProvider) {
    this.smbRepositoryProvider = smbRepositoryProvider;
  }

  @Override
  public AccountsBusiness get() {
    return new AccountsBusiness(smbRepositoryProvider.get());
  }

  public static AccountsBusiness_Factory create(Provider<SMBRepository> smbRepositoryProvider) {
    return new AccountsBusiness_Factory(smbRepositoryProvider);
  }
}
