/*
 * Holds the screen's view given at construction and hands it out as the NewPasswordContract.View
 * for injection. A null view is rejected only when it is provided.
 */
package ae.quavivik.smb.screens.account.newpassword.dagger;

import ae.quavivik.smb.screens.account.newpassword.NewPasswordContract;

public class NewPasswordModule {

  private final NewPasswordContract.View view;

  public NewPasswordModule(NewPasswordContract.View view) {
    this.view = view;
  }

  NewPasswordContract.View provideChangePasswordView() {
    return view;
  }
}
