/*
 * Username-recovery page: it holds the email field, attaches the activity's watcher to it, and on
 * submit validates the email before asking the presenter to recover the username. The hosting
 * activity sets the watcher and the presenter right after creating the fragment.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseFragment;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import butterknife.BindView;

public class UserNameFragment extends BaseFragment {
    @BindView(R.id.tl_user_name)
    TextInputLayout tlUserName;

    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Supplied by the activity through setTextWatcher and attached to the email field in initView.
     */
    TextWatcher textWatcher;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_USER_OPENED);
    }

    public static BaseFragment getInstance() {
        return new UserNameFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses the same isAdded guard as the password page before touching the bound field.
        if (isAdded()) {
            etEmail.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558561;
    }

    public void onSubmitClick() {
        // There are three outcomes: empty text shows a message, a value failing Android's email
        // pattern sets an error on the field, and a matching value calls forgetUserName. For
        // example, text with no at sign fails the pattern and the user stays on the page.
        if(!etEmail.getText().toString().isEmpty()) {
            if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                ((ForgotPasswordContract.Presenter) mPresenter).forgetUserName(etEmail.getText().toString());
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_USER__PRESSED);
            } else {
                etEmail.setError(getString(2131755258));
            }
        } else {
            showMessage(null, getString(2131755259));
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
