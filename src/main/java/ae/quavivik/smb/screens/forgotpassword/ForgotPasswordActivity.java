/*
 * Hosts two tabbed pages that share one submit button: one requests a password reset by username
 * and one recovers a username by email. onCreate injects the presenter before initUI, because
 * initUI hands that presenter to both fragments. The activity is the text watcher for both input
 * fields and also listens for page changes, so the button's enabled state follows whichever field
 * is showing. A submit click is routed to the current page's fragment, which calls the presenter;
 * the presenter then calls back onForgetPasswordSuccess or onForgetUsernameSuccess. A password
 * reset goes on to a security-code screen opened for a result, and from there to a new-password
 * screen.
 */
package ae.quavivik.smb.screens.forgotpassword;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordActivity;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodeActivity;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.forgotpassword.dagger.DaggerForgotPasswordComponent;
import ae.quavivik.smb.screens.forgotpassword.dagger.ForgotPasswordModule;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View, TextWatcher {
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.pager)
    RtlViewPager pager;

    @BindView(R.id.submit_button)
    AppCompatButton submitButton;

    /**
     * Assigned by the members injector during onCreate and null until inject runs; it is
     * package-visible so that assignment can reach it.
     */
    ForgotPasswordPresenter presenter;
    /**
     * Indexed by FORGET_PASSWORD and FORGET_USERNAME; the same array is given to the adapter, so
     * each index must equal its page position.
     */
    private BaseFragment[] fragments;
    /**
     * Matched in onActivityResult to recognise the result coming back from the security-code
     * screen.
     */
    private final int REQUEST_CODE_OTP_VERIFICATION = 12;

    private final int FORGET_PASSWORD = 0, FORGET_USERNAME = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initUI, which passes presenter to both fragments; calling initUI first
        // would hand them a null presenter.
        DaggerForgotPasswordComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .forgotPasswordModule(new ForgotPasswordModule(this))
                .build()
                .inject(this);
        initUI();
    }

    @Override
    public void initView() {
        super.initView();
    }

    private void initUI() {
        setToolBarTitle(2131755319);
        fragments = new BaseFragment[2];
        String[] tabTitles = getResources().getStringArray(2130903040);
        fragments[FORGET_PASSWORD] = PasswordFragment.getInstance();
        // Each fragment receives the presenter and this activity as its watcher before the adapter
        // is built; the fragments attach the watcher in their own initView.
        fragments[FORGET_PASSWORD].setPresenter(presenter);
        ((PasswordFragment) fragments[FORGET_PASSWORD]).setTextWatcher(this);
        fragments[FORGET_USERNAME] = UserNameFragment.getInstance();
        fragments[FORGET_USERNAME].setPresenter(presenter);
        ((UserNameFragment) fragments[FORGET_USERNAME]).setTextWatcher(this);

        ForgotPasswordPageAdapter adapter = new ForgotPasswordPageAdapter(getSupportFragmentManager(), this, fragments, tabTitles);
        // With the limit equal to the page count (two), both pages stay alive, so the other page's
        // field and its typed text remain available after switching tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The watcher fires only on edits, so when the page changes the button state is
                // recomputed from the newly shown field; the null check covers a page whose views
                // are not bound yet.
                if (position == FORGET_PASSWORD) {
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.FORGOT_PASS_PRESSED);
                    if (((PasswordFragment) fragments[FORGET_PASSWORD]).etUsername != null && !((PasswordFragment) fragments[FORGET_PASSWORD]).etUsername.getText().toString().isEmpty()) {
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setEnabled(false);
                    }
                } else if (position == FORGET_USERNAME) {
                    if (((UserNameFragment) fragments[FORGET_USERNAME]).etEmail != null && !((UserNameFragment) fragments[FORGET_USERNAME]).etEmail.getText().toString().isEmpty()) {
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pager.setAdapter(adapter);
        // setupWithViewPager builds tabs from the adapter's page titles; the loop then replaces
        // each tab's view with the adapter's inflated label, giving two tabs at indexes 0 and 1.
        slidingTabs.setupWithViewPager(pager);
        if (slidingTabs.getTabCount() > 0) {
            for (int index = 0; index < slidingTabs.getTabCount(); index++) {
                TabLayout.Tab tab = slidingTabs.getTabAt(index);
                if (tab != null) {
                    tab.setCustomView(adapter.getTabView(index));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558437;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both fields: any non-empty text enables submit and empty text disables it.
        // Only the visible page's field is being edited, so this matches the current page.
        if (s.toString().length() > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @OnClick(R.id.submit_button)
    void submitButtonClick() {
        // The pager position equals the fragments index, so it selects which page handles the
        // submit.
        if (pager.getCurrentItem() == FORGET_PASSWORD) {
            ((PasswordFragment) fragments[FORGET_PASSWORD]).onSubmitClick();
        } else if (pager.getCurrentItem() == FORGET_USERNAME) {
            ((UserNameFragment) fragments[FORGET_USERNAME]).onSubmitClick();
        }
    }

    @Override
    public void onForgetUsernameSuccess() {
        // Passes finish as the dialog's callback.
        Dialogs.showSuccessDialog(ForgotPasswordActivity.this, getString(2131755375), false, this::finish).show();
    }

    @Override
    public void onForgetPasswordSuccess(String username, String transactionId) {
        Bundle bundle = new Bundle();
        // Forwards the username and the transaction id from the presenter to the security-code
        // screen under the keys trans_id and username.
        bundle.putString("trans_id", transactionId);
        bundle.putString("username", username);
        ActivitySwipeHandler.openActivityForResultWithBundle(ForgotPasswordActivity.this, SecurityCodeActivity.class,bundle,REQUEST_CODE_OTP_VERIFICATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Continues only for an OK result from the security-code request that carries data; a
        // cancel or missing data leaves the user on this screen.
        if (requestCode == REQUEST_CODE_OTP_VERIFICATION && resultCode == RESULT_OK && null != data) {
            Bundle bundle = new Bundle();
            // Copies trans_id and pass_reqgex from the returned data into the bundle for the
            // new-password screen.
            bundle.putString("trans_id", data.getStringExtra("trans_id"));
            bundle.putString("pass_reqgex", data.getStringExtra("pass_reqgex"));
            ActivitySwipeHandler.openActivityWithBundle(this, NewPasswordActivity.class,bundle,true);
        }
    }
}
