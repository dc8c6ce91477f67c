/*
 * Holds the view passed to its constructor and returns it unchanged, so the component can give it
 * to the presenter.
 */
package ae.quavivik.smb.screens.home.sections.usage.dagger;

public class HomeUsageModule {

    private final HomeUsageContract.View mView;

    public HomeUsageModule(HomeUsageContract.View mView) {
        this.mView = mView;
    }

    HomeUsageContract.View provideHomeView() {
        return mView;
    }
}
