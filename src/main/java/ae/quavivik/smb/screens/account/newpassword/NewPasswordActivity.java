/*
 * Screen where the user sets a new password. Each keystroke is checked against a pattern from the
 * launching intent, and a three-level strength bar shows the result. The presenter answers
 * validatePassword by calling onCheckPasswordValidation directly, and that callback sets the
 * isPasswordValid flag the text watchers read. Submit sends the password with the intent's
 * "trans_id" extra, and success shows a dialog that finishes the screen. Analytics events are sent
 * on open, on every strength report and on submit.
 */
package ae.quavivik.smb.screens.account.newpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.account.newpassword.business.NewPasswordBusiness;
import ae.quavivik.smb.screens.account.newpassword.dagger.DaggerNewPasswordComponent;
import ae.quavivik.smb.screens.account.newpassword.dagger.NewPasswordModule;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.utils.Dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class NewPasswordActivity extends BaseActivity implements NewPasswordContract.View,
        View.OnFocusChangeListener{

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.txt_np_label)
    TextView txtNpLabel;

    @BindView(R.id.til_password)
    TextInputLayout tilPassword;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;

    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;

    @BindView(R.id.password_strength_progress)
    ProgressBar passwordStrengthProgress;

    @BindView(R.id.password_strength_weak)
    TextView passwordStrengthWeak;

    @BindView(R.id.password_strength_medium)
    TextView passwordStrengthMedium;

    @BindView(R.id.password_strength_strong)
    TextView passwordStrengthStrong;

    @BindView(R.id.new_password_button)
    Button newPasswordButton;

    NewPasswordPresenter presenter;
    /**
     * Latest validity reported by the presenter. It stays false until the first edit of the
     * password field, so the confirm watcher cannot enable submit before then.
     */
    private boolean isPasswordValid = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field stays null until this inject call, and the text watchers below call
        // it. The component needs the application's repository component and a module wrapping
        // this activity as the view.
        DaggerNewPasswordComponent.builder().sMBRepositoryComponent(
                ((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .newPasswordModule(new NewPasswordModule(this)).build()
                .inject(this);

        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_OPENED);
    }

    @Override
    public void initView() {
        setToolBarTitle(R.string.title_activity_new_password);
        etPassword.setOnFocusChangeListener(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs before afterTextChanged for the same edit. Because the presenter reports
                // back synchronously, isPasswordValid is already updated when afterTextChanged
                // reads it. The text is trimmed, and the pattern is read from the "pass_reqgex"
                // extra on every change.
                presenter.validatePassword(etPassword.getText().toString().trim(),
                        getIntent().getStringExtra("pass_reqgex"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows or clears the error using the validity just computed, and makes the
                // strength area visible from the first edit on.
                if (!isPasswordValid) {
                    tilPassword.setError(getString(R.string.error_invalid_password));
                } else {
                    tilPassword.setError(null);
                }
                progressLayout.setVisibility(View.VISIBLE);
            }
        });

        etConfirmPassword.setOnFocusChangeListener(this);
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sets the button from the two fields. An empty confirmation, or one that differs
                // from the untrimmed password, shows an error and disables the button. A match
                // clears the error and enables the button only if isPasswordValid is true;
                // otherwise both stay as they were. Example: with a valid password "Abc12345",
                // typing "Abc1234" keeps the button disabled, and adding the final "5" enables it.
                if (etConfirmPassword.getText().toString().isEmpty()) {
                    tilConfirmPassword.setError(getString(R.string.error_missing_confirm_password));
                    newPasswordButton.setEnabled(false);

                } else if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
                    
                    tilConfirmPassword.setError(getString(R.string.error_invalid_confirm_password));
                    newPasswordButton.setEnabled(false);
                   
                } else if(isPasswordValid) {
                    tilConfirmPassword.setError(null);
                    newPasswordButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // These checks run only when a field loses focus. They set or clear errors but never
        // change the button state.
        switch (view.getId()) {
            case R.id.et_password:
                if (!hasFocus) {
                    if (etPassword.getText().toString().isEmpty()) {
                        tilPassword.setError(getString(R.string.error_missing_confirm_password));
                    } else {
                        tilPassword.setError(null);
                    }
                }
                break;
            case R.id.et_confirm_password:
                if (!hasFocus) {
                    if (etConfirmPassword.getText().toString().isEmpty()) {
                        tilConfirmPassword.setError(getString(R.string.error_missing_confirm_password));
                    } else if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
                        tilConfirmPassword.setError(getString(R.string.error_invalid_confirm_password));
                    }
                }
                break;
        }
    }

    @OnClick(R.id.new_password_button)
    void onChangePasswordClicked() {
        // Clears both errors, then submits the raw, untrimmed password. The outcome comes back
        // through onChangePasswordSuccess or the presenter's error path.
        tilConfirmPassword.setError(null);
        tilPassword.setError(null);

        presenter.changePassword(etPassword.getText().toString(),
                getIntent().getStringExtra("trans_id"));
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_PASS_SUBMIT);

    }

    @Override
    public void onDestroy() {
        // Clears the presenter's subscriptions before teardown, disposing any pending
        // change-password request so its callbacks no longer reach this screen.
        presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onCheckPasswordValidation(boolean isPasswordValid, NewPasswordBusiness.PasswordStrength passwordStrength) {
        // Stores validity for the watchers and shows only the label for the reported level. It
        // sets the bar's drawable and progress to 20 for WEAK, 60 for MEDIUM and 100 for STRONG.
        // This runs on every keystroke, so the level's analytics event is sent each time, not just
        // when the level changes.
        this.isPasswordValid = isPasswordValid;
        switch (passwordStrength) {
            case WEAK:
                passwordStrengthWeak.setVisibility(View.VISIBLE);
                passwordStrengthStrong.setVisibility(View.INVISIBLE);
                passwordStrengthMedium.setVisibility(View.INVISIBLE);
                Drawable d1 = ContextCompat.getDrawable(NewPasswordActivity.this, R.drawable.custom_progress_drawable_weak);
                passwordStrengthProgress.setProgressDrawable(d1);
                passwordStrengthProgress.setProgress(20);
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_WEAK_PASS_SELECTED);
                break;
            case MEDIUM:
                passwordStrengthWeak.setVisibility(View.INVISIBLE);
                passwordStrengthStrong.setVisibility(View.INVISIBLE);
                passwordStrengthMedium.setVisibility(View.VISIBLE);
                Drawable d2 = ContextCompat.getDrawable(NewPasswordActivity.this, R.drawable.custom_progress_drawable_medium);
                passwordStrengthProgress.setProgressDrawable(d2);
                passwordStrengthProgress.setProgress(60);
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_AVG_PASS_SELECTED);
                break;
            case STRONG:
                passwordStrengthWeak.setVisibility(View.INVISIBLE);
                passwordStrengthStrong.setVisibility(View.VISIBLE);
                passwordStrengthMedium.setVisibility(View.INVISIBLE);
                Drawable d3 = ContextCompat.getDrawable(NewPasswordActivity.this, R.drawable.custom_progress_drawable_strong);
                passwordStrengthProgress.setProgressDrawable(d3);
                passwordStrengthProgress.setProgress(100);
                SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.NEW_PASS_STRONG_PASS_SELECTED);
                break;

        }
    }

    @Override
    public void onChangePasswordSuccess(String message) {
        // Passes finish as the dialog's action, so the screen ends through the dialog rather than
        // right here.
        Dialogs.showSuccessDialog(this, message, true, this::finish).show();
    }
}
