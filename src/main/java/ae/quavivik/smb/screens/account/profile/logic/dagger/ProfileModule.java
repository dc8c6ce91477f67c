/*
 * Holds the screen's view given at construction and supplies it for injection; a null view only
 * fails when it is first provided.
 */
package ae.quavivik.smb.screens.account.profile.logic.dagger;

import ae.quavivik.smb.screens.account.profile.logic.ProfileContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    private final ProfileContract.View view;

    public ProfileModule(ProfileContract.View view) {
        this.view = view;
    }

    @Provides
    ProfileContract.View provideProfileView() {
        return view;
    }

}
