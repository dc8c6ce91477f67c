/*
 * Performs the setter-injection step for BillDetailsPresenter by passing a BillsBusiness to
 * setBillsBusiness, after the presenter has been constructed.
 */
package ae.quavivik.smb.screens.bill_details;

import ae.quavivik.smb.screens.home.sections.bill.business.BillsBusiness;

public final class BillDetailsPresenter_MembersInjector {
  public static void injectSetBillsBusiness(BillDetailsPresenter instance, BillsBusiness setBillsBusiness) {
    instance.setBillsBusiness(setBillsBusiness);
  }
}
