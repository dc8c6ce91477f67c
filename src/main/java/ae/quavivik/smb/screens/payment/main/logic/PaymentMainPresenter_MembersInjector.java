/*
 * Sets the payment business on an already constructed presenter through its setter; the factory
 * and the component both use it.
 */
package ae.quavivik.smb.screens.payment.main.logic;

public final class PaymentMainPresenter_MembersInjector {

    public static void injectSetLoginBusiness(PaymentMainPresenter instance,
                                              PaymentBusiness paymentBusiness) {
        instance.setLoginBusiness(paymentBusiness);
    }
}
