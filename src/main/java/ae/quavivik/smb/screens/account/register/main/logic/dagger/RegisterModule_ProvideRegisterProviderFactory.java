/*
 * Supplies a RegisterContract.Presenter from a RegisterModule, rejecting a null result with a
 * NullPointerException.
 */
package ae.quavivik.smb.screens.account.register.main.logic.dagger;

import ae.quavivik.smb.screens.account.register.main.logic.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterProviderFactory
    implements Factory<RegisterContract.Presenter> {
  private RegisterModule module;

  public RegisterModule_ProvideRegisterProviderFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideRegisterProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path used by DaggerRegisterComponent; like get(), it yields a new presenter per call
   * because the module method creates one each time.
   */
  public static RegisterContract.Presenter proxyProvideRegisterProvider(RegisterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
