/*
 * Declares the injector for ProfileActivity; it needs an SMBRepositoryComponent for the repository
 * and a ProfileModule for the view.
 */
package ae.quavivik.smb.screens.account.profile.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.profile.ProfileActivity;

import dagger.Component;

@Component(
    dependencies = {SMBRepositoryComponent.class},
    modules = {ProfileModule.class})
public interface ProfileComponent {
    void inject(ProfileActivity profileActivity);
}
