/*
 * Supplies the home screen with its tab list and usage data for the linked account currently
 * selected on the application-wide logged-in user. getHomeData chooses a request shape by account
 * type, calls the repository, and in a map step drops stats that lack a font or background color
 * before passing each remaining stat to the inherited calculateStates. For BQS and BAIB accounts
 * it also copies the response's pooled flag onto that linked account. For a non-pooled BAIB
 * account it marks stats individual, which HomeCirclerProgressFragment checks to draw a full ring.
 * With no selected account, or an account of another type, it emits one empty response.
 */
package ae.quavivik.smb.screens.home.logic.business;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountStatusType;
import ae.quavivik.smb.app.business.enumuration.AccountType;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.BAIBAccountUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.HomeMobileUsageRequestModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.screens.usage.business.UsageBaseBusiness;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeBusiness extends UsageBaseBusiness {

    protected Gson gson;

    /**
     * DaggerHomeComponent uses this constructor, so each injection gets its own repository
     * reference and a new Gson.
     */
    public HomeBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
        gson = new Gson();
    }
    /**
     * Leaves the repository and Gson null, so only getCurrentTabs and the empty-response path of
     * getHomeData work on such an instance.
     */
    public HomeBusiness(){

    }
    /**
     * Expects a selected linked account with a non-null status code. An ACTIVE status gives
     * [USAGE, SUBSCRIPTION, BILLING], and any other status gives just [BILLING], so BILLING is
     * last in both cases.
     */
    public ArrayList<HomeTabsEnum> getCurrentTabs(){
        ArrayList<HomeTabsEnum> homeTabEnum = new ArrayList<>();
        if(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountStatusCode()
                .equals(AccountStatusType.ACTIVE.getValue())){
            homeTabEnum.add(HomeTabsEnum.USAGE);
            homeTabEnum.add(HomeTabsEnum.SUBSCRIPTION);
            homeTabEnum.add(HomeTabsEnum.BILLING);
        }
        else {
            homeTabEnum.add(HomeTabsEnum.BILLING);
        }

        return homeTabEnum;
    }

    public Observable<HomeUsageResponseModel> getHomeData(){
        // Captured once, so the lambdas below keep working on this account even if the selection
        // changes before the response arrives.
        LinkedAccount linkedAccount = SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount();
        if (linkedAccount != null) {
            if (linkedAccount.getAccountType() == AccountType.MOBILE.getValue()){
                // Starts from the shared base request so common fields are filled before the
                // account-specific ones are added.
                HomeMobileUsageRequestModel homeMobileUsageRequestModel = new HomeMobileUsageRequestModel(getBaseRequestModel());
                homeMobileUsageRequestModel.setAccountNumber(linkedAccount.getAccountNumber());
                homeMobileUsageRequestModel.setAccountType(1);

                // The filtering below runs lazily, once for each response the repository emits,
                // and edits that response's stat list in place.
                return mSmbRepository.getMobileAccountUsage(homeMobileUsageRequestModel)
                        .map(homeUsageResponseModel -> {
                        // With no stats this returns the response untouched, which is unlike the
                        // BQS/BAIB branch, where the pooled flag is still copied.
                        if(homeUsageResponseModel.getStats() == null || homeUsageResponseModel.getStats().isEmpty())
                            return homeUsageResponseModel;

                            // remove stats without font or background color, no usage details
                            for (Iterator<StatModel> iterator = homeUsageResponseModel.getStats().iterator(); iterator.hasNext(); ) {
                                StatModel statModel = iterator.next();
                                if(statModel.getFontColor() == null || statModel.getBackgroundColor() == null) {
                                    // Removing through the iterator lets entries be dropped during
                                    // the loop without a ConcurrentModificationException.
                                    iterator.remove();
                                    continue;
                                }
                               // Only stats that have both colors reach calculateStates.
                               calculateStates(statModel);

                            }

                            return homeUsageResponseModel;
                        });
            }
            else if(linkedAccount.getAccountType() == AccountType.BQS.getValue()
                    || linkedAccount.getAccountType() == AccountType.BAIB.getValue()){
                // BQS and BAIB share one request type, and the account's own type value is passed
                // through unchanged.
                BAIBAccountUsageRequestModel baibAccountUsageRequestModel = new BAIBAccountUsageRequestModel(getBaseRequestModel());
                baibAccountUsageRequestModel.setmAccountNumber(linkedAccount.getAccountNumber());
                baibAccountUsageRequestModel.setmAccountType(linkedAccount.getAccountType());
                return mSmbRepository.getRestAccountsHomeUsage(baibAccountUsageRequestModel)
                        .map(homeUsageResponseModel -> {
                            if(homeUsageResponseModel.getStats() != null && !homeUsageResponseModel.getStats().isEmpty()) {
                                // remove stats without font or background color, no usage details
                                for (Iterator<StatModel> iterator = homeUsageResponseModel.getStats().iterator(); iterator.hasNext(); ) {
                                    StatModel statModel = iterator.next();
                                    if(statModel.getFontColor() == null || statModel.getBackgroundColor() == null) {
                                        iterator.remove();
                                        continue;
                                    }
                                    // Set before calculateStates so that it sees the flag. For
                                    // example, a non-pooled BAIB response marks every kept stat
                                    // individual, a pooled BAIB response marks none, and BQS stats
                                    // are never marked here.
                                    if(!homeUsageResponseModel.isPooled() && linkedAccount.getAccountType() == AccountType.BAIB.getValue())
                                        statModel.setIndividual(true);
                                    calculateStates(statModel);
                                }
                            }
                            // Runs even when stats are null or empty. It writes to the captured
                            // linkedAccount that was queried, not the account selected now.
                            linkedAccount.setPooled(homeUsageResponseModel.isPooled());
                            return homeUsageResponseModel;
                        });
            }


        }
        // Reached for a null account or any type other than MOBILE, BQS or BAIB. It emits one
        // empty model at once, so subscribers still get a single item.
        return Observable.just(new HomeUsageResponseModel());
    }

    /**
     * Sends only the shared base request through the repository; nothing token-specific is added
     * in this method.
     */
    @Override
    public Observable<BaseResponse> updateFirebaseToken() {
        return mSmbRepository.updateFirebaseToken(getBaseRequestModel());
    }
}
