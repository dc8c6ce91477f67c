/*
 * Creates BillPresenter instances in two ways. get() uses two providers and sets the business
 * through the setter right after construction. The static newBillPresenter only runs the
 * constructor and leaves the business for the caller to inject, and DaggerBillComponent uses that
 * static form.
 */
package ae.quavivik.smb.screens.home.sections.bill.presenter;

import ae.quavivik.smb.screens.home.sections.bill.BillContract;
import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private Provider<BillContract.View> viewProvider;

  private Provider<BillsBusiness> billsBusinessProvider;

  public BillPresenter_Factory(Provider<BillContract.View> viewProvider, Provider<BillsBusiness> billsBusinessProvider) {
    this.viewProvider = viewProvider;
    this.billsBusinessProvider = billsBusinessProvider;
  }

  @Override
  public BillPresenter get() {
    BillPresenter instance = new BillPresenter(viewProvider.get());
    BillPresenter_MembersInjector.injectSetBillsBusiness(instance, billsBusinessProvider.get());
    return instance;
  }

  public static BillPresenter newBillPresenter(BillContract.View view) {
    return new BillPresenter(view);
  }
}
