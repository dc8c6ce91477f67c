/*
 * Butter Knife binding for the chat screen. After the base binding, it looks up the category list,
 * the question field and the send button in the given view, failing if any is missing or of the
 * wrong type. It then wires a debounced click on the send button to submitButtonClick.
 */
package ae.quavivik.smb.screens.chat;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatInitiationAcitivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatInitiationAcitivity target;

  private View sendBtnView;

  public ChatInitiationAcitivity_ViewBinding(final ChatInitiationAcitivity target, View view) {
    super(target, view);
    this.target = target;

    target.chatCategoryRC = Utils.findRequiredViewAsType(view, R.id.lv_chat_category, "field 'chatCategoryRC'", RecyclerView.class);
    target.questionET = Utils.findRequiredViewAsType(view, R.id.et_question, "field 'questionET'", AppCompatEditText.class);
    View sendButton;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    sendButton = Utils.findRequiredView(view, R.id.bt_send, "field 'sendBtn' and method 'submitButtonClick'");
    target.sendBtn = Utils.castView(sendButton, R.id.bt_send, "field 'sendBtn'", AppCompatTextView.class);
    sendBtnView = sendButton;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not fire submitButtonClick twice.
    sendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitButtonClick();
      }
    });
  }
}
