/*
 * Declares the injector for ChatInitiationAcitivity, which takes its repository from
 * SMBRepositoryComponent and its view from ChatMainModule.
 */
package ae.quavivik.smb.screens.chat.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.chat.ChatInitiationAcitivity;

import dagger.Component;

@Component(dependencies = {SMBRepositoryComponent.class}, modules = {ChatMainModule.class})
public interface ChatMainComponent {
    void inject(ChatInitiationAcitivity activity);
}
