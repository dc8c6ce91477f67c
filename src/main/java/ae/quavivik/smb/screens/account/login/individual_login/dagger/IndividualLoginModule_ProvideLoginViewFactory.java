/*
 * Supplies the individual login view from an IndividualLoginModule, either through a Factory
 * instance's get() or through the static proxy that DaggerIndividualLoginComponent calls. Both
 * paths call provideLoginView() and throw a NullPointerException if it returns null.
 */
package ae.quavivik.smb.screens.account.login.individual_login.dagger;

import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndividualLoginModule_ProvideLoginViewFactory
    implements Factory<IndividualLoginContract.View> {
  private IndividualLoginModule module;

  public IndividualLoginModule_ProvideLoginViewFactory(IndividualLoginModule module) {
    this.module = module;
  }

  @Override
  public IndividualLoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndividualLoginContract.View proxyProvideLoginView(
      IndividualLoginModule instance) {
    // A module constructed with a null view fails here, at injection time, not when the presenter
    // first uses the view.
    return Preconditions.checkNotNull(
        instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
