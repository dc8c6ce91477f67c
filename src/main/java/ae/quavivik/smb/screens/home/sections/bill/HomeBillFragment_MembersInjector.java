/*
 * Assigns the supplied BillPresenter to the package-visible billPresenter field of the given
 * HomeBillFragment.
 */
package ae.quavivik.smb.screens.home.sections.bill;

import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter;

public final class HomeBillFragment_MembersInjector {
    public static void injectBillPresenter(
            ae.quavivik.smb.screens.home.sections.bill.HomeBillFragment instance,
            BillPresenter billPresenter) {
        instance.billPresenter = billPresenter;
    }
}
