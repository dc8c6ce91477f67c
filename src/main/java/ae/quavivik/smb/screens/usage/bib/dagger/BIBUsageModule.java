package ae.quavivik.smb.screens.usage.bib.dagger;

import ae.quavivik.smb.screens.usage.bib.BIBUsageContract;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the {@link BIBUsagePresenter}
 */
@Module
public class BIBUsageModule {

    /**
     * Kept for the module's lifetime and returned unchanged to each presenter this module builds.
     */
    private final BIBUsageContract.View mView;

    public BIBUsageModule(BIBUsageContract.View view) {
        mView = view;
    }

    @Provides
    BIBUsageContract.View provideUsageView() {
        return mView;
    }
}
