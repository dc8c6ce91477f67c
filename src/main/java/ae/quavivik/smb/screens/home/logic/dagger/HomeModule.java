/*
 * Holds the home screen's view so the component can hand that same instance to the presenter.
 */
package ae.quavivik.smb.screens.home.logic.dagger;

import ae.quavivik.smb.screens.home.logic.HomeContract;

//where dependency is provided
public class HomeModule {
    private final HomeContract.View mView;

    public HomeModule(HomeContract.View view) {
        mView = view;
    }

    HomeContract.View provideHomeView() {
        return mView;
    }
}
