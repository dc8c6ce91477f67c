/*
 * Screen where the user types an identifier into one shared input before moving on to the
 * registration form. onCreate builds a DaggerRegisterComponent from the application's repository
 * component and a RegisterModule wrapping this activity, which sets the presenter field; onStop
 * then asks that presenter to drop its subscriptions. Two toggle buttons mark one option as
 * selected and swap the hint on the input, and the continue button opens RegistrationFormActivity.
 */
package ae.quavivik.smb.screens.account.register.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.account.register.form.RegistrationFormActivity;
import ae.quavivik.smb.screens.account.register.main.logic.RegisterContract;
import ae.quavivik.smb.screens.account.register.main.logic.dagger.DaggerRegisterComponent;
import ae.quavivik.smb.screens.account.register.main.logic.dagger.RegisterModule;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.et_party_account_id)
    AppCompatEditText accountID;
    @BindView(R.id.btn_continue_with_account_id)
    AppCompatButton continueBtn;

    RegisterContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(2131755480);
        // Injection runs after super.onCreate and is what sets presenter; onStop calls it without
        // a null check, so this must complete first. The cast requires the application object to
        // be an SMBApplication.
        DaggerRegisterComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return 2131558451;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755480);
        // Preselects the register_party_id toggle so an option is marked when the screen first
        // shows.
        findViewById(R.id.register_party_id).setSelected(true);
        continueBtn.setEnabled(true);
    }

    @Override
    public void onStop() {
        // Clears the presenter's subscriptions before handing the stop on to the base class.
        presenter.unSubscribe();
        super.onStop();
    }

    /**
     * Each of the two toggle handlers selects its own button, deselects the other and sets a
     * different hint on tl_party_account_id, so the one input field serves both options.
     */
    @OnClick(R.id.register_party_id)
    void onPartyIDBtnClicked() {
        findViewById(R.id.register_party_id).setSelected(true);
        findViewById(R.id.register_account_no).setSelected(false);
        ((TextInputLayout) findViewById(R.id.tl_party_account_id)).setHint(getResources().getString(2131755441));
    }

    @OnClick(R.id.register_account_no)
    void onAccountNumberBtnClicked() {
        findViewById(R.id.register_party_id).setSelected(false);
        findViewById(R.id.register_account_no).setSelected(true);
        ((TextInputLayout) findViewById(R.id.tl_party_account_id)).setHint(getResources().getString(2131755068));
    }

    @OnClick(R.id.btn_continue_with_account_id)
    void onContinueBtnClicked() {
        // Passes null for the bundle, so the form opens without extras from this screen.
        ActivitySwipeHandler.openActivityWithBundle(this, RegistrationFormActivity.class, null, true);
    }
}
