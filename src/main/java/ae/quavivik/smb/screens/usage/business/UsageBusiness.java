/*
 * Builds request models for the usage screens and returns the repository's Observables, reworking
 * some responses before they reach the caller. Each request starts from getBaseRequestModel and is
 * filled with an account number and type. Several methods take the account from
 * getSelectedAccount. When that account is null or has no number, they emit one empty response
 * through Observable.just and make no repository call. Where a response carries StatModel lists,
 * calculateStates runs on every entry inside map, so subscribers get the same response object
 * after that step.
 */
package ae.quavivik.smb.screens.usage.business;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountType;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.other.UsageTabsWithData;
import ae.quavivik.smb.data.models.remote.requests.AllUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.BAIBAccountUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.GeneralRequestModel;
import ae.quavivik.smb.data.models.remote.requests.OutOfBundleRequestModel;
import ae.quavivik.smb.data.models.remote.requests.TopCalledRequestModel;
import ae.quavivik.smb.data.models.remote.requests.UsageGraphRequestModel;
import ae.quavivik.smb.data.models.remote.responses.AllUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BAIBAccountResponse;
import ae.quavivik.smb.data.models.remote.responses.FixedUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleResponseModel;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.data.models.remote.responses.TopCalledResponseModel;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Intended to contain Business part of the usage screens
 */

public class UsageBusiness extends UsageBaseBusiness {

    /**
     * Stores the repository in the inherited mSmbRepository field, which every request method
     * below uses; DaggerBQSUsageComponent rejects a null repository before calling this.
     */
    public UsageBusiness(SMBRepository smbRepository) {
        this.mSmbRepository = smbRepository;
    }

    /**
     * Sends the literal account type "Mobile" and passes categoryType through unchanged.
     * getFixedTopCalled uses the same repository call but sends "Fixed" and leaves the category
     * unset.
     */
    public Observable<TopCalledResponseModel> getTopCalled(String accountNumber, int categoryType) {
        TopCalledRequestModel model = new TopCalledRequestModel(getBaseRequestModel());
        model.setmAccountNumber(accountNumber);
        model.setAccountType("Mobile");
        model.setCategoryType(categoryType);
        return mSmbRepository.getTopCalled(model);
    }

    public Observable<TopCalledResponseModel> getFixedTopCalled(String accountNumber) {
        TopCalledRequestModel model = new TopCalledRequestModel(getBaseRequestModel());
        model.setmAccountNumber(accountNumber);
        model.setAccountType("Fixed");

        return mSmbRepository.getTopCalled(model);
    }

    /**
     * Uses the selected account, not one from the caller. The map stamps usgaeType onto the
     * response so that graphs of different types can be told apart; for example, a call with 2
     * yields a response whose type is 2.
     */
    public Observable<UsageGraphResponseModel> getMobileUsageGraph(int usgaeType) {
        LinkedAccount mLinkedAccount = getSelectedAccount();
        if (mLinkedAccount != null && mLinkedAccount.getAccountNumber() != null) {
            UsageGraphRequestModel model = new UsageGraphRequestModel(getBaseRequestModel());
            model.setmUsageType(usgaeType);
            model.setAccountType("Mobile");
            model.setmAccountNumber(mLinkedAccount.getAccountNumber());
            return mSmbRepository.getGraphData(model).map(usageGraphResponseModel -> {
                usageGraphResponseModel.setType(usgaeType);
                return usageGraphResponseModel;
            });
        }
        // With no usable selected account, this emits one default-constructed model and completes,
        // so subscribers still get onNext. That model's type is never set.
        return Observable.just(new UsageGraphResponseModel());
    }

    /**
     * Always requests, and stamps the response with, UsageTypeEnum.CALLS. It uses the caller's
     * account number with no selected-account check.
     */
    public Observable<UsageGraphResponseModel> getFixedUsageGraph(String accountNumber) {
        UsageGraphRequestModel model = new UsageGraphRequestModel(getBaseRequestModel());
        model.setAccountType("Fixed");
        model.setmUsageType(UsageTypeEnum.CALLS.getValue());
        model.setmAccountNumber(accountNumber);
        return mSmbRepository.getGraphData(model).map(usageGraphResponseModel -> {
            usageGraphResponseModel.setType(UsageTypeEnum.CALLS.getValue());
            return usageGraphResponseModel;
        });
    }


    public Observable<BAIBAccountResponse> getBAIBAccounts() {
        GeneralRequestModel model = new GeneralRequestModel(getBaseRequestModel());
        // Reads the account number straight from the logged-in user in SMBApplication, not through
        // getSelectedAccount, and has no empty-response branch.
        model.setmAccountNumber(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber());
        return mSmbRepository.getBAIBAccounts(model);
    }

