/*
 * Defines what the chat presenter may ask its view to do: show the list of category names, open a
 * chat at a given URL, or show a message that chat is not available.
 */
package ae.quavivik.smb.screens.chat.dagger;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import java.util.ArrayList;

public interface ChatMainContract {
    interface View extends BaseView {
        void displayChatCategory(ArrayList<String> chatCategories);

        void openChatScreen(String chat_url);

        void showChatNotAvailablePopup(String message);

    }

    interface Presenter extends BasePresenter {
    }
}
