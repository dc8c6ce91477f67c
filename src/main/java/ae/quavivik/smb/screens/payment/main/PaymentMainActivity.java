/*
 * Screen where the user picks a saved card and confirms payment of the logged-in user's
 * outstanding amount. onCreate injects the presenter, shows the balance, reads the bulk flag and
 * asks the presenter for cards, which come back through displayCredits. Picking a card can enable
 * the pay button. Confirming calls payBill, the presenter answers through onPayBill, and the
 * payment portal is opened for a result. On success the latest card is fetched and
 * showLastCreditCard builds a receipt whose Done button leaves for the overview or home screen.
 * transactionId and accountsCount are stored in onPayBill and only read later by the receipt.
 */
package ae.quavivik.smb.screens.payment.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.CreditCardInfo;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.payment.main.logic.PaymentMainContract;
import ae.quavivik.smb.screens.payment.main.logic.PaymentMainPresenter;
import ae.quavivik.smb.screens.payment.main.logic.dagger.DaggerPaymentMainComponent;
import ae.quavivik.smb.screens.payment.main.logic.dagger.PaymentMainModule;
import ae.quavivik.smb.screens.payment.portal.PaymentPortalActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentMainActivity extends BaseActivity implements
        CardsAdapter.OnCreditItemClickedListener,
        PaymentMainContract.View {

    @Inject
    PaymentMainPresenter paymentMainPresenter;

    @BindView(R.id.payment_cards_list)
    ListView creditCardsListView;
    @BindView(R.id.bill_amount)
    AppCompatTextView billAmountET;
    @BindView(R.id.amount_duo_value)
    AppCompatTextView amountDuoValue;
    @BindView(R.id.bill_amount_duo)
    AppCompatTextView amountDuoV;
    @BindView(R.id.bt_pay)
    AppCompatButton payBtn;

    /**
     * Only onCardSelected sets this, and the pay confirmation reads its card token, so a card must
     * have been picked before payBill runs.
     */
    private CreditCardInfo selectedCreditCardInfo;
    /**
     * Read from the "is_bulk" extra (default false). It chooses whether payBill gets the
     * "bulk_accounts" list, which receipt layout is shown and where Done navigates.
     */
    private boolean isBulkPayment;
    private String transactionId;
    private int accountsCount;

    String EPG_SUCCESS_MSG = "SUCCESSMessage";
    String EPG_FAILURE_MSG = "FAILUREMessage";
    /**
     * The portal's result intent carries a boolean under this key; EPG_FAILURE_MSG holds its
     * optional error text.
     */
    String EPG_RESULT_KEY = "EPG_RESULT_KEY";

    /**
     * Pairs the portal launch in onPayBill with the check in onActivityResult.
     */
    private int PAY_BILL_REQUEST_CODE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PAY_BILL_OPENED);
        // Injection has to finish before the presenter is used a few lines below.
        DaggerPaymentMainComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .paymentMainModule(new PaymentMainModule(this))
                .build()
                .inject(this);

        displayBalanceForPostPaid(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());
        isBulkPayment = getIntent().getBooleanExtra("is_bulk", false);
        paymentMainPresenter.getCreditCardsList();
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755365);
    }

    @Override
    public int getLayoutId() {
        return 2131558448;
    }

    @Override
    public void displayCredits(ArrayList<CreditCardInfo> creditCardsList) {
        CardsAdapter cardsAdapter = new CardsAdapter(creditCardsList, this);
        creditCardsListView.setAdapter(cardsAdapter);
    }

    @Override
    public void onCardSelected(CreditCardInfo creditCardInfo) {
        selectedCreditCardInfo = creditCardInfo;
        // Enables the button only if the shown amount is non-empty and parses to a non-zero value.
        // For example, a balance of -5 is displayed as "0", so selecting a card leaves the button
        // untouched.
        if (!billAmountET.getText().toString().isEmpty() && Double.valueOf(billAmountET.getText().toString()) != 0.0d) {
            payBtn.setEnabled(true);
        }
    }

    @OnClick(R.id.bt_pay)
    void onPayClicked() {

        // The Runnable handed to the question dialog checks the shown amount again and sends the
        // payment only when it is non-zero.
        Dialogs.showQuestionDialog(PaymentMainActivity.this, getString(2131755453),
                getString(2131755379, billAmountET.getText().toString()),
                false, getString(2131755449), new Runnable() {
                    @Override
                    public void run() {
                        if (Double.valueOf(billAmountET.getText().toString()) != 0.0d) {
                            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PAY_BILL_SELECTED);
                            if (isBulkPayment) {
                                // The amount sent is the logged user's payment amount, not the
                                // displayed text. The bulk case adds the "bulk_accounts"
                                // parcelable list; the single case passes null.
                                paymentMainPresenter.payBill(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount(),
                                        selectedCreditCardInfo.getCardToken(),
                                        isBulkPayment, getIntent().getParcelableArrayListExtra("bulk_accounts"));
                            } else {
                                paymentMainPresenter.payBill(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount(),
                                        selectedCreditCardInfo.getCardToken(),
                                        isBulkPayment, null);
                            }
                        }
                    }
                }, getString(2131755135), null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's request code with RESULT_OK and a non-null intent is handled. Other
        // results, such as a cancelled portal, are ignored, as is an intent without
        // EPG_RESULT_KEY.
        if (requestCode == PAY_BILL_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra(EPG_RESULT_KEY)) {
                if (data.getBooleanExtra(EPG_RESULT_KEY, false)) {
                    // On success the receipt does not appear directly; it follows when the
                    // presenter answers with showLastCreditCard.
                    paymentMainPresenter.getLatestCreditCard();
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.EPG_SUCCESS);
                } else {
                    SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.EPG_FAILED);
                    Dialog errorDialog;
                    // Literal backslash-n sequences in the portal's message become real line
                    // breaks; without a message, a fixed error string is used.
                    if (data.hasExtra(EPG_FAILURE_MSG)) {
                        errorDialog = Dialogs
                                .showErrorDialog(PaymentMainActivity.this,
                                        getString(2131755257),
                                        data.getStringExtra(EPG_FAILURE_MSG).replace("\\n", "\n"),
                                        false, null);
                    } else {
                        errorDialog = Dialogs
                                .showErrorDialog(PaymentMainActivity.this,
                                        getString(2131755257),
                                        getString(2131755374),
                                        false, null);
                    }
                    errorDialog.show();
                }
            }
        }
    }

    /**
     * With a balance of 123.456, all three views show "123.46". With -10, the two duo views show
     * "-10.00" but the bill amount shows "0", which the pay checks treat as nothing to pay.
     */
    public void displayBalanceForPostPaid(double balance) {
        amountDuoV.setText(String.format("%.2f", balance));
        amountDuoValue.setText(getString(2131755454, String.format("%.2f", balance)));
        if (balance < 0) {
            billAmountET.setText(String.valueOf(0));
        } else {
            billAmountET.setText(String.format("%.2f", balance));
        }
    }

    /**
     * Keeps the transaction id and account count for the receipt, then opens the portal with the
     * URL and id, expecting a result under PAY_BILL_REQUEST_CODE.
     */
    @Override
    public void onPayBill(String paymentUrl, String transId, int accountsCount) {
        this.accountsCount = accountsCount;
        transactionId = transId;
        Bundle bundle = new Bundle();
        bundle.putString("payment_url", paymentUrl);
        bundle.putString("payment_trans_id", transId);

        ActivitySwipeHandler.openActivityForResultWithBundle(PaymentMainActivity.this, PaymentPortalActivity.class, bundle, PAY_BILL_REQUEST_CODE);
    }

    @Override
    public void showLastCreditCard(CreditCardInfo cardInfo) {
        showSuccessDialog(cardInfo);
    }

    private void showSuccessDialog(CreditCardInfo creditCard) {

        // The receipt is a custom dialog filled field by field below; its card row always uses the
        // masked number of the card the presenter returned.
        Dialog successDialog = Dialogs.createCustomDialog(PaymentMainActivity.this,
                2131558529, 2131821100,
                false, false, true, 1.0f);

        ((AppCompatTextView) successDialog.findViewById(R.id.receipt_transaction_id)).setText(getString(2131755473, transactionId));

        AppCompatTextView itemTitleView = successDialog.findViewById(R.id.tv_credit_name);
        itemTitleView.setText(getString(2131755355));

        AppCompatTextView itemNumberView = successDialog.findViewById(R.id.tv_credit_number);
        itemNumberView.setText(creditCard.getMaskedCardNumber());

        // The bulk receipt shows the account count and amount. The single receipt shows the
        // selected linked account's product name and number, using "--" for a null field, and
        // skips both when no linked account is selected.
        if (isBulkPayment) {
            successDialog.findViewById(R.id.one_account_info_layout).setVisibility(View.GONE);
            successDialog.findViewById(R.id.multi_account_info_layout).setVisibility(View.VISIBLE);
            ((AppCompatTextView) successDialog.findViewById(R.id.no_of_accounts)).setText(getString(2131755435, accountsCount));
            successDialog.findViewById(R.id.price_layout).setVisibility(View.VISIBLE);
            ((AppCompatTextView) successDialog.findViewById(R.id.amount)).setText(billAmountET.getText().toString());
        } else {
            successDialog.findViewById(R.id.multi_account_info_layout).setVisibility(View.GONE);
            successDialog.findViewById(R.id.one_account_info_layout).setVisibility(View.VISIBLE);

            if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount() != null) {
                if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getProductName() != null) {
                    ((AppCompatTextView) successDialog.findViewById(R.id.item_title_main)).setText(
                            SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getProductName());
                } else {
                    ((AppCompatTextView) successDialog.findViewById(R.id.item_title_main)).setText("--");
                }
                if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber() != null) {
                    ((AppCompatTextView) successDialog.findViewById(R.id.item_title_sub)).setText(
                            SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
                } else {
                    ((AppCompatTextView) successDialog.findViewById(R.id.item_title_sub)).setText("--");
                }
            }
            ((AppCompatTextView) successDialog.findViewById(R.id.item_amount)).setText(billAmountET.getText().toString());
        }

        // Done closes the dialog. For bulk payments it clears the selected linked account and
        // opens the overview; otherwise it opens home, clearing the task in both cases.
        successDialog.findViewById(R.id.btn_done).setOnClickListener(view -> {
            successDialog.cancel();
            if (isBulkPayment) {
                SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(null);
                ActivitySwipeHandler.openActivityAndClearTopAndNewTask(PaymentMainActivity.this, OverviewActivity.class);
            } else {
                ActivitySwipeHandler.openActivityAndClearTopAndNewTask(PaymentMainActivity.this, HomeActivity.class);
            }
        });

        successDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to unsubscribe once the screen is destroyed.
        paymentMainPresenter.unSubscribe();
    }
}
