/*
 * Exposes ChatMainModule's view provider as a Factory. Both the instance get method and the static
 * proxy call provideRegisterView and throw a NullPointerException with the given message when it
 * returns null. A module built with a null view therefore fails at injection time.
 */
package ae.quavivik.smb.screens.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatMainModule_ProvideRegisterViewFactory implements Factory<ChatMainContract.View> {
    private ChatMainModule module;

    public ChatMainModule_ProvideRegisterViewFactory(ChatMainModule module) {
        this.module = module;
    }

    @Override
    public ChatMainContract.View get() {
        return Preconditions.checkNotNull(
                module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChatMainContract.View proxyProvideRegisterView(ChatMainModule module) {
        return Preconditions.checkNotNull(module.provideRegisterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
