/*
 * Shows the details of one add-on subscription. onCreate logs an analytics event. initView reads
 * the AddonItem from the launching intent and fills the account, package, quantity, start date and
 * price views, then sets up the balance view with the logged user's payment amount. The layout,
 * the toolbar extra view and the account icons are given as resource ids.
 */
package ae.quavivik.smb.screens.subscription_details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountType;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.AddonItem;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.utils.DateUtils;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import butterknife.BindView;

public class SubscriptionDetailsActivity extends BaseActivity {
    @BindView(R.id.current_account)
    AppCompatTextView tv_accountNumber;
    @BindView(R.id.iv_account_img)
    ImageView accountImg;
    @BindView(R.id.sub_price)
    AppCompatTextView tv_price;
    @BindView(R.id.tv_package_price_month)
    AppCompatTextView packagePrice;
    @BindView(R.id.sub_quantity)
    AppCompatTextView tv_quantity;
    @BindView(R.id.tv_package_name)
    AppCompatTextView packageName;
    @BindView(R.id.sub_start_at)
    AppCompatTextView tv_startDate;
    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;
    private AddonItem addonItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate on every creation, including recreation after a configuration
        // change, so the event can be sent more than once per visit.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.SUBSCRIPTION_DETAILS_OPENED);

    }

    @Override
    public int getLayoutId() {
        return 2131558471;
    }

    @Override
    public ToolBarType getToolbarType() {
        return ToolBarType.CUSTOM;
    }

    @Override
    public void initView() {
        // The launching intent must carry a serializable AddonItem under "sub_addon". Without it,
        // addonItem is null and the getGroup call below throws.
        addonItem = (AddonItem) getIntent().getSerializableExtra("sub_addon");
        tv_accountNumber.setText(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        // Picks the account icon from the selected linked account's type. A type other than
        // MOBILE, BQS or BAIB leaves the image as the layout set it.
        if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.MOBILE.getValue()) {
            accountImg.setImageResource(2131231021);
        } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.BQS.getValue()) {
            accountImg.setImageResource(2131230969);
        } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.BAIB.getValue()) {
            accountImg.setImageResource(2131230959);
        }
        this.setToolBarTitle(addonItem.getGroup());
        // Title and subtitle are set only when non-null, so a missing value keeps the layout's own
        // text.
        if (addonItem.getTitle() != null) {
            packageName.setText(addonItem.getTitle());
        }
        if (addonItem.getSubTitle() != null) {
            packagePrice.setText(addonItem.getSubTitle());
        }

        // Appending an empty string turns the instance count into text, so 3 shows as "3".
        tv_quantity.setText(addonItem.getInstances() + "");
        // The inner DateUtils call's result feeds the outer one, which renders it with
        // FORMAT_DAY_FULL_MONTH_YEAR.
        tv_startDate.setText(DateUtils.getInstance().convertDateWithDateFormat(DateUtils.getInstance().convertDateWithVicedServerFormat(addonItem.getContractStartDate()), DateUtils.FORMAT_DAY_FULL_MONTH_YEAR));
        // The price shows with two decimals, so 12.5 becomes "12.50". The decimal mark follows the
        // device's default locale.
        tv_price.setText(String.format("%.2f", Float.valueOf(addonItem.getPrice())));

        // The balance view gets the logged user's payment amount, plus the key
        // PAYMENT_FROM_SUBSCRIPTION for its analytics event.
        balancePaymentView.setData(SMBApplication.getInstance().getLoggedUserModel().getPaymentAmount());
        balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_SUBSCRIPTION);
    }

    @Override
    public int getToolbarExtraView() {
        return 2131558563;
    }
}
