/*
 * Password-reset page: it holds the username field, attaches the activity's watcher to it, and on
 * submit sends a non-empty username to the presenter. The hosting activity sets both the watcher
 * and the presenter right after creating the fragment, before the adapter is built.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseFragment;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

public class PasswordFragment extends BaseFragment {

    @BindView(R.id.tl_password)
    TextInputLayout tlPassword;

    @BindView(R.id.et_user_name)
    EditText etUsername;


    /**
     * Supplied by the activity through setTextWatcher and attached to the username field in
     * initView.
     */
    TextWatcher textWatcher;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_OPENED);
    }

    public static BaseFragment getInstance() {
        return new PasswordFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Attaches only while the fragment is added, since etUsername is bound from the fragment's
        // view.
        if (isAdded()) {
            etUsername.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558548;
    }

    @Override
    public boolean isLoadingHideContent() {
        return false;
    }

    public void onSubmitClick() {
        // An empty username sends nothing; the activity also keeps submit disabled while the field
        // is empty.
        if (!etUsername.getText().toString().isEmpty()) {
            ((ForgotPasswordContract.Presenter) mPresenter).forgetPassword(etUsername.getText().toString());
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_PRESSED);
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
