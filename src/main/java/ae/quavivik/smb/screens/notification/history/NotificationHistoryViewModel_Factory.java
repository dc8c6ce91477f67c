/*
 * Builds a NotificationHistoryViewModel from a NotificationBusiness taken from its provider on
 * each get(). With NotificationBusiness_Factory as that provider, every view model would receive
 * its own new business object.
 */
package ae.quavivik.smb.screens.notification.history;

import ae.quavivik.smb.screens.notification.NotificationBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHistoryViewModel_Factory implements Factory<NotificationHistoryViewModel> {
  private final Provider<NotificationBusiness> notificationBusinessProvider;

  public NotificationHistoryViewModel_Factory(Provider<NotificationBusiness> notificationBusinessProvider) {
    this.notificationBusinessProvider = notificationBusinessProvider;
  }

  @Override
  public NotificationHistoryViewModel get() {
    return new NotificationHistoryViewModel(notificationBusinessProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is not queried until get().
   */
  public static NotificationHistoryViewModel_Factory create(Provider<NotificationBusiness> notificationBusinessProvider) {
    return new NotificationHistoryViewModel_Factory(notificationBusinessProvider);
  }
}
