/*
 * Holds the view given at construction and returns that same instance from provideOverviewView. No
 * null check happens here; the factory's proxy rejects a null view when the component asks for it.
 */
package ae.quavivik.smb.screens.overview.logic.dagger;

import ae.quavivik.smb.screens.overview.logic.OverviewContract;

/**
 * Used to provide Presenter constructor dependency
 */
public class OverviewModule {
    private final OverviewContract.View view;

    public OverviewModule(OverviewContract.View view) {
        this.view = view;
    }

    OverviewContract.View provideOverviewView() {
        return view;
    }
}
