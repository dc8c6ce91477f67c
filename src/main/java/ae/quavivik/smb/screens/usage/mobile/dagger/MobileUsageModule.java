/*
 * Dagger module built around an already created usage view; it hands that same instance out
 * wherever UsageContract.View is injected.
 */
package ae.quavivik.smb.screens.usage.mobile.dagger;

import ae.quavivik.smb.screens.usage.mobile.UsageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MobileUsageModule {
    private final UsageContract.View mView;

    public MobileUsageModule(UsageContract.View mView) {
        this.mView = mView;
    }

    @Provides
    UsageContract.View provideUsageView() {
        return mView;
    }

}
