/*
 * Supplies the screen's view to the graph; it is passed in at construction and the same instance
 * is returned on every call.
 */
package ae.quavivik.smb.screens.payment.main.logic.dagger;

import ae.quavivik.smb.screens.payment.main.logic.PaymentMainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentMainModule {
    private final PaymentMainContract.View view;

    public PaymentMainModule(PaymentMainContract.View view) {
        this.view = view;
    }

    @Provides
    PaymentMainContract.View providePaymentContract() {
        return view;
    }
}
