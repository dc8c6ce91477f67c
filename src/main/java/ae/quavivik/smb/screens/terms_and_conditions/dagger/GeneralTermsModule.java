/*
 * Stores the view given at construction and returns that same instance, so the presenter talks to
 * the activity that created it.
 */
package ae.quavivik.smb.screens.terms_and_conditions.dagger;

import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GeneralTermsModule {

    private final GeneralTermsContract.View mView;

    public GeneralTermsModule(GeneralTermsContract.View mView) {
        this.mView = mView;
    }


    @Provides
    GeneralTermsContract.View provideTermsView() {
        return mView;
    }
}
