/*
 * Shows the user's linked accounts with a total balance, lets the list be narrowed by category and
 * by status, and routes taps to payment, the account home, notifications and the side menu.
 * onCreate injects the presenter and asks it to load accounts. The View callbacks
 * (displayAccounts, displayBalance, displayAttentionLayout and the two init…Filtration methods)
 * fill the list adapter, the balance view and the option lists. The status and category dialogs
 * are built on first tap and edit the shared selectedStatus and selectedCategories lists. Each
 * Done press, header category tap or clear sends both selections and both all-selected flags to
 * the presenter, and displayFilteredAccounts swaps the filtered data into the existing adapter.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.other.OverviewCategorySectionInfo;
import ae.quavivik.smb.data.models.other.OverviewFiltrationDataModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.customviews.cells.BalancePaymentView;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;
import ae.quavivik.smb.screens.overview.logic.OverviewContract;
import ae.quavivik.smb.screens.overview.logic.OverviewPresenter;
import ae.quavivik.smb.screens.overview.logic.dagger.DaggerOverviewComponent;
import ae.quavivik.smb.screens.overview.logic.dagger.OverviewModule;
import ae.quavivik.smb.screens.overview.logic.views.OverviewChildHolder;
import ae.quavivik.smb.screens.overview.logic.views.OverviewHeaderView;
import ae.quavivik.smb.screens.overview_filtration.OverViewFiltrationActivity;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class OverviewActivity extends BaseActivity implements OverviewContract.View,
        OverviewChildHolder.onAccountClickListener, OverviewHeaderView.onCategoryFiltrationListener, View.OnClickListener {


    @BindView(R.id.tv_attention_account_counts)
    AppCompatTextView attentionAccountsCount;
    @BindView(R.id.rc_accounts)
    RecyclerView mLSAccountsRecyclerView;
    @Inject
    OverviewPresenter overviewPresenter;
    @BindView(R.id.ll_attention_layout)
    LinearLayout attentionAccountsLayout;
    @BindView(R.id.balance_view)
    BalancePaymentView balancePaymentView;
    @BindView(R.id.status_filt_btn)
    AppCompatTextView statusFiltrationBtn;
    @BindView(R.id.category_filt_btn)
    AppCompatTextView categoryFiltrationBtn;
    /**
     * Done buttons inside the two dialogs; they are found only when each dialog is first built,
     * and both route to onClick.
     */
    AppCompatTextView accountStatusDoneBtn, accountCategoryDoneBtn;
    /**
     * Full option lists from initAccountStatusFiltration and initAccountTypeFiltration; they stay
     * null until those run, and each dialog adapter is built once from them.
     */
    ArrayList<String> accountStatusList, accountTypeArrayList;
    /**
     * Current selections, kept across dialog openings and changed by the dialog checkbox
     * callbacks, header category taps and OnClearFiltration.
     */
    ArrayList<String> selectedCategories = new ArrayList<>();
    ArrayList<String> selectedStatus = new ArrayList<>();
    private AccountListAdapter accountListAdapter;
    private CategoryFiltrationAdapter categoryFiltrationAdapter;
    private Dialog StatusFiltrationDialog, categoryFiltrationDialog;
    /**
     * True when the filter should not restrict by status or by category; an empty selection or a
     * full one both count as all.
     */
    private boolean isAllStatusSelected = true;
    private boolean isAllCategorySelected = true;
    /**
     * Sizes of the full option lists, used to tell a partial selection from a full one.
     */
    private int selectedStatusMaxCount = 0;
    private int selectedCategoryMaxCount = 0;
    /**
     * Passed to the list adapter on each filtered refresh; only OnClearFiltration sets it back to
     * false.
     */
    private Boolean isFiltrationMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_OPENED);

        // Injection must finish before the next two lines, because overviewPresenter is null until
        // inject(this) assigns it.
        DaggerOverviewComponent.builder().
                sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .overviewModule(new OverviewModule(this))
                .build().inject(this);

        setPresenter(overviewPresenter);
        overviewPresenter.loadAccounts();

    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755430);
        // Captured for the lambdas so they open the next screen from this activity.
        final OverviewActivity activity = OverviewActivity.this;
        initToolbarLeftBtn(2131230990, view -> ActivitySwipeHandler.openActivity(activity, NotificationHistoryActivity.class, false));
        initToolbarRightBtn(2131231003, view -> {
            ActivitySwipeHandler.openActivity(activity, SideMenuActivity.class, false);
            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_MENU_SELECTED);
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558446;
    }

    @Override
    public void displayAccounts(ArrayList<LinkedAccount> linkedAccounts, HashMap<String, OverviewCategorySectionInfo> categorySectionInfoHashMap, double totalAmount, String lastUpdateTime) {
        // Builds a new layout manager and adapter on each call, so a retry that reloads accounts
        // replaces the whole list.
        mLSAccountsRecyclerView.setHasFixedSize(false);
        mLSAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as context and twice more as a listener; it implements both
        // OverviewChildHolder.onAccountClickListener and
        // OverviewHeaderView.onCategoryFiltrationListener.
        accountListAdapter = new AccountListAdapter(this, true, linkedAccounts, categorySectionInfoHashMap, totalAmount, lastUpdateTime, OverviewActivity.this, OverviewActivity.this);
        mLSAccountsRecyclerView.setAdapter(accountListAdapter);
    }

    @Override
    public void initAccountTypeFiltration(ArrayList<String> accountFiltrationArrayList) {
        this.accountTypeArrayList = accountFiltrationArrayList;
        // Stored for filterAccountsOnSelectedCategory, which treats a selection of this size like
        // an empty one.
        selectedCategoryMaxCount = accountTypeArrayList.size();
    }

    @Override
    public void displayFilteredAccounts(OverviewFiltrationDataModel overviewFiltrationDataModel) {
        // Needs displayAccounts to have run first; it reuses that adapter rather than creating
        // one, so a null adapter here would throw.
        accountListAdapter.setLinkedAccounts(overviewFiltrationDataModel.getLinkedAccounts());
        accountListAdapter.setAccountTypeInfoMap(overviewFiltrationDataModel.getOverviewCategoryTypeInfo());
        accountListAdapter.setFiltrationMode(isFiltrationMode);
        accountListAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayBalance(final double totalAmount, final int eligibleAccountsCount) {
        if (eligibleAccountsCount > 10) {
            balancePaymentView.setData(totalAmount);
            balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_OVERVIEW);
            balancePaymentView.overrideClickListener(view -> {
                Dialogs.showErrorDialog(OverviewActivity.this,
                        OverviewActivity.this.getResources().getString(2131755372),
                        OverviewActivity.this.getResources().getString(2131755371),
                        true, null).show();
            });
        } else {
            balancePaymentView.setData(totalAmount);
            balancePaymentView.setKeyEvent(FireBaseEventsConstant.PAYMENT_FROM_OVERVIEW);
            balancePaymentView.overrideClickListener(view -> {
                SMBApplication.getInstance().getLoggedUserModel().setPaymentAmount(totalAmount);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_bulk", true);
                bundle.putParcelableArrayList("bulk_accounts", accountListAdapter.getLinkedAccounts());
                ActivitySwipeHandler.openActivityWithBundle(OverviewActivity.this, PaymentMainActivity.class, bundle);
            });
        }
    }

    @Override
    public void displayAttentionLayout(int accountsCount) {
        // Chooses between two format strings by count: above one uses the first, while one or
        // fewer (zero included) uses the second. Both get the count as text.
        if (accountsCount > 1) {
            attentionAccountsCount.setText(String.format(getString(2131755076), String.valueOf(accountsCount)));
        } else {
            attentionAccountsCount.setText(String.format(getString(2131755067), String.valueOf(accountsCount)));
        }
        attentionAccountsLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_attention_layout)
    void onAttentionLayoutClick() {
        ActivitySwipeHandler.openActivity(this, OverViewFiltrationActivity.class, false);
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_SUSPENDED_ACCOUNTS_PRESSED);
    }

    @Override
    public void retry() {
        overviewPresenter.loadAccounts();
    }

    @Override
    public void onAccountClick(LinkedAccount linkedAccount) {
        // The account is both saved through the presenter and set on the logged-user model, with
        // its amount as the payment amount, before HomeActivity opens.
        overviewPresenter.saveSelectedAccount(linkedAccount);
        SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(linkedAccount);
        SMBApplication.getInstance().getLoggedUserModel().setPaymentAmount(linkedAccount.getAmount());
        ActivitySwipeHandler.openActivity(this, HomeActivity.class);
    }

    @Override
    public void initAccountStatusFiltration(ArrayList<String> accountStatusFiltrationArrayList) {
        selectedStatusMaxCount = accountStatusFiltrationArrayList.size();
        this.accountStatusList = accountStatusFiltrationArrayList;
    }

    @OnClick(R.id.category_filt_btn)
    void onCategoryFiltrationBtnClick() {
        // The dialog is created once and reused, so selections made earlier stay checked when it
        // reopens.
        if (categoryFiltrationDialog == null) {
            categoryFiltrationDialog = Dialogs.createDialog(this,
                    2131558619,
                    2131821100,
                    2131820786,
                    true,
                    0.7f,
                    true,
                    true, true);
            accountCategoryDoneBtn = (AppCompatTextView) categoryFiltrationDialog.findViewById(R.id.category_done_btn);
            // The activity handles the Done click in onClick, switching on the view id.
            accountCategoryDoneBtn.setOnClickListener(this);
            RecyclerView list = (RecyclerView) categoryFiltrationDialog.findViewById(R.id.rc_account_category_filtration);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(linearLayoutManager);
            list.setHasFixedSize(true);

            // The same selectedCategories list is passed in, and OnClearFiltration and
            // onCategoryClicked notify this adapter after changing that list.
            categoryFiltrationAdapter = new CategoryFiltrationAdapter(accountTypeArrayList, selectedCategories, (item, isCheck) -> {
                if (isCheck) {
                    selectedCategories.add(item);
                } else {
                    selectedCategories.remove(item);
                }
            }, true);

            list.setAdapter(categoryFiltrationAdapter);
        }
        if (!categoryFiltrationDialog.isShowing()) {
            categoryFiltrationDialog.show();
        }
        // The event is logged on every tap, whether the dialog was just built or already existed.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_FILTER_ACCOUNTS_CATEGORY);

    }

    @OnClick(R.id.status_filt_btn)
    void onStatusFiltrationBtnClick() {
        if (StatusFiltrationDialog == null) {
            StatusFiltrationDialog = Dialogs.createDialog(this,
                    2131558617,
                    2131821100,
                    2131820786,
                    true,
                    0.7f,
                    true,
                    true, true);
            accountStatusDoneBtn = (AppCompatTextView) StatusFiltrationDialog.findViewById(R.id.status_done_btn);
            accountStatusDoneBtn.setOnClickListener(this);

            RecyclerView list = (RecyclerView) StatusFiltrationDialog.findViewById(R.id.rc_status_filtration);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(linearLayoutManager);
            list.setHasFixedSize(true);
            // Unlike the category dialog, this adapter is given no selection list, and nothing
            // outside the callback below changes selectedStatus.
            AccountStatusAdapter adapter = new AccountStatusAdapter(accountStatusList, (item, isCheck) -> {
                if (isCheck) {
                    selectedStatus.add(item);
                } else {
                    selectedStatus.remove(item);
                }
            });
            list.setAdapter(adapter);
        }
        if (!StatusFiltrationDialog.isShowing()) {
            StatusFiltrationDialog.show();
        }
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_FILTER_ACCOUNTS_STATUS);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.status_done_btn:
                // Both branches send the same call and differ only in the flag. For example, with
                // four statuses, picking two sends false, while picking none or all four sends
                // true. The current category state is sent too, so the two filters combine.
                if (selectedStatus.size() != selectedStatusMaxCount && selectedStatus.size() != 0) {
                    isAllStatusSelected = false;
                    overviewPresenter.accountCategoryFiltration(isAllCategorySelected, selectedCategories, isAllStatusSelected, selectedStatus);
                } else {
                    isAllStatusSelected = true;
                    overviewPresenter.accountCategoryFiltration(isAllCategorySelected, selectedCategories, isAllStatusSelected, selectedStatus);
                }
                // With no statuses picked the button shows its default label; otherwise it shows
                // the picked count, for example 2.
                if (selectedStatus.isEmpty()) {
                    statusFiltrationBtn.setText(2131755071);
                } else {
                    statusFiltrationBtn.setText(getString(2131755072, selectedStatus.size()));
                }
                if (StatusFiltrationDialog.isShowing()) {
                    StatusFiltrationDialog.dismiss();
                }
                break;
            case R.id.category_done_btn:
                // The category logic is shared with header taps and clearing, so it lives in its
                // own method; the dialog closes afterwards.
                filterAccountsOnSelectedCategory();
                if (categoryFiltrationDialog.isShowing()) {
                    categoryFiltrationDialog.dismiss();
                }
                break;
        }
    }

    private void filterAccountsOnSelectedCategory() {
        // For example, with three categories, picking one or two is partial and turns filtration
        // mode on. Picking none or all three sends "all".
        if (selectedCategories.size() != selectedCategoryMaxCount && selectedCategories.size() != 0) {
            isAllCategorySelected = false;
            isFiltrationMode = true;
            overviewPresenter.accountCategoryFiltration(isAllCategorySelected, selectedCategories, isAllStatusSelected, selectedStatus);
        } else {
            isAllCategorySelected = true;
            // Reached with exactly one selected only when there is a single category in total, and
            // it is picked. In every other case the mode keeps its previous value.
            if (selectedCategories.size() == 1) {
                isFiltrationMode = true;
            }
            overviewPresenter.accountCategoryFiltration(isAllCategorySelected, selectedCategories, isAllStatusSelected, selectedStatus);
        }

        // The category button label follows the selection: default text when empty, otherwise the
        // count.
        if (selectedCategories.isEmpty()) {
            categoryFiltrationBtn.setText(2131755139);
        } else {
            categoryFiltrationBtn.setText(getString(2131755140, selectedCategories.size()));
        }
    }

    @Override
    public void OnClearFiltration() {
        // Resets the mode before filtering; with an empty selection the else branch leaves it
        // false and sends "all categories".
        isFiltrationMode = false;
        selectedCategories.clear();
        if (categoryFiltrationAdapter != null) {
            categoryFiltrationAdapter.notifyDataSetChanged();
        }
        filterAccountsOnSelectedCategory();
    }

    @Override
    public void onCategoryClicked(String category) {
        // A category that is already selected is ignored, so a repeated header tap sends no new
        // filter request.
        if (!selectedCategories.contains(category)) {
            selectedCategories.add(category);
            if (categoryFiltrationAdapter != null) {
                categoryFiltrationAdapter.notifyDataSetChanged();
            }
            filterAccountsOnSelectedCategory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed here so neither outlives the activity's window.
        overviewPresenter.unSubscribe();
        if (StatusFiltrationDialog != null && StatusFiltrationDialog.isShowing()) {
            StatusFiltrationDialog.dismiss();
        }
        if (categoryFiltrationDialog != null && categoryFiltrationDialog.isShowing()) {
            categoryFiltrationDialog.dismiss();
        }
    }

    @Override
    public boolean isLoadingHideContent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // After the back navigation, the selected account is cleared both through the presenter
        // and on the logged-user model, the reverse of onAccountClick.
        super.onBackPressed();
        overviewPresenter.deleteSelectedAccount();
        SMBApplication.getInstance().getLoggedUserModel().setSelectedLinkedAccount(null);
    }
}
