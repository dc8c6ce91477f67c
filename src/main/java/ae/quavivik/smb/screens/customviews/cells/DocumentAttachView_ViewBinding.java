/*
 * Connects a DocumentAttachView to its layout: it finds the title, upload, help and clear views by
 * id, assigns them to the view's fields, and sends debounced taps on help and clear to
 * onQuestionBtnClicked and onClearBtnClicked. unbind nulls the fields, removes both click
 * listeners and throws if called a second time.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentAttachView_ViewBinding implements Unbinder {
  private DocumentAttachView target;

  /**
   * Holds the help button so unbind can remove its listener; view2131361955 does the same for the
   * clear button.
   */
  private View view2131362335;

  private View view2131361955;

  public DocumentAttachView_ViewBinding(final DocumentAttachView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", AppCompatTextView.class);
    target.upload_btn = Utils.findRequiredViewAsType(source, R.id.upload_btn, "field 'upload_btn'", ImageView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.question_btn, "field 'questionBtn' and method 'onQuestionBtnClicked'");
    target.questionBtn = Utils.castView(view, R.id.question_btn, "field 'questionBtn'", ImageView.class);
    view2131362335 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which forwards
    // to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onClearBtnClicked'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentAttachView target = this.target;
    // The target field doubles as the bound flag, so unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.upload_btn = null;
    target.questionBtn = null;
    target.clearBtn = null;

    // Removing the listeners stops the anonymous classes, which capture target, from calling into
    // the view after unbind.
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
