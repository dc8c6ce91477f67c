/*
 * Exposes the module's view in two ways: through the Factory get method and through a static
 * helper. Both ask the module for the view and throw NullPointerException with a message if it
 * returns null.
 */
package ae.quavivik.smb.screens.forgotpassword.dagger;

import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ForgotPasswordModule_ProvideRegisterViewFactory
    implements Factory<ForgotPasswordContract.View> {
  private ForgotPasswordModule module;

  public ForgotPasswordModule_ProvideRegisterViewFactory(ForgotPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this static form directly on its module instance, so no factory object is
   * created.
   */
  public static ForgotPasswordContract.View
      proxyProvideRegisterView(ForgotPasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
