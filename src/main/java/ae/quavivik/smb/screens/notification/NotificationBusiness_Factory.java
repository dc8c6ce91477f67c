/*
 * Creates a new NotificationBusiness on every get(), taking the SMBRepository from the provider at
 * that moment, so whoever supplies the provider decides how repositories are shared.
 */
package ae.quavivik.smb.screens.notification;

import ae.quavivik.smb.data.SMBRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBusiness_Factory implements Factory<NotificationBusiness> {
  private final Provider<SMBRepository> smbRepositoryProvider;

  public NotificationBusiness_Factory(Provider<SMBRepository> smbRepositoryProvider) {
    this.smbRepositoryProvider = smbRepositoryProvider;
  }

  @Override
  public NotificationBusiness get() {
    return new NotificationBusiness(smbRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is not called until get().
   */
  public static NotificationBusiness_Factory create(Provider<SMBRepository> smbRepositoryProvider) {
    return new NotificationBusiness_Factory(smbRepositoryProvider);
  }
}
