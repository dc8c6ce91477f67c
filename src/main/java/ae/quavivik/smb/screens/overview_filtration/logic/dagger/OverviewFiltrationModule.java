/*
 * Holds the activity as the contract view and supplies it when the presenter is built; every call
 * returns the same stored instance.
 */
package ae.quavivik.smb.screens.overview_filtration.logic.dagger;

import dagger.Module;
import dagger.Provides;

@Module
public class OverviewFiltrationModule {
    private final OverviewFiltrationContract.View view;

    public OverviewFiltrationModule(OverviewFiltrationContract.View view) {
        this.view = view;
    }
    @Provides
    OverviewFiltrationContract.View provideOverviewFiltrationView() {return this.view;}


}
