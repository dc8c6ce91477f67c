/*
 * Looks up the activity's views by ID under the given root and stores them in its annotated
 * fields. Five of the six views also get click listeners that call the matching handler. Butter
 * Knife's findRequiredView and castView throw if a view is missing or has the wrong type, so the
 * layout must contain all six IDs. DebouncingOnClickListener suppresses a click that follows
 * another before the next frame, so quick double taps do not open two pickers or two confirmation
 * dialogs.
 */
package ae.quavivik.smb.screens.support;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;
import ae.quavivik.smb.screens.customviews.EditTextWithClear;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SupportAdvancedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields and handlers are bound here.
   */
  private SupportAdvancedActivity target;

  /**
   * These fields keep each view that received a click listener.
   */
  private View submitButtonView;

  private View attachBtnView;

  private View categoryTVView;

  private View subCategoryTVView;

  private View searchTextView;

  public SupportAdvancedActivity_ViewBinding(final SupportAdvancedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_attch_btn, "field 'attachBtn' and method 'onAttachBtnClicked'");
    target.attachBtn = Utils.castView(view, R.id.support_attch_btn, "field 'attachBtn'", EditTextWithClear.class);
    attachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_category_btn, "field 'categoryTV' and method 'onCategoryClicked'");
    target.categoryTV = Utils.castView(view, R.id.support_category_btn, "field 'categoryTV'", AppCompatEditText.class);
    categoryTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_sub_category_btn, "field 'subCategoryTV' and method 'onSubCategoryClicked'");
    target.subCategoryTV = Utils.castView(view, R.id.support_sub_category_btn, "field 'subCategoryTV'", AppCompatEditText.class);
    subCategoryTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubCategoryClicked();
      }
    });
    // The comment field gets no click listener; its text is observed by the watcher that the
    // activity sets up.
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.support_comment_et, "field 'commentBtn'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_account_search, "field 'et_search_text' and method 'onAccountsSearchClicked'");
    target.et_search_text = Utils.castView(view, R.id.et_account_search, "field 'et_search_text'", AppCompatEditText.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountsSearchClicked();
      }
    });
  }
}
