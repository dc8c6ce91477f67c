/*
 * Supplies the login view from a LoginModule in one of two ways: through a Factory bound to one
 * module, or through the static proxy that takes the module on each call. Both ways reject a null
 * view with the same message.
 */
package ae.quavivik.smb.screens.account.login.normal_login.dagger;

import ae.quavivik.smb.screens.account.login.normal_login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory
    implements Factory<LoginContract.View> {
  private LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerLoginComponent uses this static form, passing its stored module on each call.
   */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
