/*
 * Sets a BillDetailsActivity's presenter field directly; this works because the field is
 * package-private.
 */
package ae.quavivik.smb.screens.bill_details;

public final class BillDetailsActivity_MembersInjector {
  public static void injectBillPresenter(BillDetailsActivity instance,
      BillDetailsPresenter billPresenter) {
    instance.billPresenter = billPresenter;
  }
}
