/*
 * Builds the object graph for SupportAdvancedActivity. A Builder collects a SupportModule, which
 * holds the view, and an SMBRepositoryComponent, which supplies the repository, and build refuses
 * to finish until both are set. Each inject call creates a new SupportPresenter from the module's
 * view, gives it a new SupportBusiness over the repository, and assigns that presenter to the
 * activity, so nothing is cached between calls.
 */
package ae.quavivik.smb.screens.support.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity_MembersInjector;
import ae.quavivik.smb.screens.support.logic.SupportBusiness;
import ae.quavivik.smb.screens.support.logic.SupportPresenter;
import ae.quavivik.smb.screens.support.logic.SupportPresenter_Factory;
import ae.quavivik.smb.screens.support.logic.SupportPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSupportComponent implements SupportComponent {
  private SupportModule supportModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerSupportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new SupportBusiness on each call; if the component returns a null repository, this
   * throws NullPointerException with the message below.
   */
  private SupportBusiness getSupportBusiness() {
    return new SupportBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed first and then given its business through the setter, so it
   * already has its SupportBusiness when the activity receives it.
   */
  private SupportPresenter getSupportPresenter() {
    return injectSupportPresenter(
        SupportPresenter_Factory.newSupportPresenter(
            SupportModule_ProvideSplashViewFactory.proxyProvideSplashView(supportModule)));
  }

  private void initialize(final Builder builder) {

    this.supportModule = builder.supportModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(SupportAdvancedActivity activity) {
    injectSupportAdvancedActivity(activity);
  }

  private SupportPresenter injectSupportPresenter(SupportPresenter instance) {
    SupportPresenter_MembersInjector.injectSetmSupportBusiness(instance, getSupportBusiness());
    return instance;
  }

  private SupportAdvancedActivity injectSupportAdvancedActivity(SupportAdvancedActivity instance) {
    SupportAdvancedActivity_MembersInjector.injectSupportPresenter(
        instance, getSupportPresenter());
    return instance;
  }

  public static final class Builder {
    private SupportModule supportModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * The module is checked before the repository component, so when both are missing the
     * exception names SupportModule.
     */
    public SupportComponent build() {
      if (supportModule == null) {
        throw new IllegalStateException(SupportModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupportComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build, and a
     * second call replaces the earlier value.
     */
    public Builder supportModule(SupportModule supportModule) {
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
