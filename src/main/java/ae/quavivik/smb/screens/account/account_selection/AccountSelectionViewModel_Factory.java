/*
 * Builds AccountSelectionViewModel objects from two providers, one for the Application and one for
 * AccountsBusiness; create is a static shorthand for the constructor.
 */
package ae.quavivik.smb.screens.account.account_selection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSelectionViewModel_Factory implements Factory<AccountSelectionViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<AccountsBusiness> accountsBusinessProvider;

  public AccountSelectionViewModel_Factory(Provider<Application> contextProvider, Provider<AccountsBusiness> accountsBusinessProvider) {
    this.contextProvider = contextProvider;
    this.accountsBusinessProvider = accountsBusinessProvider;
  }

  @Override
  public AccountSelectionViewModel get() {
    // Each get call asks both providers again and constructs a new view model. Whether the context
    // or business object is shared between view models depends only on what the providers return.
    return new AccountSelectionViewModel(contextProvider.get(), accountsBusinessProvider.get());
  }

  public static AccountSelectionViewModel_Factory create(Provider<Application> contextProvider, Provider<AccountsBusiness> accountsBusinessProvider) {
    return new AccountSelectionViewModel_Factory(contextProvider, accountsBusinessProvider);
  }
}
