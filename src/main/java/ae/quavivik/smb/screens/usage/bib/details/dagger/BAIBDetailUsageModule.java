/*
 * Holds the view handed in at construction and returns that same instance each time the usage view
 * is requested.
 */
package ae.quavivik.smb.screens.usage.bib.details.dagger;

import ae.quavivik.smb.screens.usage.bqs.BQSUsageContract;

public class BAIBDetailUsageModule {
    private final BQSUsageContract.View mView;

    public BAIBDetailUsageModule(BQSUsageContract.View mView) {
        this.mView = mView;
    }

    BQSUsageContract.View provideUsageView() {
        return mView;
    }

}
