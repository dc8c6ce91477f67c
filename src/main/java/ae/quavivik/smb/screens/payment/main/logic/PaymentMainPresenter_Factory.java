/*
 * Builds a PaymentMainPresenter from two providers: the view goes to the constructor, then the
 * business is set through the members injector, so a presenter from get() is ready to use. The
 * static newPaymentMainPresenter only constructs, leaving the business to the caller, as
 * DaggerPaymentMainComponent does.
 */
package ae.quavivik.smb.screens.payment.main.logic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMainPresenter_Factory implements Factory<PaymentMainPresenter> {
    private Provider<PaymentMainContract.View> viewProvider;

    private Provider<PaymentBusiness> paymentBusinessProvider;

    public PaymentMainPresenter_Factory(Provider<PaymentMainContract.View> viewProvider, Provider<PaymentBusiness> paymentBusinessProvider) {
        this.viewProvider = viewProvider;
        this.paymentBusinessProvider = paymentBusinessProvider;
    }

    @Override
    public PaymentMainPresenter get() {
        PaymentMainPresenter instance = new PaymentMainPresenter(viewProvider.get());
        PaymentMainPresenter_MembersInjector.injectSetLoginBusiness(instance, paymentBusinessProvider.get());
        return instance;
    }

    public static PaymentMainPresenter newPaymentMainPresenter(PaymentMainContract.View view) {
        return new PaymentMainPresenter(view);
    }
}
