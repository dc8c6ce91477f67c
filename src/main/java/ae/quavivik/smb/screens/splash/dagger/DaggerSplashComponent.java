/*
 * Wires the splash screen: the builder takes a SplashModule and a repository component, and both
 * are required. inject() builds a SplashPresenter with the module's view, gives it a new
 * SplashBusiness over the repository, then sets the presenter on the fragment. Each inject call
 * creates new presenter and business objects; nothing is cached between calls.
 */
package ae.quavivik.smb.screens.splash.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.splash.SplashFragment;
import ae.quavivik.smb.screens.splash.SplashFragment_MembersInjector;
import ae.quavivik.smb.screens.splash.SplashPresenter;
import ae.quavivik.smb.screens.splash.SplashPresenter_Factory;
import ae.quavivik.smb.screens.splash.SplashPresenter_MembersInjector;
import ae.quavivik.smb.screens.splash.business.SplashBusiness;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  private SplashModule splashModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the presenter with the module's view, then sets its business object, and only then
   * returns it, so the fragment gets a presenter that already has its business object.
   */
  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(
        SplashPresenter_Factory.newSplashPresenter(
            SplashModule_ProvideSplashViewFactory.proxyProvideSplashView(splashModule)));
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the repository
   * component returns null, so a SplashBusiness is never built without a repository.
   */
  private SplashBusiness getSplashBusiness() {
    return new SplashBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.splashModule = builder.splashModule;

    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectSetmSplashBusiness(instance, getSplashBusiness());
    return instance;
  }

  private SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before build, or an IllegalStateException names the missing
     * type; the setters already reject null, so this catches a setter that was never called.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
