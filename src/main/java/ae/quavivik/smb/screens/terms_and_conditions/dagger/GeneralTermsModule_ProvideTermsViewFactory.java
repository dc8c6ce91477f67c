/*
 * Supplies the module's view behind a null check. Both get and the static proxyProvideTermsView
 * call provideTermsView and throw NullPointerException with the message below when it returns
 * null. The static form needs no factory instance and is the one the component calls.
 */
package ae.quavivik.smb.screens.terms_and_conditions.dagger;

import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralTermsModule_ProvideTermsViewFactory
    implements Factory<GeneralTermsContract.View> {
  private GeneralTermsModule module;

  public GeneralTermsModule_ProvideTermsViewFactory(GeneralTermsModule module) {
    this.module = module;
  }

  @Override
  public GeneralTermsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTermsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralTermsContract.View proxyProvideTermsView(GeneralTermsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTermsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
