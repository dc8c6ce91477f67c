/*
 * Creates NewPasswordPresenter instances, a new one on each get() call. get() builds the presenter
 * with the provided view and then sets its business through NewPasswordPresenter_MembersInjector.
 * newNewPasswordPresenter only constructs the presenter, so the caller must set the business
 * before validatePassword or changePassword runs.
 */
package ae.quavivik.smb.screens.account.newpassword;

import ae.quavivik.smb.screens.account.newpassword.business.NewPasswordBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPasswordPresenter_Factory implements Factory<NewPasswordPresenter> {
  private Provider<NewPasswordContract.View> viewProvider;

  private Provider<NewPasswordBusiness> changePasswordBusinessProvider;

  public NewPasswordPresenter_Factory(Provider<NewPasswordContract.View> viewProvider, Provider<NewPasswordBusiness> changePasswordBusinessProvider) {
    this.viewProvider = viewProvider;
    this.changePasswordBusinessProvider = changePasswordBusinessProvider;
  }

  @Override
  public NewPasswordPresenter get() {
    NewPasswordPresenter instance = new NewPasswordPresenter(viewProvider.get());
    NewPasswordPresenter_MembersInjector.injectSetChangePasswordBusiness(
        instance, changePasswordBusinessProvider.get());
    return instance;
  }

  public static NewPasswordPresenter newNewPasswordPresenter(NewPasswordContract.View view) {
    return new NewPasswordPresenter(view);
  }
}
