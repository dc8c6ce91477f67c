/*
 * Runs a support-ticket form in which the user picks a category, then one of its subcategories, an
 * account and a comment, may attach a file, and confirms before the presenter submits the ticket.
 * The presenter is injected in onCreate and answers through the view callbacks: setCategoryList
 * delivers categories, isAttachesFileValid reports the attachment check, and onSubmitTicketSuccess
 * reports submission. The submit button needs comment text, a category, a subcategory and an
 * account. The comment watcher, the subcategory pick and the account result each re-check the
 * other conditions, while picking a category disables the button. The category and subcategory
 * pickers are dialogs built on first click and reused afterwards.
 */
package ae.quavivik.smb.screens.support;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.other.AttachedFileData;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.SupportCategory;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.customviews.EditTextWithClear;
import ae.quavivik.smb.screens.overview.FiltrationAdapter;
import ae.quavivik.smb.screens.support.adapter.SupportFiltrationAdapter;
import ae.quavivik.smb.screens.support.logic.SupportPresenter;
import ae.quavivik.smb.screens.support.logic.dagger.DaggerSupportComponent;
import ae.quavivik.smb.screens.support.logic.dagger.SupportModule;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the click callback for both picker adapters:
 * SupportFiltrationAdapter reports categories and FiltrationAdapter reports subcategory strings.
 */
public class SupportAdvancedActivity extends BaseActivity implements FiltrationAdapter.OnFiltrationItemClick, SupportContract.View, SupportFiltrationAdapter.OnCategoryTypeItemClick {

    @BindView(R.id.submit_button)
    AppCompatButton submitButton;

    @BindView(R.id.support_attch_btn)
    EditTextWithClear attachBtn;

    @BindView(R.id.support_category_btn)
    AppCompatEditText categoryTV;

    @BindView(R.id.support_sub_category_btn)
    AppCompatEditText subCategoryTV;

    @BindView(R.id.support_comment_et)
    AppCompatEditText commentBtn;

    @BindView(R.id.et_account_search)
    AppCompatEditText et_search_text;

    /**
     * Left package-private so the members injector in this package can assign it during inject in
     * onCreate.
     */
    SupportPresenter supportPresenter;

    /**
     * Null until the presenter calls setCategoryList; the category dialog's adapter is given this
     * reference when the dialog is first built.
     */
    private ArrayList<SupportCategory> categories;

    private Dialog categoryFiltrationDialog;
    private Dialog subCategoryFiltrationDialog;

    private RecyclerView categoryRecyclerView;
    private RecyclerView subCategoryRecyclerView;

    /**
     * These request codes let onActivityResult tell the document picker result from the account
     * picker result.
     */
    private final int CODE_REQUEST_ATTACHE_FILE = 15;
    private final int CODE_REQUEST_SELECT_NUMBER = 12;

    /**
     * Set only when isAttachesFileValid accepts a file, reset to null on clear or rejection, and
     * passed to submitTicket as it stands, so it may be null.
     */
    private Uri attachedFilePath;

    /**
     * These three selections, together with non-empty comment text, decide whether the submit
     * button is enabled.
     */
    private SupportCategory currentSupportCategory;
    private String currentSubCategorySelected;
    private LinkedAccount selectedAccount;

    @Override
    public int getLayoutId() {
        return 2131558473;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle(2131755550);
        // Builds the component from the application-wide repository component and a module given
        // this view; inject assigns supportPresenter, so this must come before the presenter is
        // used below.
        DaggerSupportComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .supportModule(new SupportModule(this))
                .build()
                .inject(this);

        // supportPresenter is only non-null after the injection above.
        basePresenter = supportPresenter;
        // Starts the category load; the list arrives later through setCategoryList.
        supportPresenter.getSupportCategories();
    }

