/*
 * Shows the suspended linked accounts with their count and combined balance, and sends a tapped
 * account or the bulk-pay button to the next screen. onCreate logs an analytics event and builds
 * the Dagger component so the presenter field is set. It then asks the presenter to load, and the
 * presenter later calls back displayAccounts and then displayBalance on the main thread. The pay
 * button's handler reads the adapter made in displayAccounts. Choices are written to the
 * application-wide logged-user model before leaving the screen.
 */
package ae.quavivik.smb.screens.overview_filtration;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountStatusType;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.overview.AccountListAdapter;
import ae.quavivik.smb.screens.overview.logic.views.OverviewChildHolder;
import ae.quavivik.smb.screens.overview_filtration.logic.dagger.DaggerOverviewFiltrationComponent;
import ae.quavivik.smb.screens.overview_filtration.logic.dagger.OverviewFiltrationContract;
import ae.quavivik.smb.screens.overview_filtration.logic.dagger.OverviewFiltrationModule;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import javax.inject.Inject;

public class OverViewFiltrationActivity extends BaseActivity implements OverviewChildHolder.onAccountClickListener, OverviewFiltrationContract.View {

    /**
     * Shows the number of loaded accounts, set in displayAccounts from the list size.
     */
    @BindView(R.id.account_number)
    AppCompatTextView accountNumberCompatTextView;
    @BindView(R.id.tv_balance_amount)
    AppCompatTextView mTVBalanceAmount;

    @BindView(R.id.rc_accounts)
    RecyclerView mLSAccountsRecyclerView;
    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;

    /**
     * Set by the component's inject call in onCreate and null until then, so nothing may use it
     * before that call.
     */
    @Inject
    OverviewFiltrationPresenter overviewFiltrationPresenter;
    /**
     * Made in displayAccounts; the bulk-pay click reads its accounts, so it stays null until the
     * first successful load.
     */
    private AccountListAdapter accountListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_SUSPENDED_ACCOUNTS_SCREEN_OPENED);
        // Injection must come before setPresenter and loadSuspendedAccounts, which both use the
        // injected presenter; the module passes this activity in as the presenter's view.
        DaggerOverviewFiltrationComponent.builder().
                sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .overviewFiltrationModule(new OverviewFiltrationModule(this)).build().inject(this);
        setPresenter(overviewFiltrationPresenter);
        setToolBarTitle(R.string.suspended_accounts);
        // Starts the load without waiting for it; results come back later through displayAccounts
        // and displayBalance.
        overviewFiltrationPresenter.loadSuspendedAccounts();
    }

    @Override
    public void displayAccounts(ArrayList<LinkedAccount> linkedAccountArrayList) {
        // The header shows the list size, e.g. 3 for three suspended accounts.
        accountNumberCompatTextView.setText(String.valueOf(linkedAccountArrayList.size()));
        mLSAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on each call rather than refilling an old one.
        accountListAdapter = new AccountListAdapter(this, false, linkedAccountArrayList, null, 0D, null, this, null);
        mLSAccountsRecyclerView.setAdapter(accountListAdapter);
    }

    @Override
    public void onAccountClick(LinkedAccount account) {
        overviewFiltrationPresenter.saveSelectedAccount(account);
        SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(account);
        SMBApplication.getInstance().getLoggedUserModel().setPaymentAmount(account.getAmount());
        // equals is called on the status code, so a null status code throws here.
        if (account.getAccountStatusCode().equals(AccountStatusType.ACTIVE.getValue())
                || account.getAccountStatusCode().equals(AccountStatusType.SUSPENDED.getValue())) {
            ActivitySwipeHandler.openActivity(OverViewFiltrationActivity.this, HomeActivity.class);
            // finish removes this screen, so back does not return to the list.
            finish();
        } else if (account.getAmount() != 0.0) {
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PAYMENT_FROM_INACTIVE_ACCOUNT);
            ActivitySwipeHandler.openActivity(OverViewFiltrationActivity.this, PaymentMainActivity.class);
        }
    }

    @Override
    public void displayBalance(final double total, final int accountsSize) {
        balancePaymentView.setVisibility(View.VISIBLE);
        balancePaymentView.setData(total);
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_OVERVIEW);
        // The handler keeps the total and accountsSize from this call, so a reload must call
        // displayBalance again to refresh them.
        balancePaymentView.overrideClickListener(view -> {
            if (accountsSize > 10) {
                Dialogs.showErrorDialog(OverViewFiltrationActivity.this, getResources().getString(R.string.label_14), getResources().getString(R.string.label_12), true, null).show();
            } else {
                SMBApplication.getInstance().getLoggedUserModel().setPaymentAmount(total);
                Bundle bundle = new Bundle();
                // Bulk payment is signalled through these two bundle entries together with the
                // full account list.
                bundle.putBoolean("is_bulk", true);
                bundle.putParcelableArrayList("bulk_accounts", accountListAdapter.getLinkedAccounts());
                ActivitySwipeHandler.openActivityWithBundle(OverViewFiltrationActivity.this, PaymentMainActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Uses the general overview layout, which must hold every view id bound for this class.
        return R.layout.activity_overview;
    }


}
