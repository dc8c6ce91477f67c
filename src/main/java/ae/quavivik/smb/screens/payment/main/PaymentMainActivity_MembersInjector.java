/*
 * Sets the activity's presenter field directly, which works because that field is package-visible,
 * not private.
 */
package ae.quavivik.smb.screens.payment.main;

import ae.quavivik.smb.screens.payment.main.logic.PaymentMainPresenter;

public final class PaymentMainActivity_MembersInjector {
    public static void injectPaymentMainPresenter(PaymentMainActivity instance, PaymentMainPresenter paymentMainPresenter) {
        instance.paymentMainPresenter = paymentMainPresenter;
    }
}
