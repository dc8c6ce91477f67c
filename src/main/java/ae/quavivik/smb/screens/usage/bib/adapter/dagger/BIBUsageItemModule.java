package ae.quavivik.smb.screens.usage.bib.adapter.dagger;

import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemContract;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the {@link BIBUsageItemPresenter}
 */
@Module
public class BIBUsageItemModule {

    /**
     * The same view is handed, as is, to every presenter built through this module.
     */
    private final BIBUsageItemContract.View mView;

    public BIBUsageItemModule(BIBUsageItemContract.View view) {
        mView = view;
    }

    @Provides
    BIBUsageItemContract.View provideView() {
        return mView;
    }
}
