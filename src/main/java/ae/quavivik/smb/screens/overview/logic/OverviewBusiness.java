/*
 * Builds the data for the account overview screen from the user's linked accounts. getAccounts
 * fetches accounts through the repository, validates the response and derives totals, per-product
 * category sums, distinct status codes and an attention count. filterAccounts re-filters the
 * profile's accounts by product name and status and recomputes totals and categories.
 * getSuspendedAccounts picks out non-active accounts with a positive amount, and both list
 * builders share addAccountToCategorizationInfo for category sums.
 */
package ae.quavivik.smb.screens.overview.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountStatusType;
import ae.quavivik.smb.app.business.enumuration.LoginType;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.other.OverviewCategorySectionInfo;
import ae.quavivik.smb.data.models.other.OverviewDataModel;
import ae.quavivik.smb.data.models.other.OverviewFiltrationDataModel;
import ae.quavivik.smb.data.models.remote.requests.OverviewRequestModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.Profile;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OverviewBusiness extends LoginBusiness {

    /**
     * These are running totals for filterAccounts only, filled by addAccount. They must be zero
     * when a filter pass starts, and the reset after each pass keeps them so; the reset comes
     * after the values are copied, so the emitted result is unchanged.
     */
    double totalAmount = 0;
    int eligibleAccountCount = 0;

    protected Gson gson;

    public OverviewBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
        gson = new Gson();
    }

    /**
     * A true flag means no filtering on that dimension. Otherwise an account must have its product
     * name in accountTypeValues or its status code in accountStatusValues. The account list is
     * read when this method is called, because it is the argument to just; the filtering inside
     * map runs on subscription.
     */
    public Observable<OverviewFiltrationDataModel> filterAccounts(boolean allTypes, List<String> accountTypeValues, boolean allStatus, List<String> accountStatusValues) {
        return Observable.just(mSmbRepository.getUserProfile().getLinkedAccounts()).map(linkedAccounts -> {
            OverviewFiltrationDataModel dataModel = new OverviewFiltrationDataModel();
            ArrayList<LinkedAccount> accountList = new ArrayList<>();
            // The four branches cover every combination of the two flags, so exactly one runs. For
            // example, allTypes false with the list [X] and allStatus true keeps the X accounts
            // whatever their status.
            if (allTypes && allStatus) {
                for (LinkedAccount linkedAccount : linkedAccounts) {
                    addAccount(linkedAccount, accountList, dataModel.getOverviewCategoryTypeInfo());
                }
            } else if (!allTypes && allStatus) {
                for (LinkedAccount linkedAccount : linkedAccounts) {
                    if (accountTypeValues.contains(linkedAccount.getProductName()))
                        addAccount(linkedAccount, accountList, dataModel.getOverviewCategoryTypeInfo());
                }
            } else if (!allTypes && !allStatus) {
                for (LinkedAccount linkedAccount : linkedAccounts) {
                    if (accountTypeValues.contains(linkedAccount.getProductName()) && accountStatusValues.contains(linkedAccount.getAccountStatusCode()))
                        addAccount(linkedAccount, accountList, dataModel.getOverviewCategoryTypeInfo());
                }
            } else if (allTypes && !allStatus) {
                for (LinkedAccount linkedAccount : linkedAccounts) {
                    if (accountStatusValues.contains(linkedAccount.getAccountStatusCode()))
                        addAccount(linkedAccount, accountList, dataModel.getOverviewCategoryTypeInfo());
                }
            }
            // Kept accounts with amounts 100, 0 and 50 give a total of 150 and an eligible count
            // of 2.
            dataModel.setLinkedAccounts(accountList);
            dataModel.setTotalAmount(totalAmount);
            dataModel.setEligibleAccountForPayCount(eligibleAccountCount);
            // Reset counters
            totalAmount = 0;
            eligibleAccountCount = 0;
            return dataModel;
        });
    }

    /**
     * Keeps the account and adds it to its product category. It counts toward the payable total
     * only when its amount is above zero, while a zero or negative amount still goes into the
     * category sum.
     */
    private void addAccount(LinkedAccount linkedAccount, ArrayList<LinkedAccount> accountList,
                            HashMap<String, OverviewCategorySectionInfo> overviewCategoryTypeInfo) {
        accountList.add(linkedAccount);
        addAccountToCategorizationInfo(linkedAccount, overviewCategoryTypeInfo);
        if (linkedAccount.getAmount() > 0) {
            totalAmount += linkedAccount.getAmount();
            eligibleAccountCount++;
        }
    }

    /**
     * Reads the profile from the JSON stored under the Current_user key, parsing it when this
     * method is called. It keeps accounts whose status code differs from the ACTIVE value and
     * whose amount is above zero, which is the same rule as the attention count in getAccounts.
     */
    public Observable<ArrayList<LinkedAccount>> getSuspendedAccounts() {
        return Observable.just(gson.fromJson(mSmbRepository.getString("Current_user"), Profile.class).getLinkedAccounts())
                .map(linkedAccounts -> {
                    ArrayList<LinkedAccount> suspendedAccountList = new ArrayList<>();
                    for (LinkedAccount linkedAccount : linkedAccounts) {
                        if (!linkedAccount.getAccountStatusCode().equals(AccountStatusType.ACTIVE.getValue()) && linkedAccount.getAmount() > 0) {
                            suspendedAccountList.add(linkedAccount);
                        }
                    }
                    return suspendedAccountList;
                });
    }

    /**
     * Quick-access sessions send the individual login type with the profile's username, and other
     * sessions send the full-access type. The same quick-access flag and the request's user name
     * go to validateLoginResponse.
     */
    public Observable<OverviewDataModel> getAccounts() {
        OverviewRequestModel overviewRequestModel = new OverviewRequestModel(getBaseRequestModel());
        if (SMBApplication.getInstance().getLoggedUserModel().isQuickAccess()) {
            overviewRequestModel.setLoginType(LoginType.INDIVIDUAL.getValue());
            overviewRequestModel.setIndividualUserName(getUserProfile().getUserProfiles().getUsername());
        } else {
            overviewRequestModel.setLoginType(LoginType.FULL_ACCESS.getValue());
        }
        return mSmbRepository.getOverviewAccount(overviewRequestModel).map(response -> {
            LoginResponseModel loginResponse = validateLoginResponse(response, SMBApplication.getInstance().getLoggedUserModel().isQuickAccess(), overviewRequestModel.getUserName());
            OverviewDataModel dataModel = new OverviewDataModel();
            dataModel.setResponseCode(loginResponse.getResponseCode());
            dataModel.setResponseMsg(loginResponse.getResponseMsg());
            dataModel.setLinkedAccounts(loginResponse.getProfile().getLinkedAccounts());
            dataModel.setLastUpdateTime(loginResponse.getLastUpdatedDescription());
            // These locals shadow the instance fields, so this path leaves the filterAccounts
            // counters untouched.
            double totalAmount = 0;
            int eligibleAccountCount = 0;
            for (LinkedAccount linkedAccount : dataModel.getLinkedAccounts()) {
                if (linkedAccount.getAmount() > 0) {
                    eligibleAccountCount++;
                    totalAmount += linkedAccount.getAmount();
                }
                addAccountToCategorizationInfo(linkedAccount, dataModel.getOverviewCategoryTypeInfo());
                // Collects each distinct status code once, in the order first seen: codes S1, S2,
                // S1 give [S1, S2]. The presenter uses this list for the status filter options.
                if (!dataModel.getAccountStatusList().contains(linkedAccount.getAccountStatusCode())) {
                    dataModel.getAccountStatusList().add(linkedAccount.getAccountStatusCode());
                }
                // Counts accounts that are not active and have an amount above zero.
                if (!linkedAccount.getAccountStatusCode().equals(AccountStatusType.ACTIVE.getValue()) && linkedAccount.getAmount() > 0) {
                    dataModel.setAttentionAccountsCounts(dataModel.getAttentionAccountsCounts() + 1);
                }
            }
            dataModel.setTotalAmount(totalAmount);
            dataModel.setEligibleAccountForPayCount(eligibleAccountCount);
            return dataModel;
        });
    }

    /**
     * Keeps one entry per product name with the summed amount and the account count. A new name
     * creates an entry with count 1, and a known name adds to it, so amounts 30 and 20 under one
     * product give 50 and 2. A null name is never inserted, so that lookup finds nothing.
     */
    private void addAccountToCategorizationInfo(LinkedAccount linkedAccount, HashMap<String, OverviewCategorySectionInfo> overviewCategoryTypeInfo
    ) {
        if (linkedAccount.getProductName() != null && !overviewCategoryTypeInfo.containsKey(linkedAccount.getProductName())) {
            overviewCategoryTypeInfo.put(linkedAccount.getProductName(), new OverviewCategorySectionInfo(linkedAccount.getProductName(), linkedAccount.getProductColor(), linkedAccount.getAmount(), 1));
        } else {
            OverviewCategorySectionInfo categorySectionInfo = overviewCategoryTypeInfo.get(linkedAccount.getProductName());
            // Accounts without a product name have no category entry
            if (categorySectionInfo != null) {
                categorySectionInfo.setTotalAmount(categorySectionInfo.getTotalAmount() + linkedAccount.getAmount());
                categorySectionInfo.setCategoryAccountsCount(categorySectionInfo.getCategoryAccountsCount() + 1);
            }
        }
    }
}
