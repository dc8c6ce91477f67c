/*
 * Sets a BillPresenter's business through its public setter, so the component can inject it after
 * constructing the presenter.
 */
package ae.quavivik.smb.screens.home.sections.bill.presenter;

import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;

public final class BillPresenter_MembersInjector {
  public static void injectSetBillsBusiness(
      BillPresenter instance, BillsBusiness billsBusiness) {
    instance.setBillsBusiness(billsBusiness);
  }
}
