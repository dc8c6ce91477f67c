/*
 * Creates BillDetailsPresenter objects for Dagger. get() builds the presenter around the view from
 * one provider, then passes a BillsBusiness from the other provider to its setter through
 * BillDetailsPresenter_MembersInjector, so construction always comes before setter injection.
 */
package ae.quavivik.smb.screens.bill_details;

import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailsPresenter_Factory implements Factory<BillDetailsPresenter> {
  private Provider<BillDetailsContract.View> viewProvider;

  private Provider<BillsBusiness> billsBusinessProvider;

  public BillDetailsPresenter_Factory(Provider<BillDetailsContract.View> viewProvider, Provider<BillsBusiness> billsBusinessProvider) {
    this.viewProvider = viewProvider;
    this.billsBusinessProvider = billsBusinessProvider;
  }

  @Override
  public BillDetailsPresenter get() {
    // Each get() call asks both providers again and returns a new presenter.
    BillDetailsPresenter instance = new BillDetailsPresenter(viewProvider.get());
    BillDetailsPresenter_MembersInjector.injectSetBillsBusiness(instance, billsBusinessProvider.get());
    return instance;
  }

  /**
   * This method only constructs the presenter, so the caller must inject BillsBusiness separately,
   * as DaggerBillDetailsComponent does.
   */
  public static BillDetailsPresenter newBillDetailsPresenter(BillDetailsContract.View view) {
    return new BillDetailsPresenter(view);
  }
}
