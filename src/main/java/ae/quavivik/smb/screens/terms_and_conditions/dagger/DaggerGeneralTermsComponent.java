/*
 * Builds the object graph for GeneralTermsAndConditionsActivity. A Builder gathers a
 * GeneralTermsModule, which supplies the view, and an SMBRepositoryComponent, which supplies the
 * repository, and build throws unless both are present. inject creates a presenter for the
 * module's view, sets a new GeneralBusiness over the repository on it, and stores it in the
 * activity's presenter field. Every inject call makes fresh instances, so nothing is shared
 * between activities.
 */
package ae.quavivik.smb.screens.terms_and_conditions.dagger;

import ae.quavivik.smb.data.GeneralBusiness;
import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsAndConditionsActivity;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsAndConditionsActivity_MembersInjector;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsPresenter;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsPresenter_Factory;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGeneralTermsComponent implements GeneralTermsComponent {
  private GeneralTermsModule generalTermsModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerGeneralTermsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If the component returns a null repository, this throws NullPointerException with the message
   * below instead of building a business around null.
   */
  private GeneralBusiness getGeneralBusiness() {
    return new GeneralBusiness(
        Preconditions.checkNotNull(
            sMBRepositoryComponent.getSMBRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view passes through the provide-view factory's null check, so a module built with a null
   * view fails here with NullPointerException.
   */
  private GeneralTermsPresenter getGeneralTermsPresenter() {
    return injectGeneralTermsPresenter(
        GeneralTermsPresenter_Factory.newGeneralTermsPresenter(
            GeneralTermsModule_ProvideTermsViewFactory.proxyProvideTermsView(
                generalTermsModule)));
  }

  /**
   * No checks are needed here because build has already ensured both builder fields are non-null.
   */
  private void initialize(final Builder builder) {

    this.generalTermsModule = builder.generalTermsModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(GeneralTermsAndConditionsActivity activity) {
    injectGeneralTermsAndConditionsActivity(activity);
  }

  private GeneralTermsPresenter injectGeneralTermsPresenter(GeneralTermsPresenter instance) {
    GeneralTermsPresenter_MembersInjector.injectSetRegisterBusiness(instance, getGeneralBusiness());
    return instance;
  }

  private GeneralTermsAndConditionsActivity injectGeneralTermsAndConditionsActivity(
      GeneralTermsAndConditionsActivity instance) {
    GeneralTermsAndConditionsActivity_MembersInjector.injectPresenter(
        instance, getGeneralTermsPresenter());
    return instance;
  }

  public static final class Builder {
    private GeneralTermsModule generalTermsModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * The module is checked before the repository component, so when neither was set the message
     * names GeneralTermsModule.
     */
    public GeneralTermsComponent build() {
      if (generalTermsModule == null) {
        throw new IllegalStateException(
            GeneralTermsModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(
            SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGeneralTermsComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException, and calling a setter twice
     * keeps the last value.
     */
    public Builder generalTermsModule(GeneralTermsModule generalTermsModule) {
      this.generalTermsModule = Preconditions.checkNotNull(generalTermsModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
