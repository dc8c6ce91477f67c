/*
 * Dagger factory for ChatMainPresenter. get() constructs the presenter with the view from one
 * provider, then sets a ChatBusiness from the other through ChatMainPresenter_MembersInjector,
 * creating a new presenter on each call.
 */
package ae.quavivik.smb.screens.chat;

import ae.quavivik.smb.screens.chat.business.ChatBusiness;
import ae.quavivik.smb.screens.chat.dagger.ChatMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMainPresenter_Factory implements Factory<ChatMainPresenter> {
  private Provider<ChatMainContract.View> viewProvider;

  private Provider<ChatBusiness> chatBusinessProvider;

  public ChatMainPresenter_Factory(Provider<ChatMainContract.View> viewProvider, Provider<ChatBusiness> chatBusinessProvider) {
    this.viewProvider = viewProvider;
    this.chatBusinessProvider = chatBusinessProvider;
  }

  @Override
  public ChatMainPresenter get() {
    ChatMainPresenter instance = new ChatMainPresenter(viewProvider.get());
    ChatMainPresenter_MembersInjector.injectSetChatBusiness(instance, chatBusinessProvider.get());
    return instance;
  }

  /**
   * This method builds the presenter without a ChatBusiness. Callers must set one before any
   * request, because both requests call chatBusiness.
   */
  public static ChatMainPresenter newChatMainPresenter(ChatMainContract.View view) {
    return new ChatMainPresenter(view);
  }
}
