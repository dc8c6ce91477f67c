/*
 * Writes the given ViewModelFactory straight into an AccountSelectionActivity's viewModelFactory
 * field, with no other work.
 */
package ae.quavivik.smb.screens.account.account_selection;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class AccountSelectionActivity_MembersInjector {
  public static void injectViewModelFactory(AccountSelectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