    public Observable<AllUsageResponseModel> getAllUsage() {
        LinkedAccount mLinkedAccount = getSelectedAccount();
        if (mLinkedAccount != null && mLinkedAccount.getAccountNumber() != null) {
            AllUsageRequestModel allUsageBiubRequestModel = new AllUsageRequestModel(getBaseRequestModel());
            // The account type comes from the selected account itself, unlike the methods that
            // hard-code a mobile or fixed type.
            allUsageBiubRequestModel.setmAccountType(mLinkedAccount.getAccountType());
            allUsageBiubRequestModel.setmAccountNumber(mLinkedAccount.getAccountNumber());
            return mSmbRepository.getAllUsage(allUsageBiubRequestModel).map(allUsageResponseModel -> {
                // The calls, SMS and data lists are each handled on their own. A null list is left
                // as it is, and an empty one passes through its loop unchanged.
                if (allUsageResponseModel.getCallsStats() != null) {
                    for (StatModel statModel : allUsageResponseModel.getCallsStats()) {
                        calculateStates(statModel);
                    }
                    allUsageResponseModel.setCallsStats(allUsageResponseModel.getCallsStats());
                }
                if (allUsageResponseModel.getSmsstats() != null) {
                    for (StatModel statModel : allUsageResponseModel.getSmsstats()) {
                        calculateStates(statModel);
                    }
                    allUsageResponseModel.setSmsstats(allUsageResponseModel.getSmsstats());
                }
                if (allUsageResponseModel.getmDataStats() != null) {
                    for (StatModel statModel : allUsageResponseModel.getmDataStats()) {
                        calculateStates(statModel);
                    }
                    allUsageResponseModel.setStats(allUsageResponseModel.getmDataStats());
                }
                return allUsageResponseModel;
            });
        }
        return Observable.just(new AllUsageResponseModel());
    }

    /**
     * Builds the tabs in the order DATA, CALLS, MESSAGES. A new object and list are created on
     * each call, so one caller's changes don't reach another.
     */
    public UsageTabsWithData initTabsData() {
        UsageTabsWithData mTabsData = new UsageTabsWithData();
        mTabsData.setmTabsEnums(new ArrayList<>());
        mTabsData.getmTabsEnums().add(UsageTypeEnum.DATA);
        mTabsData.getmTabsEnums().add(UsageTypeEnum.CALLS);
        mTabsData.getmTabsEnums().add(UsageTypeEnum.MESSAGES);
        return mTabsData;
    }

    /**
     * Always sends AccountType.MOBILE's value, whatever the selected account's own type. With no
     * usable selected account it emits a default OutOfBundleResponseModel.
     */
    public Observable<OutOfBundleResponseModel> getOutOfBundle() {
        LinkedAccount mLinkedAccount = getSelectedAccount();
        if (mLinkedAccount != null && mLinkedAccount.getAccountNumber() != null) {
            OutOfBundleRequestModel model = new OutOfBundleRequestModel(getBaseRequestModel());
            model.setmAccountNumber(mLinkedAccount.getAccountNumber());
            model.setmAccountType(AccountType.MOBILE.getValue());
            return mSmbRepository.getOutOfBundle(model);
        }
        return Observable.just(new OutOfBundleResponseModel());
    }

    /**
     * Takes the account number from the caller and has no empty fallback. calculateStates runs
     * only when the stats list is non-null and non-empty.
     */
    public Observable<FixedUsageResponseModel> getFixedUsage(String accountNumber) {
        GeneralRequestModel model = new GeneralRequestModel(getBaseRequestModel());
        model.setmAccountNumber(accountNumber);
        return mSmbRepository.getFixedUsage(model).map(fixedUsageResponseModel -> {
            if (fixedUsageResponseModel.getStats() != null && !fixedUsageResponseModel.getStats().isEmpty()) {
                for (StatModel statModel : fixedUsageResponseModel.getStats()) {
                    calculateStates(statModel);
                }
            }
            return fixedUsageResponseModel;
        });
    }

    /**
     * accountNumber is the child account being queried, and the selected account is sent as the
     * super account with its pooled flag. For example, selected account A with child B gives a
     * request for B marked as a child of A.
     */
    public Observable<HomeUsageResponseModel> getBAIBAccountUsageData(String accountNumber) {
        LinkedAccount mLinkedAccount = getSelectedAccount();
        if (mLinkedAccount != null && mLinkedAccount.getAccountNumber() != null) {
            BAIBAccountUsageRequestModel model = new BAIBAccountUsageRequestModel(getBaseRequestModel());
            model.setmAccountNumber(accountNumber);
            model.setmBIABChild(true);
            model.setPooled(mLinkedAccount.isPooled());
            model.setmBIABSuperAccountNo(mLinkedAccount.getAccountNumber());
            return mSmbRepository.getRestAccountsHomeUsage(model).map(homeUsageResponseModel -> {
                if (homeUsageResponseModel.getStats() != null && !homeUsageResponseModel.getStats().isEmpty()) {
                    for (StatModel statModel : homeUsageResponseModel.getStats()) {
                        // Pooling is read from the response, not the request. If the response is
                        // not pooled, each stat is flagged individual before calculateStates runs,
                        // so that step sees the flag. A pooled response leaves the flags as they
                        // arrived.
                        if (!homeUsageResponseModel.isPooled()) {
                            statModel.setIndividual(true);
                        }
                        calculateStates(statModel);
                    }
                }
                return homeUsageResponseModel;
            });
        }
        return Observable.just(new HomeUsageResponseModel());
    }
}
