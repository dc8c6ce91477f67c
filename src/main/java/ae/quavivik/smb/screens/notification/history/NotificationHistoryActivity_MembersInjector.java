/*
 * Assigns the given ViewModelFactory straight to the activity's field, so a null argument is
 * stored as is.
 */
package ae.quavivik.smb.screens.notification.history;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class NotificationHistoryActivity_MembersInjector {
  public static void injectViewModelFactory(
      NotificationHistoryActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
