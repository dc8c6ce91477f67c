/*
 * Puts the view object passed to the constructor into the injection graph, so the presenter
 * receives that same instance.
 */
package ae.quavivik.smb.screens.chat.dagger;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatMainModule {
    private final ChatMainContract.View view;

    public ChatMainModule(ChatMainContract.View view) {
        this.view = view;
    }

    @Provides
    ChatMainContract.View provideRegisterView() {
        return view;
    }
}
