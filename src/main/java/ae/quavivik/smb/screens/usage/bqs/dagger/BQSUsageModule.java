package ae.quavivik.smb.screens.usage.bqs.dagger;

import ae.quavivik.smb.screens.usage.bqs.BQSUsageContract;

/**
 * Module intended to get instance of UsageContract view
 */
public class BQSUsageModule {

    private final BQSUsageContract.View mView;

    public BQSUsageModule(BQSUsageContract.View view) {
        this.mView = view;
    }


    /**
     * Returns the view given to the constructor; the generated factory rejects a null result.
     */
    BQSUsageContract.View provideUsageView() {
        return mView;
    }
}
