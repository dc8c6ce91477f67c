/*
 * Presenter for the chat start screen. It fetches chat categories and requests a chat URL through
 * ChatBusiness, and reports each outcome to the view. Both requests follow the same path: show
 * loading, raise the Espresso idling counter, run on the io scheduler, deliver on the main thread,
 * and lower the counter when the stream ends. NetworkObserver routes results to onSuccess,
 * onSessionInvalid or onError. Each subscription goes into a shared CompositeDisposable that
 * unSubscribe clears, and setChatBusiness must be called before either request.
 */
package ae.quavivik.smb.screens.chat;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.ChatCategoriesResponse;
import ae.quavivik.smb.data.models.remote.responses.ChatURLResponse;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.chat.business.ChatBusiness;
import ae.quavivik.smb.screens.chat.dagger.ChatMainContract;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatMainPresenter implements ChatMainContract.Presenter {
    private ChatMainContract.View view;
    /**
     * Holds every in-flight request so unSubscribe can cancel them together. clear() keeps the
     * container usable for later requests.
     */
    private CompositeDisposable subscriptions;
    private ChatBusiness chatBusiness;


    public ChatMainPresenter(ChatMainContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    public void setChatBusiness(ChatBusiness chatBusiness) {
        this.chatBusiness = chatBusiness;
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    public void requestChat(String category, String question) {

        view.showLoadingView();

        // The counter is raised before subscribing so tests wait for this call. doOnTerminate
        // lowers it when the stream ends with a result or an error.
        EspressoIdlingResource.increment();
        // The call runs on the io scheduler, and its result is handled on the main thread, where
        // the view can be touched.
        chatBusiness.getChatURL(category, question)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The counter is lowered only while it is not idle, so an already idle counter
                    // is not lowered further.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(new NetworkObserver<ChatURLResponse>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return chatBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ChatURLResponse result) {
                        view.hideLoadingView();
                        // Loading is hidden before the chat opens; openChatScreen then clears the
                        // form.
                        view.openChatScreen(result.getChatUrl());
                    }

                    @Override
                    public void onSessionInvalid() {
                        // Loading is not hidden here; the view's invalid-session handling takes
                        // over.
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        view.hideLoadingView();

                        // Error code for "chat not available"
                        if (errorCode.equals("0007001")) {
                            // This code gets a popup that offers support instead of a plain
                            // message.
                            view.showChatNotAvailablePopup(message);
                        } else {
                            // Any other code is shown as a plain message with an empty title.
                            view.showMessage("", message);
                        }
                    }
                });

    }

    /**
     * Loads the category list. On success the view builds its adapter from result.getCategories().
     */
    public void getChatCategory() {
        view.showLoadingView();

        EspressoIdlingResource.increment();
        chatBusiness.getChatTopics().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(new NetworkObserver<ChatCategoriesResponse>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return chatBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ChatCategoriesResponse result) {
                        view.hideLoadingView();
                        view.displayChatCategory(result.getCategories());
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        view.hideLoadingView();
                        // Unlike requestChat, this method treats no error code specially: every
                        // error becomes a message with an empty title.
                        view.showMessage("", message);
                    }
                });
    }
}
