/*
 * Screen where the user picks a chat category and types a question before starting a web chat.
 * onCreate injects a ChatMainPresenter and asks it for categories. The presenter answers through
 * displayChatCategory, openChatScreen or showChatNotAvailablePopup. The category chosen through
 * onCategoryClick and the question text together decide whether the send button is enabled, and
 * opening a chat resets both.
 */
package ae.quavivik.smb.screens.chat;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.chat.adapter.ChatCategoryAdapter;
import ae.quavivik.smb.screens.chat.dagger.ChatMainContract;
import ae.quavivik.smb.screens.chat.dagger.ChatMainModule;
import ae.quavivik.smb.screens.chat.dagger.DaggerChatMainComponent;
import ae.quavivik.smb.screens.chat.webchat.WebChatlActivity;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class ChatInitiationAcitivity extends BaseActivity implements ChatCategoryAdapter.OnCategoryTypeItemClick, ChatMainContract.View {
    @Inject
    ChatMainPresenter presenter;

    @BindView(R.id.lv_chat_category)
    RecyclerView chatCategoryRC;
    @BindView(R.id.et_question)
    AppCompatEditText questionET;
    @BindView(R.id.bt_send)
    AppCompatTextView sendBtn;
    /**
     * Set by onCategoryClick and cleared to null by openChatScreen. While it is null, the text
     * watcher keeps the send button disabled.
     */
    private String selectedChatCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish first, because setPresenter and getChatCategory both use the
        // injected presenter field.
        DaggerChatMainComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .chatMainModule(new ChatMainModule(this))
                .build().inject(this);
        setPresenter(presenter);
        // Categories arrive asynchronously through displayChatCategory.
        presenter.getChatCategory();
    }

    @Override
    public void initView() {
        super.initView();
        chatCategoryRC.setLayoutManager(new LinearLayoutManager(this));
        chatCategoryRC.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(this, 2131230910);
        // Fails fast with NullPointerException if the drawable cannot be loaded, instead of
        // passing null to setDrawable.
        Objects.requireNonNull(mDivider);
        dividerItemDecoration.setDrawable(mDivider);
        chatCategoryRC.addItemDecoration(dividerItemDecoration);

        questionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only when the text is non-empty and a category is chosen. For
                // example, typing before choosing a category keeps the button disabled until
                // onCategoryClick runs.
                if (editable.toString().length() > 0 && selectedChatCategory != null) {
                    sendBtn.setEnabled(true);
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });

        setToolBarTitle(2131755358);
    }

    @Override
    public void onCategoryClick(String category, boolean isChecked) {
        selectedChatCategory = category;
        // This branch only ever enables the button. With an empty question the button keeps its
        // current state.
        if (!questionET.getText().toString().isEmpty()) {
            sendBtn.setEnabled(true);
        }
        // Rebinds every row after the selection changes.
        chatCategoryRC.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return 2131558433;
    }

    @Override
    public void displayChatCategory(ArrayList<String> categories) {
        ChatCategoryAdapter adapter = new ChatCategoryAdapter(categories, this);
        chatCategoryRC.setAdapter(adapter);
    }

    @Override
    public void openChatScreen(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("chat_url", url);
        ActivitySwipeHandler.openActivityWithBundle(this, WebChatlActivity.class, bundle, false);
        // The category is cleared before setText(""), so the watcher triggered by that call also
        // disables send. Returning to this screen then shows no category and an empty question.
        selectedChatCategory = null;
        questionET.setText("");
        ((ChatCategoryAdapter) chatCategoryRC.getAdapter()).cleanSelections();
        chatCategoryRC.getAdapter().notifyDataSetChanged();
        sendBtn.setEnabled(false);
    }

    @OnClick(R.id.bt_send)
    void submitButtonClick() {
        // The button is enabled only when a category and non-empty text are both present, so this
        // sends both to the presenter.
        presenter.requestChat(selectedChatCategory, questionET.getText().toString());
    }

    @Override
    public void showChatNotAvailablePopup(String message) {
        // Literal backslash-n sequences in the message become real line breaks. The positive
        // action opens SupportAdvancedActivity, and the negative button has no action.
        Dialogs.showQuestionDialog(this,
                null,
                message.replace("\\n", "\n"),
                false,
                getString(2131755465),
                () -> ActivitySwipeHandler.openActivity(this, SupportAdvancedActivity.class, true),
                getString(2131755135),
                null).show();
    }
}
