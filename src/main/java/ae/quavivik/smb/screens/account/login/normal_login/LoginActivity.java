/*
 * Runs the full-access login screen. It wires itself to a LoginPresenter through
 * DaggerLoginComponent, forwards register, forgot-password and login clicks to that presenter, and
 * turns the presenter's navigation callbacks into screen changes. One text watcher on both fields
 * keeps the login button enabled only while the username and password are both non-blank after
 * trimming. The quick-access button opens IndividualLoginActivity only after READ_PHONE_STATE is
 * granted. A successful login may show a promo dialog first, and that dialog's OK button then
 * performs the navigation the presenter chose.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginActivity;
import ae.quavivik.smb.screens.account.login.normal_login.dagger.DaggerLoginComponent;
import ae.quavivik.smb.screens.account.login.normal_login.dagger.LoginModule;
import ae.quavivik.smb.screens.account.register.main.RegisterActivity;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordActivity;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.header_image)
    ImageView headerImage;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tl_password)
    TextInputLayout tlPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView registerButton;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.bt_login)
    Button loginButton;
    @BindView(R.id.bt_quick_access)
    Button quickAccessButton;
    /**
     * Set by injection in onCreate. The click handlers and onDestroy use it without a null check,
     * so they rely on injection having finished.
     */
    LoginPresenter presenter;

    /**
     * Built on the first info click and reused after that, so its listeners are attached only
     * once.
     */
    private Dialog individualLoginInfoDialog;
    @Override
    public ToolBarType getToolbarType() {
        return ToolBarType.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI runs before injection; it touches only the views and the watcher, never the
        // presenter.
        initUI();
        DaggerLoginComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        
        //Firebase
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_OPENED);
    }

    private void initUI() {
        // The password input type together with the transformation method masks the characters.
        // The watcher below decides whether the visibility toggle is offered.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Both fields share one watcher, so an edit in either field re-evaluates the button state.
        etUserName.addTextChangedListener(loginButtonWatcher);
        etPassword.addTextChangedListener(loginButtonWatcher);
    }

    @OnClick(R.id.tv_register)
    void onRegisterClick() {
        presenter.register();
    }


    @OnClick(R.id.tv_forgot_password)
    void onForgotPasswordClick() {
        presenter.forgotPassword();
    }


    @OnClick(R.id.info_btn)
    void onIndividualLoginInfoBtnClicked(){
        // Created and configured only once; later clicks just show the existing dialog again.
        if (individualLoginInfoDialog == null){
            individualLoginInfoDialog = Dialogs.createCustomDialog(this,2131558621 ,2131821100,true,true,true,0.0f);
            individualLoginInfoDialog.getWindow().getAttributes().windowAnimations = 2131820786;
            individualLoginInfoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Tapping outside the dialog, its dismiss button or its background view all close it.
            individualLoginInfoDialog.setCanceledOnTouchOutside(true);
            individualLoginInfoDialog.findViewById(R.id.btn_dismiss).setOnClickListener(view -> individualLoginInfoDialog.dismiss());
            individualLoginInfoDialog.findViewById(R.id.individual_dialog_bg_view).setOnClickListener(view -> individualLoginInfoDialog.dismiss());
        }
        // Avoids calling show() on a dialog that is already visible when the button is tapped
        // again.
        if (!individualLoginInfoDialog.isShowing()){
            individualLoginInfoDialog.show();
        }

    }

    @OnClick(R.id.bt_quick_access)
    void onQuickLogin() {
        // Only onGranted is overridden, so if the permission is denied nothing happens here and
        // the user stays on this screen.
        Permissions.check(this, Manifest.permission.READ_PHONE_STATE, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                ActivitySwipeHandler.openActivity(LoginActivity.this, IndividualLoginActivity.class, false);
            }
        });

    }

    @OnClick(R.id.bt_login)
    void onFullLoginClick() {
        // The username is trimmed but the password is sent exactly as typed, so leading or
        // trailing spaces in a password are kept.
        presenter.login(etUserName.getText().toString().trim(), etPassword.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return 2131558440;
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's subscriptions before destruction, so a pending login result is
        // not delivered to this destroyed view.
        presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void navigateToRegisterScreen() {
        ActivitySwipeHandler.openActivity(LoginActivity.this, RegisterActivity.class, false);
    }

    @Override
    public void navigateToForgotPasswordScreen() {
        ActivitySwipeHandler.openActivity(LoginActivity.this, ForgotPasswordActivity.class, false);
    }

    @Override
    public void navigateToNormalHome(boolean isEligible, String promoTitle, String promoMessage) {
        if (isEligible & promoTitle!=null & promoMessage!=null){
            showPromo(false,promoTitle,promoMessage);
        }else{
            ActivitySwipeHandler.openActivity(LoginActivity.this, HomeActivity.class, true);
        }
        getAppEventsLogger().logEvent("USER_LOGGED_IN");
    }

    @Override
    public void navigateToOverviewScreen(boolean isEligible, String promoTitle, String promoMessage) {
        // Same rule as the normal-home path, except the destination is OverviewActivity, passed to
        // the dialog as fromOverview true.
        if (isEligible & promoTitle!=null & promoMessage!=null){
            showPromo(true, promoTitle, promoMessage);
        }else{
            ActivitySwipeHandler.openActivity(LoginActivity.this, OverviewActivity.class, true);
        }

        getAppEventsLogger().logEvent("USER_LOGGED_IN");
    }

    /**
     * The close button only dismisses the dialog and leaves the user on this screen. Only the OK
     * button continues to the destination chosen by fromOverview.
     */
    private void showPromo(boolean fromOverview, String promoTitle, String promoMessage) {
        Dialog promoDialog = Dialogs.createCustomDialog(this, 2131558530, 2131821100, false,false, false, 0.5f);
        promoDialog.getWindow().getAttributes().windowAnimations = 2131820786;
        AppCompatTextView titleTV = promoDialog.findViewById(R.id.tv_title);
        titleTV.setText(promoTitle);

        AppCompatTextView messageTV = promoDialog.findViewById(R.id.tv_message);
        messageTV.setText(promoMessage);

        promoDialog.findViewById(R.id.img_close_btn).setOnClickListener(view -> promoDialog.dismiss());

        promoDialog.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // The dialog is dismissed before the next activity opens, so it is not left attached
            // to this activity's window.
            promoDialog.dismiss();
            if (fromOverview){
                ActivitySwipeHandler.openActivity(LoginActivity.this, OverviewActivity.class, true);
            }else{
                ActivitySwipeHandler.openActivity(LoginActivity.this, HomeActivity.class, true);
            }
        });
        promoDialog.show();

        // Logged when the dialog is shown, not when OK is pressed.
        getAppEventsLogger().logEvent("USER_GOT_2GB_PROMO");
    }

    private TextWatcher loginButtonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            int passwordLength = etPassword.getText().toString().trim().length();
            if(passwordLength > 0) {
                tlPassword.setPasswordVisibilityToggleEnabled(true);
                tlPassword.setPasswordVisibilityToggleDrawable(2131231114);
            } else {
                tlPassword.setPasswordVisibilityToggleEnabled(false);
            }

            boolean enabled = etUserName.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0;
            loginButton.setEnabled(enabled);
        }
    };
}
