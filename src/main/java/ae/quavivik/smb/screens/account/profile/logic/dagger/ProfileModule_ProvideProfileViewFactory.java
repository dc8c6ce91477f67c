/*
 * Exposes ProfileModule's view for injection, either through get on an instance or through the
 * static proxy; both call provideProfileView each time.
 */
package ae.quavivik.smb.screens.account.profile.logic.dagger;

import ae.quavivik.smb.screens.account.profile.logic.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideProfileViewFactory implements Factory<ProfileContract.View> {
  private ProfileModule module;

  public ProfileModule_ProvideProfileViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    return Preconditions.checkNotNull(
        module.provideProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Throws NullPointerException with this message if the module holds a null view, so no presenter
   * is built without a view.
   */
  public static ProfileContract.View proxyProvideProfileView(ProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
