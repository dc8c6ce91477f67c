/*
 * Wraps PaymentMainModule.providePaymentContract so that a null view from the module fails with a
 * NullPointerException. get uses the module given at construction, while the static proxy takes a
 * module on each call and is the one DaggerPaymentMainComponent uses.
 */
package ae.quavivik.smb.screens.payment.main.logic.dagger;

import ae.quavivik.smb.screens.payment.main.logic.PaymentMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMainModule_ProvidePaymentContractFactory implements Factory<PaymentMainContract.View> {
    private PaymentMainModule module;

    public PaymentMainModule_ProvidePaymentContractFactory(PaymentMainModule module) {
        this.module = module;
    }

    @Override
    public PaymentMainContract.View get() {
        return Preconditions.checkNotNull(
                module.providePaymentContract(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaymentMainContract.View proxyProvidePaymentContract(PaymentMainModule instance) {
        return Preconditions.checkNotNull(instance.providePaymentContract(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
