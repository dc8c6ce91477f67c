/*
 * Supplies the side menu view from a SideMenuModule, either through get on an instance or through
 * the static proxy that DaggerSideMenuComponent calls.
 */
package ae.quavivik.smb.screens.sidemenu.logic.dagger;

import ae.quavivik.smb.screens.sidemenu.logic.SideMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SideMenuModule_ProvideSideMenuViewFactory
    implements Factory<SideMenuContract.View> {
  private SideMenuModule module;

  public SideMenuModule_ProvideSideMenuViewFactory(SideMenuModule module) {
    this.module = module;
  }

  @Override
  public SideMenuContract.View get() {
    // Both paths throw NullPointerException with this message when the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideSideMenuView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SideMenuContract.View proxyProvideSideMenuView(SideMenuModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSideMenuView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
