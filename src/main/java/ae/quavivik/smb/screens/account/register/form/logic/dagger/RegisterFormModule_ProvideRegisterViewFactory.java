/*
 * Supplies the form view from a RegisterFormModule, turning a null result into a
 * NullPointerException carrying the message shown.
 */
package ae.quavivik.smb.screens.account.register.form.logic.dagger;

import ae.quavivik.smb.screens.account.register.form.logic.RegisterFormContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterFormModule_ProvideRegisterViewFactory
    implements Factory<RegisterFormContract.View> {
  private RegisterFormModule module;

  public RegisterFormModule_ProvideRegisterViewFactory(RegisterFormModule module) {
    this.module = module;
  }

  @Override
  public RegisterFormContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path used by DaggerRegisterFormComponent to obtain the view without creating a factory
   * instance; it applies the same null check as get().
   */
  public static RegisterFormContract.View proxyProvideRegisterView(RegisterFormModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
