/*
 * Holds the view passed to its constructor and hands that same instance out as the
 * SupportContract.View dependency.
 */
package ae.quavivik.smb.screens.support.logic.dagger;

import ae.quavivik.smb.screens.support.SupportContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportModule {

    private final SupportContract.View mView;

    public SupportModule(SupportContract.View mView) {
        this.mView = mView;
    }


    @Provides
    SupportContract.View provideSplashView() {
        return mView;
    }
}
