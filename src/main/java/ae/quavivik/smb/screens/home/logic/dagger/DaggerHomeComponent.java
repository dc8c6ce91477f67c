/*
 * Wires the home screen: a Builder must receive a HomeModule and an SMBRepositoryComponent before
 * build. Injecting a HomeFragment creates a HomePresenter around the module's view, then sets a
 * new HomeBusiness and LoginBusiness on it, each built from the repository that the parent
 * component returns. Nothing is cached, so every inject call creates new presenter and business
 * objects.
 */
package ae.quavivik.smb.screens.home.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.home.HomeFragment;
import ae.quavivik.smb.screens.home.HomeFragment_MembersInjector;
import ae.quavivik.smb.screens.home.logic.HomePresenter;
import ae.quavivik.smb.screens.home.logic.HomePresenter_Factory;
import ae.quavivik.smb.screens.home.logic.HomePresenter_MembersInjector;
import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeModule homeModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomeBusiness getHomeBusiness() {
    // Throws NullPointerException with this message if the parent component hands back a null
    // repository.
    return new HomeBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginBusiness getLoginBusiness() {
    return new LoginBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomePresenter getHomePresenter() {
    // The presenter is constructed with the view first; its business fields are filled only
    // afterwards by injectHomePresenter.
    return injectHomePresenter(HomePresenter_Factory.newHomePresenter(HomeModule_ProvideHomeViewFactory.proxyProvideHomeView(homeModule)));
  }

  private void initialize(final Builder builder) {
    this.homeModule = builder.homeModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    // These setters run after construction, so the presenter's constructor cannot rely on either
    // business object.
    HomePresenter_MembersInjector.injectSetmHomeBusiness(instance, getHomeBusiness());
    HomePresenter_MembersInjector.injectSetLoginBusiness(instance, getLoginBusiness());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Builds a whole new presenter graph for this fragment; a second inject call would replace it
    // with another.
    HomeFragment_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required; build fails with IllegalStateException naming whichever one
     * was never set.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Null is rejected here, so build's checks only catch a setter that was never called.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
