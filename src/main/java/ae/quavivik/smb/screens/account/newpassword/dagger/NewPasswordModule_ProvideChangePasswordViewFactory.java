/*
 * Supplies the module's view through both the Factory get method and a static helper. Each calls
 * provideChangePasswordView and throws NullPointerException with a message if it returns null.
 * DaggerNewPasswordComponent uses the static helper, so it never builds an instance of this
 * factory.
 */
package ae.quavivik.smb.screens.account.newpassword.dagger;

import ae.quavivik.smb.screens.account.newpassword.NewPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPasswordModule_ProvideChangePasswordViewFactory
    implements Factory<NewPasswordContract.View> {
  private NewPasswordModule module;

  public NewPasswordModule_ProvideChangePasswordViewFactory(NewPasswordModule module) {
    this.module = module;
  }

  @Override
  public NewPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideChangePasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewPasswordContract.View proxyProvideChangePasswordView(
      NewPasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChangePasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
