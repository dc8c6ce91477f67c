/*
 * Screen where the user types a security code received by SMS and submits it for one of two flows,
 * chosen by the boolean intent extra "IS_individual". The individual login flow is keyed by mobile
 * number, and the username/password-reset flow by a transaction ID. Button clicks hand the typed
 * code to SecurityCodePresenter, which answers through the SecurityCodeContract.View callbacks
 * below. On success the activity returns RESULT_OK with extras to its caller and finishes. The
 * presenter is only injected after super.onCreate, and onStop clears its pending requests.
 */
package ae.quavivik.smb.screens.account.securitycode;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.account.securitycode.dagger.DaggerSecurityCodeComponent;
import ae.quavivik.smb.screens.account.securitycode.dagger.SecurityCodeModule;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.customviews.PinEntryEditText;
import ae.quavivik.smb.utils.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.MenuItem;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class SecurityCodeActivity extends BaseActivity implements SecurityCodeContract.View {

    @BindView(R.id.security_code_entry)
    PinEntryEditText securityCodeEntry;
    @Inject
    SecurityCodePresenter presenter;
    /**
     * Values passed as the format argument of code_expiry_time_text: 3 for the reset flow and 5
     * for the individual flow.
     */
    final int CODE_EXPIRATION_TIME_RESET_PASS = 3;
    final int CODE_EXPIRATION_TIME_INDIVIDUAL_CODE = 5;
    /**
     * Fixes the flow for the whole screen; only one of mobileNumber and transactionID is read from
     * the intent, and the other stays null.
     */
    private boolean isIndividualLoginOTPORUsernameOTP;
    private String mobileNumber;
    /**
     * Starts as the intent's "trans_id" and is replaced on each successful resend, so later
     * validations and the returned result carry the newest ID.
     */
    private String transactionID = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag is already set when any base-class setup runs.
        isIndividualLoginOTPORUsernameOTP = getIntent().getBooleanExtra("IS_individual", false);
        super.onCreate(savedInstanceState);
        if (isIndividualLoginOTPORUsernameOTP)
            mobileNumber = getIntent().getStringExtra("mobile");
        else
            transactionID = getIntent().getStringExtra("trans_id");
        // Builds this screen's component on top of the application-wide repository component;
        // SecurityCodeModule receives this activity as the view. The presenter field stays null
        // until inject returns.
        DaggerSecurityCodeComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .securityCodeModule(new SecurityCodeModule(this)).build().inject(this);

    }


    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(R.string.account_settings_forgot_password_title_text);
        findViewById(R.id.cancel_button).setEnabled(true);
        findViewById(R.id.next_button).setEnabled(true);
        // The individual flow shows the value 5 plus a login-specific notification text; the reset
        // flow only sets the expiry text, with 3.
        if (isIndividualLoginOTPORUsernameOTP) {
            AppCompatTextView expiryTimeTxtView = (AppCompatTextView) findViewById(R.id.tv_expiry_time);
            expiryTimeTxtView.setText(getString(R.string.code_expiry_time_text, CODE_EXPIRATION_TIME_INDIVIDUAL_CODE));
            AppCompatTextView optextTxtView = (AppCompatTextView) findViewById(R.id.txt_sc_option);
            optextTxtView.setText(getString(R.string.login_securityCode_notification_text));
        } else {
            AppCompatTextView expiryTimeTxtView = (AppCompatTextView) findViewById(R.id.tv_expiry_time);
            expiryTimeTxtView.setText(getString(R.string.code_expiry_time_text, CODE_EXPIRATION_TIME_RESET_PASS));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.security_code_activity_layout;
    }

    @Override
    public void onStop() {
        // Clearing the presenter's disposables stops requests still in flight from calling back
        // into this screen after it is stopped.
        presenter.unSubscribe();
        super.onStop();
    }

    @OnClick(R.id.next_button)
    void nextButtonClick() {
        if (isIndividualLoginOTPORUsernameOTP) {
            // Argument order differs: here the mobile number comes first, while
            // validateUsernameOTP takes the code first.
            presenter.validateIndividualLoginOTP(mobileNumber, securityCodeEntry.getText().toString());
        } else {
            presenter.validateUsernameOTP(securityCodeEntry.getText().toString(), transactionID);
        }
    }

    @OnClick(R.id.cancel_button)
    void cancelButtonClick() {
        finish();
    }

    @OnClick(R.id.txt_sc_request_code)
    void resendOTPCLick() {
        //resend otp
        if (isIndividualLoginOTPORUsernameOTP) {
            presenter.generateIndividualOTP(mobileNumber);
        } else {
            // The username is read from the intent on each resend; the reply's new transaction ID
            // arrives later through onUsernameOTPResendSuccess.
            String username = getIntent().getStringExtra("username");
            presenter.forgetPassword(username);
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_SC_RESEND_PRESSED);
        }
        // The dialog is shown as soon as the request is started, not after its result arrives.
        Dialogs.showErrorDialog(this, "Request New Code", "A new temporary security code has been sent to your mobile number.", false, () -> {
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUsernameOTPVerified(String regex) {
        // Returns the transaction ID and the password rule string from the server to the caller.
        Intent intent = new Intent();
        intent.putExtra("trans_id", transactionID);
        intent.putExtra("pass_reqgex", regex);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onIndividualLoginOTPVerified(boolean isMoreThanFiveAccounts, boolean isEligible, String title, String message) {
        Intent intent = new Intent();
        intent.putExtra("IS_ACCOUNT_MORE_THAN_FIVE_ACCOUNTS", isMoreThanFiveAccounts);
        // Promo extras are added only when eligible and both texts are non-null; otherwise only
        // the account-count flag is returned.
        if (isEligible && title != null && message != null) {
            intent.putExtra("IS_ELIGIBLE", isEligible);
            intent.putExtra("PROMO_TITLE", title);
            intent.putExtra("PROMO_MESSAGE", message);

        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onOTPSent(String successMessage) {
        // Empties the pin field after a new code is sent, so the user types the fresh one.
        securityCodeEntry.setText("");
    }

    @Override
    public void onUsernameOTPResendSuccess(String transactionID) {
        this.transactionID = transactionID;
    }
}
