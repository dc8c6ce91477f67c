package ae.quavivik.smb.screens.home.sections.subscription.dagger;

import ae.quavivik.smb.screens.home.sections.subscription.SubscriptionContract;

/**
 * Holds the view that the presenter is constructed with.
 */
public class SubscriptionModule {
    private final SubscriptionContract.View mView;

    /**
     * Creates a SubscriptionModule associated with the given View.
     *
     * @param billView the subscription screen contract
     */
    public SubscriptionModule(SubscriptionContract.View billView) {
        mView = billView;
    }

    /**
     * Returns the view exactly as it was given. If it is null, it is rejected when the view is
     * provided.
     */
    SubscriptionContract.View provideBillView() {
        return mView;
    }
}
