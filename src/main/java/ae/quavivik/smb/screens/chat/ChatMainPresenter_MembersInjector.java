/*
 * Performs ChatMainPresenter's setter injection by handing the ChatBusiness to setChatBusiness
 * after the presenter is constructed.
 */
package ae.quavivik.smb.screens.chat;

import ae.quavivik.smb.screens.chat.business.ChatBusiness;

public final class ChatMainPresenter_MembersInjector {
  public static void injectSetChatBusiness(ChatMainPresenter instance, ChatBusiness setChatBusiness) {
    instance.setChatBusiness(setChatBusiness);
  }
}
