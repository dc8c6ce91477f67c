/*
 * Sets the activity's presenter field directly. Dagger field injection needs the field to be
 * non-private.
 */
package ae.quavivik.smb.screens.chat;

public final class ChatInitiationAcitivity_MembersInjector {
  public static void injectPresenter(ChatInitiationAcitivity instance, ChatMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
