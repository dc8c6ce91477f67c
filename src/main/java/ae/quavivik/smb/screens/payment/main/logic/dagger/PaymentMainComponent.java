/*
 * Declares the injection graph for the payment activity, with the repository component as a
 * dependency and the module supplying the view.
 */
package ae.quavivik.smb.screens.payment.main.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity;

import dagger.Component;

@Component(dependencies = {SMBRepositoryComponent.class},
        modules = PaymentMainModule.class)
public interface PaymentMainComponent {
    void inject(PaymentMainActivity paymentMainActivity);
}
