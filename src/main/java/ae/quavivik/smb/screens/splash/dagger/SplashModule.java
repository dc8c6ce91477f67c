package ae.quavivik.smb.screens.splash.dagger;

import ae.quavivik.smb.screens.splash.SplashContract;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * SplashPresenter.
 */
public class SplashModule {

    private final SplashContract.View mView;

    /**
     * The view is stored as given and returned by provideSplashView on every call.
     */
    public SplashModule(SplashContract.View view) {
        mView = view;
    }

    SplashContract.View provideSplashView() {
        return mView;
    }

}
