/*
 * Screen where a user types a mobile number for quick access. The continue button is enabled only
 * for a 10-character entry. Tapping it asks the presenter for an OTP, and onOTPSent then opens
 * SecurityCodeActivity for a result, passing the number. When that screen returns OK with data,
 * the activity may first show a promotion dialog, then opens OverviewActivity or HomeActivity as a
 * fresh task according to the account-count flag. Injection in onCreate must come before
 * setPresenter so the presenter is not null.
 */
package ae.quavivik.smb.screens.account.login.individual_login;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.account.login.individual_login.dagger.DaggerIndividualLoginComponent;
import ae.quavivik.smb.screens.account.login.individual_login.dagger.IndividualLoginModule;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodeActivity;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class IndividualLoginActivity extends BaseActivity implements IndividualLoginContract.View {
    /**
     * Sent with the code-screen request and checked in onActivityResult, so only results from that
     * screen are handled.
     */
    private final int REQUEST_CODE_OTP_VERIFICATION = 13;

    @BindView(R.id.et_mobile_number)
    EditText mobileEditText;

    @Inject
    IndividualLoginPresenter individualLoginPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component takes the application's repository component and a module wrapping this
        // activity as the view, then fills individualLoginPresenter.
        DaggerIndividualLoginComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .individualLoginModule(new IndividualLoginModule(this))
                .build()
                .inject(this);
        setPresenter(individualLoginPresenter);
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(R.string.lbl_quick_access);
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than exactly 10 disables the button: 9 or 11 characters leave
                // it off, and 10 turns it on.
                if (s.toString().isEmpty() || s.length() != 10) {
                    findViewById(R.id.bt_continue).setEnabled(false);
                } else {
                    findViewById(R.id.bt_continue).setEnabled(true);
                }
            }
        });

    }

    @OnClick(R.id.bt_continue)
    void onContinueBtnClicked() {
        // The number is read from the field at click time. The button state is the only check on
        // it.
        individualLoginPresenter.generateOTP(mobileEditText.getText().toString());
    }

    @Override
    public void onOTPSent(String message) {
        Bundle bundle = new Bundle();
        // Tells the code screen this is the individual flow and passes it the number that was just
        // used for the OTP request.
        bundle.putBoolean("IS_individual", true);
        bundle.putString("mobile", mobileEditText.getText().toString());
        ActivitySwipeHandler.openActivityForResultWithBundle(this, SecurityCodeActivity.class, bundle, REQUEST_CODE_OTP_VERIFICATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and results without data are ignored, and no
        // navigation happens for them.
        if (requestCode == REQUEST_CODE_OTP_VERIFICATION && resultCode == RESULT_OK && data != null) {
            if (data.getBooleanExtra("IS_ELIGIBLE", false)) {
                Dialog dialog = Dialogs.createDialog(this, R.layout.popup_promotion_login, R.string.lbl_ok, R.string.lbl_not_now, true,
                        0.5f, false, false, false);


                AppCompatTextView titleText = (AppCompatTextView) dialog.findViewById(R.id.alertTitle);
                titleText.setText(data.getStringExtra("PROMO_TITLE"));
                AppCompatTextView tvMessage = (AppCompatTextView) dialog.findViewById(R.id.tv_message);
                tvMessage.setText(data.getStringExtra("PROMO_MESSAGE"));

                // Closing only dismisses the dialog, so the user stays on this screen with no
                // navigation.
                dialog.findViewById(R.id.img_close_btn).setOnClickListener(v -> dialog.dismiss());
                // Accepting dismisses the dialog, then routes exactly as the no-promotion branch
                // does, using the same account-count flag.
                dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (data.getBooleanExtra("IS_ACCOUNT_MORE_THAN_FIVE_ACCOUNTS", false)) {
                        ActivitySwipeHandler.openActivityAndClearTopAndNewTask(this, OverviewActivity.class);
                    } else {
                        ActivitySwipeHandler.openActivityAndClearTopAndNewTask(this, HomeActivity.class);
                    }
                });

                dialog.show();
                // Logged when the dialog is shown, whether or not the user accepts it.
                getAppEventsLogger().logEvent("USER_GOT_2GB_PROMO");
            } else {
                if (data.getBooleanExtra("IS_ACCOUNT_MORE_THAN_FIVE_ACCOUNTS", false)) {
                    ActivitySwipeHandler.openActivityAndClearTopAndNewTask(this, OverviewActivity.class);
                } else {
                    ActivitySwipeHandler.openActivityAndClearTopAndNewTask(this, HomeActivity.class);
                }
            }
            // Logged for every OK result with data, with or without the promotion.
            getAppEventsLogger().logEvent("USER_LOGGED_IN");
        }
    }


}
