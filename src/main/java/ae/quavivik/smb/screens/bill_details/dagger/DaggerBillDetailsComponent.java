/*
 * Implements BillDetailsComponent by building new objects on each request instead of caching them.
 * The Builder collects the module and the repository component, build() checks that both are set,
 * and the private constructor copies them into fields. inject() then creates a presenter around
 * the module's view, gives it a new BillsBusiness over the repository from SMBRepositoryComponent,
 * and stores the presenter into the activity.
 */
package ae.quavivik.smb.screens.bill_details.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.bill_details.BillDetailsActivity;
import ae.quavivik.smb.screens.bill_details.BillDetailsActivity_MembersInjector;
import ae.quavivik.smb.screens.bill_details.BillDetailsPresenter;
import ae.quavivik.smb.screens.bill_details.BillDetailsPresenter_Factory;
import ae.quavivik.smb.screens.bill_details.BillDetailsPresenter_MembersInjector;
import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;

import dagger.internal.Preconditions;

public final class DaggerBillDetailsComponent implements BillDetailsComponent {
  private SMBRepositoryComponent sMBRepositoryComponent;

  private BillDetailsModule billDetailsModule;

  private DaggerBillDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new BillsBusiness on every call. It throws NullPointerException if the repository
   * component returns null.
   */
  private BillsBusiness getBillsBusiness() {
    return new BillsBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed with its view first; its BillsBusiness is set afterwards by
   * injectBillDetailsPresenter.
   */
  private BillDetailsPresenter getBillDetailsPresenter() {
    return injectBillDetailsPresenter(BillDetailsPresenter_Factory.newBillDetailsPresenter(BillDetailsModule_ProvideBillViewFactory.proxyProvideBillView(billDetailsModule)));
  }

  /**
   * Fields are only copied here. build() has already rejected nulls, so both fields are non-null
   * afterwards.
   */
  private void initialize(final Builder builder) {
    this.billDetailsModule = builder.billDetailsModule;
    this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
  }

  @Override
  public void inject(BillDetailsActivity billDetailsActivity) {
    injectBillDetailsActivity(billDetailsActivity);
  }

  private BillDetailsPresenter injectBillDetailsPresenter(BillDetailsPresenter instance) {
    BillDetailsPresenter_MembersInjector.injectSetBillsBusiness(instance, getBillsBusiness());
    return instance;
  }

  /**
   * Each call builds a new presenter and a new BillsBusiness, so injecting the same activity twice
   * replaces its presenter.
   */
  private BillDetailsActivity injectBillDetailsActivity(BillDetailsActivity instance) {
    BillDetailsActivity_MembersInjector.injectBillPresenter(instance, getBillDetailsPresenter());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated; the last value wins.
   */
  public static final class Builder {
    private BillDetailsModule billDetailsModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming it, e.g.
     * "ae.quavivik.smb.screens.bill_details.dagger.BillDetailsModule must be set".
     */
    public BillDetailsComponent build() {
      if(billDetailsModule == null) {
        throw new IllegalStateException("" + BillDetailsModule.class.getCanonicalName() + " must be set");
      }
      if(sMBRepositoryComponent == null) {
        throw new IllegalStateException("" + SMBRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillDetailsComponent(this);
    }

    public Builder billDetailsModule(BillDetailsModule billDetailsModule) {
      // A null argument is rejected at once with NullPointerException, earlier than the
      // IllegalStateException that build() would raise.
      this.billDetailsModule = Preconditions.checkNotNull(billDetailsModule);
      return this;
    }

    public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
      this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
      return this;
    }
  }
}
