/*
 * Shows one document row with a title and upload, help and clear icons, and tracks whether a
 * document is attached. setDocAttached and the clear button both go through refreshView, which
 * swaps the upload icon, shows either the clear button or the help button, and drops documentPath
 * on detach. The path is set only through setDocumentPath, separately from the attached flag.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DocumentAttachView extends ConstraintLayout {
    @BindView(R.id.tv_title)
    AppCompatTextView mTitle;
    @BindView(R.id.upload_btn)
    ImageView upload_btn;
    @BindView(R.id.question_btn)
    ImageView questionBtn;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;

    /**
     * refreshView resets this to null whenever isDocAttached is false, so setDocAttached(false) or
     * a tap on clear discards any path set earlier.
     */
    private String documentPath;
    private boolean isDocAttached;
    View rootView;

    public DocumentAttachView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout into this view with attachToRoot true, then binds the title and the
        // three icons.
        rootView = inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, rootView);
    }

    private void refreshView() {

        if (isDocAttached) {
            upload_btn.setImageResource(R.drawable.green_right);
            // INVISIBLE, not GONE, keeps each button's space reserved, so the row layout does not
            // shift when they swap.
            clearBtn.setVisibility(VISIBLE);
            questionBtn.setVisibility(INVISIBLE);
        } else {
            upload_btn.setImageResource(R.drawable.ic_upload_document);
            clearBtn.setVisibility(INVISIBLE);
            questionBtn.setVisibility(VISIBLE);
            documentPath = null;
        }
    }

    public int getLayoutId() {
        return R.layout.document_attchment_item;
    }

    @OnClick(R.id.question_btn)
    void onQuestionBtnClicked() {

    }

    public void setName(String name) {
        mTitle.setText(name);
    }

    /**
     * Tapping clear marks the row as empty, and through refreshView restores the upload icon and
     * forgets the stored path.
     */
    @OnClick(R.id.clear_btn)
    void onClearBtnClicked() {
        isDocAttached = false;
        refreshView();
    }

    public void setDocAttached(boolean docAttached) {
        isDocAttached = docAttached;
        refreshView();
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }
}
