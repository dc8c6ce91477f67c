/*
 * Builds the requests for the chat screen's two server calls and returns the repository's
 * observables. getChatTopics sends the base request model unchanged. getChatURL copies the base
 * model into a LiveChatRequestModel and adds the question, the category and the user's e-mail from
 * the profile. It also adds the party id and account number of the currently selected linked
 * account, so a profile and a selected linked account must already be loaded before it is called.
 */
package ae.quavivik.smb.screens.chat.business;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.LiveChatRequestModel;
import ae.quavivik.smb.data.models.remote.responses.ChatCategoriesResponse;
import ae.quavivik.smb.data.models.remote.responses.ChatURLResponse;

import io.reactivex.Observable;

public class ChatBusiness extends SMBBaseBusiness {

    public ChatBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    public Observable<ChatCategoriesResponse> getChatTopics() {
        // The identity map passes each emission through unchanged.
        return mSmbRepository.getChatCategories(getBaseRequestModel())
                .map(response -> response);
    }

    public Observable<ChatURLResponse> getChatURL(String chatCategory, String question) {

        LiveChatRequestModel requestModel = new LiveChatRequestModel(getBaseRequestModel());
        requestModel.setUserEmail(getUserProfile().getUserProfiles().getContact().getEmail());
        requestModel.setQuestion(question);
        requestModel.setCategory(chatCategory);
        requestModel.setPartyId(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getPartyId());
        requestModel.setAccountNumber(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());

        return mSmbRepository.requestLiveChat(requestModel)
                .map(response -> response);
    }
}