    @Override
    public void initView() {
        super.initView();
        commentBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks every condition on each edit. For example, comment "Hi" with a
                // category and subcategory but no account leaves the button disabled; deleting all
                // text disables it again.
                if (s.toString().length() > 0 && currentSupportCategory != null && currentSubCategorySelected != null && selectedAccount != null) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });

        attachBtn.setRightDrawable(2131230956);
        // Clearing restores the empty attachment state, and the null uri keeps the removed file
        // out of submitTicket.
        attachBtn.setOnClearListener(() -> {
            attachBtn.hideClearIcon();
            attachBtn.setRightDrawable(2131230956);
            attachBtn.setText(2131755104);
            attachedFilePath = null;
        });

        // In quick-access mode with a selected linked account, the account is fixed up front and
        // its field loses its drawables. onAccountsSearchClicked ignores taps in this mode, so the
        // account cannot be changed.
        if (SMBApplication.getInstance().getLoggedUserModel().isQuickAccess() && SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount() != null) {
            selectedAccount = SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount();
            et_search_text.setText(selectedAccount.getAccountNumber());
            et_search_text.setCompoundDrawables(null, null, null, null);
        }


    }

    @OnClick(R.id.support_category_btn)
    void onCategoryClicked() {
        // The first click builds the dialog and its adapter; later clicks reuse both and only
        // refresh the list.
        if (categoryFiltrationDialog == null) {
            categoryFiltrationDialog = Dialogs.createCustomDialog(this, 2131558619, 2131820786, true, true, true, 0.7f);
            categoryFiltrationDialog.findViewById(R.id.dialog_filteration_skip).setVisibility(View.GONE);
            categoryRecyclerView = (RecyclerView) categoryFiltrationDialog.findViewById(R.id.dialog_filteration_recyc);
            categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            categoryRecyclerView.setHasFixedSize(true);
            categoryRecyclerView.setAdapter(new SupportFiltrationAdapter(categories, this));
        } else {
            categoryRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // The isShowing guard prevents show being called on a dialog that is already visible.
        if (!categoryFiltrationDialog.isShowing()) {
            categoryFiltrationDialog.show();
        }
    }


    @Override
    public void setCategoryList(ArrayList<SupportCategory> categories) {
        this.categories = categories;
    }

    /**
     * After the first hideLoadingView, isLoadingHideContent reports false; before that it reports
     * true.
     */
    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        isLoadingHideView = false;
    }


    private boolean isLoadingHideView = true;

    @Override
    public boolean isLoadingHideContent() {
        return isLoadingHideView;
    }

    @OnClick(R.id.support_sub_category_btn)
    void onSubCategoryClicked() {
        // Taps do nothing until a category has been chosen, because the subcategory list comes
        // from that category.
        if (currentSupportCategory != null) {
            if (subCategoryFiltrationDialog == null) {
                subCategoryFiltrationDialog = Dialogs.createCustomDialog(this, 2131558619, 2131820786, true, true, true, 0.7f);
                subCategoryFiltrationDialog.findViewById(R.id.dialog_filteration_skip).setVisibility(View.GONE);
                subCategoryRecyclerView = (RecyclerView) subCategoryFiltrationDialog.findViewById(R.id.dialog_filteration_recyc);
                subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                subCategoryRecyclerView.setHasFixedSize(true);
                // Built with the current category's subcategories; later category changes reach
                // this adapter through updateDataList in onCategoryClick.
                subCategoryRecyclerView.setAdapter(new FiltrationAdapter(currentSupportCategory.getSubCategories(), this, false));
                subCategoryFiltrationDialog.findViewById(R.id.dialog_filteration_skip).setOnClickListener(view -> subCategoryFiltrationDialog.dismiss());
            } else {
                subCategoryRecyclerView.getAdapter().notifyDataSetChanged();
            }
            ((AppCompatTextView) subCategoryFiltrationDialog.findViewById(R.id.title)).setText(currentSupportCategory.getTitle());
            if (!subCategoryFiltrationDialog.isShowing()) {
                subCategoryFiltrationDialog.show();
            }
        }
    }


    @OnClick(R.id.et_account_search)
    void onAccountsSearchClicked() {
        // Only users outside quick-access mode open account selection; the pick returns to
        // onActivityResult under CODE_REQUEST_SELECT_NUMBER.
        if (!SMBApplication.getInstance().getLoggedUserModel().isQuickAccess())
            ActivitySwipeHandler.openActivityForResult(SupportAdvancedActivity.this, AccountSelectionActivity.class, false, CODE_REQUEST_SELECT_NUMBER);
    }

    @OnClick(R.id.support_attch_btn)
    void onAttachBtnClicked() {
        // The picker opens only from onGranted, so without read-storage permission no file is
        // chosen here.
        Permissions.check(this, Manifest.permission.READ_EXTERNAL_STORAGE, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Opens the system document picker for openable content of any MIME type; the
                // result returns under CODE_REQUEST_ATTACHE_FILE.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, CODE_REQUEST_ATTACHE_FILE);
            }
        });
    }

    @OnClick(R.id.submit_button)
    void onSubmit() {

        // The ticket is submitted only from the confirmation dialog's positive action; the other
        // button has no action.
        Dialogs.showQuestionDialog(SupportAdvancedActivity.this, getString(2131755202), getString(2131755385), false, getString(2131755613), new Runnable() {
            @Override
            public void run() {
                // currentSupportCategory is dereferenced here; this relies on the button being
                // enabled only while a category is set.
                supportPresenter.submitTicket(selectedAccount, currentSupportCategory.getTitle(), currentSubCategorySelected, commentBtn.getText().toString(), attachedFilePath);
            }
        }, getString(2131755135), null).show();
    }

    @Override
    public void onCategoryClick(SupportCategory supportCategory, boolean isSelected) {
        // A new category invalidates the earlier subcategory, so the text, hint and selection are
        // reset below.
        categoryFiltrationDialog.dismiss();

        currentSupportCategory = supportCategory;
        categoryTV.setText(supportCategory.getTitle());
        subCategoryTV.setText("");
        subCategoryTV.setHint(2131755551);
        // The subcategory list exists only if its dialog has been opened before; otherwise it is
        // built from the new category on the next open.
        if (subCategoryRecyclerView != null) {
            ((FiltrationAdapter) subCategoryRecyclerView.getAdapter()).updateDataList(currentSupportCategory.getSubCategories());
            subCategoryRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // With no subcategory, submission is blocked until one is picked from the new category.
        currentSubCategorySelected = null;
        submitButton.setEnabled(false);
    }


    @Override
    public void onItemClick(String data, boolean isSelected) {
        subCategoryFiltrationDialog.dismiss();

        // Enables submit only when the category, comment and account are also set; otherwise the
        // button state is left as it is.
        currentSubCategorySelected = data;
        subCategoryTV.setText(data);

        if (currentSupportCategory != null && !commentBtn.getText().toString().isEmpty() && selectedAccount != null) {
            submitButton.setEnabled(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, so earlier selections are kept.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CODE_REQUEST_ATTACHE_FILE) {
                Uri uri = data.getData();
                Log.i("Path", "Uri: " + uri.toString());
                // Validation happens in the presenter, which answers through isAttachesFileValid.
                supportPresenter.onValidateAttaches(uri);
            } else if (requestCode == CODE_REQUEST_SELECT_NUMBER) {
                // The chosen account arrives as a parcelable under the "account_id" extra.
                selectedAccount = data.getParcelableExtra("account_id");
                et_search_text.setText(selectedAccount.getAccountNumber());
                if (currentSupportCategory != null && currentSubCategorySelected != null && !commentBtn.getText().toString().isEmpty()) {
                    submitButton.setEnabled(true);
                }
            }
        }
    }


    @Override
    public void isAttachesFileValid(AttachedFileData attachedFileData) {
        // A file is accepted only if all three checks pass; otherwise the first failing check
        // picks the error, in the order format, size, then other. For example, a correct format
        // but too large a file shows the size error.
        if (attachedFileData.isValidFile() && attachedFileData.isValidFormat() && attachedFileData.isValidSize()) {
            attachedFilePath = attachedFileData.getUri();
            attachBtn.setText(attachedFileData.getName());
            attachBtn.addClearIcon();
        } else if (!attachedFileData.isValidFormat()) {
            // This branch clears the attachment at once and again on dismiss; the size and
            // fallback branches clear it only when their dialog is dismissed.
            attachBtn.setText(2131755104);
            attachedFilePath = null;
            Dialogs.showErrorDialog(SupportAdvancedActivity.this, getString(2131755535), getString(2131755370), false, () -> {
                attachBtn.setText(2131755104);
                attachedFilePath = null;
            }).show();
        } else if (!attachedFileData.isValidSize()) {
            Dialogs.showErrorDialog(SupportAdvancedActivity.this, getString(2131755535), getString(2131755373), false, () -> {
                attachBtn.setText(2131755104);
                attachedFilePath = null;
            }).show();
        } else {
            Dialogs.showErrorDialog(SupportAdvancedActivity.this, getString(2131755535), getString(2131755384), false, () -> {
                attachBtn.setText(2131755104);
                attachedFilePath = null;
            }).show();
        }
    }

    @Override
    public void onSubmitTicketSuccess() {
        Dialogs.showSuccessDialog(SupportAdvancedActivity.this
                , getString(2131755387)
                , getString(2131755386)
                , false, () -> {
                    // The screen closes only after the user dismisses the success dialog.
                    finish();
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open picker dialogs are dismissed so that no dialog window stays attached to the
        // destroyed activity.
        selectedAccount = null;
        if (categoryFiltrationDialog != null && categoryFiltrationDialog.isShowing()) {
            categoryFiltrationDialog.dismiss();
        }
        if (subCategoryFiltrationDialog != null && subCategoryFiltrationDialog.isShowing()) {
            subCategoryFiltrationDialog.dismiss();
        }
    }
}
