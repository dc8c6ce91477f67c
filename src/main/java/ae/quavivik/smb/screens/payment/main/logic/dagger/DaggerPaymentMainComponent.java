/*
 * Wires the payment screen. The builder requires a PaymentMainModule holding the view and an
 * SMBRepositoryComponent supplying the repository. inject then builds a presenter and places it
 * into the activity. Nothing is cached, so each inject call constructs a new PaymentBusiness and a
 * new presenter. The presenter is created with the module's view first and given the business
 * afterwards, the same order the factory follows.
 */
package ae.quavivik.smb.screens.payment.main.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity_MembersInjector;
import ae.quavivik.smb.screens.payment.main.logic.PaymentBusiness;
import ae.quavivik.smb.screens.payment.main.logic.PaymentMainPresenter;
import ae.quavivik.smb.screens.payment.main.logic.PaymentMainPresenter_Factory;
import ae.quavivik.smb.screens.payment.main.logic.PaymentMainPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPaymentMainComponent implements PaymentMainComponent {

    private PaymentMainModule paymentMainModule;
    private SMBRepositoryComponent sMBRepositoryComponent;

    private DaggerPaymentMainComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null repository from the dependency component fails here with a NullPointerException
     * instead of later inside a request.
     */
    private PaymentBusiness getPaymentBusiness() {
        return new PaymentBusiness(
                Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Constructs the presenter with the module's view, then injects the business into it.
     */
    private PaymentMainPresenter getPaymentMainPresenter() {
        return injectPaymentMainPresenter(
                PaymentMainPresenter_Factory.newPaymentMainPresenter(
                        PaymentMainModule_ProvidePaymentContractFactory.proxyProvidePaymentContract(paymentMainModule)));
    }

    private void initialize(Builder builder) {
        this.paymentMainModule = builder.paymentMainModule;
        this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
    }

    /**
     * Each call builds a fresh presenter and business for the given activity.
     */
    @Override
    public void inject(PaymentMainActivity loginActivity) {
        injectPaymentMainActivity(loginActivity);
    }

    private PaymentMainPresenter injectPaymentMainPresenter(PaymentMainPresenter instance) {
        PaymentMainPresenter_MembersInjector.injectSetLoginBusiness(instance, getPaymentBusiness());
        return instance;
    }

    private PaymentMainActivity injectPaymentMainActivity(PaymentMainActivity instance) {
        PaymentMainActivity_MembersInjector.injectPaymentMainPresenter(instance, getPaymentMainPresenter());
        return instance;
    }

    public static final class Builder {
        private PaymentMainModule paymentMainModule;

        private SMBRepositoryComponent sMBRepositoryComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException if either part is unset, so every built component has
         * both.
         */
        public PaymentMainComponent build() {
            if (paymentMainModule == null) {
                throw new IllegalStateException(PaymentMainModule.class.getCanonicalName()
                        + " must be set");
            }
            if (sMBRepositoryComponent == null) {
                throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerPaymentMainComponent(this);
        }

        public Builder paymentMainModule(PaymentMainModule paymentMainModule) {
            // Null is rejected at once; calling a setter twice keeps the last value.
            this.paymentMainModule = Preconditions.checkNotNull(paymentMainModule);
            return this;
        }

        public Builder sMBRepositoryComponent(SMBRepositoryComponent component) {
            this.sMBRepositoryComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
