/*
 * Builds the overview screen's dependencies: the Builder collects an OverviewModule and an
 * SMBRepositoryComponent, build() rejects either one being missing, and inject() fills in the
 * activity's presenter. Each inject call creates a fresh OverviewPresenter around the module's
 * view. It then sets on that presenter a fresh OverviewBusiness wrapping the repository taken from
 * the repository component, so nothing is cached between calls.
 */
package ae.quavivik.smb.screens.overview.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity_MembersInjector;
import ae.quavivik.smb.screens.overview.logic.OverviewBusiness;
import ae.quavivik.smb.screens.overview.logic.OverviewPresenter;
import ae.quavivik.smb.screens.overview.logic.OverviewPresenter_Factory;
import ae.quavivik.smb.screens.overview.logic.OverviewPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOverviewComponent implements OverviewComponent {
  private OverviewModule overviewModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerOverviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the repository component for its repository on every call; if that returns null, it
   * throws a NullPointerException with the message.
   */
  private OverviewBusiness getOverviewBusiness() {
    return new OverviewBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed around the module's view, and a null view is rejected at that
   * point. Only after that is the business set on it through injectOverviewPresenter.
   */
  private OverviewPresenter getOverviewPresenter() {
    return injectOverviewPresenter(
        OverviewPresenter_Factory.newOverviewPresenter(
            OverviewModule_ProvideOverviewViewFactory.proxyProvideOverviewView(overviewModule)));
  }

  /**
   * Copies both dependencies out of the builder; build() has already checked that neither is null.
   */
  private void initialize(final Builder builder) {
    this.overviewModule = builder.overviewModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(OverviewActivity activity) {
    injectOverviewActivity(activity);
  }

  private OverviewPresenter injectOverviewPresenter(OverviewPresenter instance) {
    OverviewPresenter_MembersInjector.injectSetOverviewBusiness(instance, getOverviewBusiness());
    return instance;
  }

  private OverviewActivity injectOverviewActivity(OverviewActivity instance) {
    OverviewActivity_MembersInjector.injectOverviewPresenter(instance, getOverviewPresenter());
    return instance;
  }

  public static final class Builder {
    private OverviewModule overviewModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(); otherwise it throws IllegalStateException naming
     * the canonical name of the missing type.
     */
    public OverviewComponent build() {
      if (overviewModule == null) {
        throw new IllegalStateException(
            OverviewModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOverviewComponent(this);
    }

    public Builder overviewModule(OverviewModule overviewModule) {
      // Null is rejected when the value is set, so a null argument fails here rather than later in
      // build().
      this.overviewModule = Preconditions.checkNotNull(overviewModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
