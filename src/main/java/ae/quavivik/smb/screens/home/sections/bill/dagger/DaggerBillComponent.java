/*
 * Builds the dependencies for the home bill screen. The builder requires a BillModule and an
 * SMBRepositoryComponent, and each inject() call creates a fresh BillPresenter for the fragment.
 * Each presenter is constructed with the module's view and then receives a new BillsBusiness that
 * wraps the repository taken from the repository component. Nothing is cached between inject
 * calls.
 */
package ae.quavivik.smb.screens.home.sections.bill.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.home.sections.bill.HomeBillFragment;
import ae.quavivik.smb.screens.home.sections.bill.HomeBillFragment_MembersInjector;
import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;
import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter;
import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter_Factory;
import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBillComponent implements BillComponent {
  private BillModule billModule;

  private SMBRepositoryComponent sMBRepositoryComponent;

  private DaggerBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private BillsBusiness getBillsBusiness() {
    // Throws NullPointerException with this message if the repository component yields null,
    // instead of passing null into BillsBusiness.
    return new BillsBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private BillPresenter getBillPresenter() {
    // The view is supplied through the constructor and the business only afterwards through the
    // setter. The presenter therefore must not use billsBusiness inside its constructor.
    return injectBillPresenter(BillPresenter_Factory.newBillPresenter(BillModule_ProvideBillViewFactory.proxyProvideBillView(billModule)));
  }

  private void initialize(final Builder builder) {

    this.billModule = builder.billModule;

    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  /** {@inheritDoc} */
  @Override
  public void inject(HomeBillFragment fragment) {
    injectHomeBillFragment(fragment);
  }

  private BillPresenter injectBillPresenter(BillPresenter instance) {
    BillPresenter_MembersInjector.injectSetBillsBusiness(instance, getBillsBusiness());
    return instance;
  }

  private HomeBillFragment injectHomeBillFragment(HomeBillFragment instance) {
    HomeBillFragment_MembersInjector.injectBillPresenter(instance, getBillPresenter());
    return instance;
  }

  public static final class Builder {
    private BillModule billModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming its class, so a half-configured component is never created.
     */
    public BillComponent build() {
      if (billModule == null) {
        throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
      }
      if (sMBRepositoryComponent == null) {
        throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billModule(BillModule billModule) {
      // Null is rejected at once, so the checks in build() only catch setters that were never
      // called.
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
