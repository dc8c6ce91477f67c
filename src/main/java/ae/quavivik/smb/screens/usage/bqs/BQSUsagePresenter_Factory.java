/*
 * Creates presenters from a view provider and a business provider: get() applies constructor
 * injection, then setter injection. newBQSUsagePresenter does only the constructor step and leaves
 * the business object for the caller to inject.
 */
package ae.quavivik.smb.screens.usage.bqs;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BQSUsagePresenter_Factory implements Factory<BQSUsagePresenter> {
    private Provider<BQSUsageContract.View> viewProvider;

    private Provider<UsageBusiness> mUsageBusinessProvider;

    public BQSUsagePresenter_Factory(Provider<BQSUsageContract.View> viewProvider, Provider<UsageBusiness> mUsageBusinessProvider) {
        this.viewProvider = viewProvider;
        this.mUsageBusinessProvider = mUsageBusinessProvider;
    }

    @Override
    public BQSUsagePresenter get() {
        // Each get() call builds a new presenter and asks both providers again.
        BQSUsagePresenter instance = new BQSUsagePresenter(viewProvider.get());
        BQSUsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, mUsageBusinessProvider.get());
        return instance;
    }

    public static BQSUsagePresenter newBQSUsagePresenter(BQSUsageContract.View view) {
        return new BQSUsagePresenter(view);
    }

}
