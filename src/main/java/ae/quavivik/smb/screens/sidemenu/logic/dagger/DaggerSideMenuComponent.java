/*
 * Wires the side menu screen. The builder takes a SideMenuModule holding the view and a repository
 * component, and inject hands SideMenuActivity a presenter built from that view. Each inject call
 * creates a fresh presenter and a fresh SideMenuBusiness over the repository component's
 * SMBRepository, and nothing is cached between calls.
 */
package ae.quavivik.smb.screens.sidemenu.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity_MembersInjector;
import ae.quavivik.smb.screens.sidemenu.logic.SideMenuPresenter;
import ae.quavivik.smb.screens.sidemenu.logic.SideMenuPresenter_Factory;
import ae.quavivik.smb.screens.sidemenu.logic.SideMenuPresenter_MembersInjector;
import ae.quavivik.smb.screens.sidemenu.logic.business.SideMenuBusiness;

import dagger.internal.Preconditions;

public final class DaggerSideMenuComponent implements SideMenuComponent {
  private SideMenuModule sideMenuModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerSideMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with the given message if the repository component returns null.
   */
  private SideMenuBusiness getSideMenuBusiness() {
    return new SideMenuBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed with the module's view, then injectSideMenuPresenter sets its
   * business, so it is only usable after that step.
   */
  private SideMenuPresenter getSideMenuPresenter() {
    return injectSideMenuPresenter(
        SideMenuPresenter_Factory.newSideMenuPresenter(
            SideMenuModule_ProvideSideMenuViewFactory.proxyProvideSideMenuView(sideMenuModule)));
  }

  private void initialize(final Builder builder) {
    this.sideMenuModule = builder.sideMenuModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(SideMenuActivity activity) {
    injectSideMenuActivity(activity);
  }

  /**
   * Setter injection: the business is passed in after construction rather than through the
   * constructor.
   */
  private SideMenuPresenter injectSideMenuPresenter(SideMenuPresenter instance) {
    SideMenuPresenter_MembersInjector.injectSetSideMenuBusiness(
        instance, getSideMenuBusiness());
    return instance;
  }

  private SideMenuActivity injectSideMenuActivity(SideMenuActivity instance) {
    SideMenuActivity_MembersInjector.injectPresenter(
        instance, getSideMenuPresenter());
    return instance;
  }

  public static final class Builder {
    private SideMenuModule sideMenuModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException
     * naming the class, rather than later during inject.
     */
    public SideMenuComponent build() {
      if (sideMenuModule == null) {
        throw new IllegalStateException(SideMenuModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSideMenuComponent(this);
    }

    /**
     * Null arguments are rejected immediately with NullPointerException.
     */
    public Builder sideMenuModule(SideMenuModule sideMenuModule) {
      this.sideMenuModule = Preconditions.checkNotNull(sideMenuModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
