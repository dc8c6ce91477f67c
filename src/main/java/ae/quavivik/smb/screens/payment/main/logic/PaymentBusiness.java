/*
 * Builds the postpaid bill-payment request and the last-used-card request from the base request
 * model and the logged-in user's state, then hands each to the repository as an Observable.
 * payBill chooses which accounts are paid and whether a saved card token is used. After the call
 * it stamps the response with the number of accounts sent, so the caller can read that back. Both
 * methods read the logged user from the application singleton, so a user must be logged in before
 * either is called.
 */
package ae.quavivik.smb.screens.payment.main.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.AccountInfoModel;
import ae.quavivik.smb.data.models.remote.requests.LastCreditRequest;
import ae.quavivik.smb.data.models.remote.requests.PayBillRequestModel;
import ae.quavivik.smb.data.models.remote.responses.LastCreditResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.PayBillResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class PaymentBusiness extends SMBBaseBusiness {

    /**
     * The repository field is inherited from the base business, and every call here goes through
     * it.
     */
    public PaymentBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    /**
     * amount is read only when pay_all is false; with pay_all each linked account pays its own
     * amount. For example, accounts owing 50, 0 and 20 give two entries, 50 and 20, and the
     * response count becomes 2.
     */
    public Observable<PayBillResponseModel> payBill(double amount, String creditCardId,boolean pay_all, ArrayList<LinkedAccount> accounts) {
        PayBillRequestModel requestModel = new PayBillRequestModel(getBaseRequestModel());
        ArrayList<AccountInfoModel> accountInfos = new ArrayList<>();
        if(pay_all){
            for(LinkedAccount account : accounts){
                // Accounts with a zero or negative amount are skipped, so pay_all over accounts
                // that owe nothing sends an empty list.
                if(account.getAmount() > 0){
                    accountInfos.add(new AccountInfoModel(account.getAmount()  , account.getAccountNumber(),account.getAccountId()));
                }
            }
        }else {
            // A single payment goes against the account currently selected on the logged user, not
            // against any entry of accounts.
            accountInfos.add(new AccountInfoModel(amount  ,
                    SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount()
                            .getAccountNumber() , SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount()
                    .getAccountId()));
        }
        requestModel.setPostpaidAccounts(accountInfos);
        requestModel.setPaymentOption("1");
        requestModel.setPaymentType("2");
        // Quick access maps to login type "1" and any other login to "2"; getCredit uses the same
        // mapping.
        if (SMBApplication.getInstance().getLoggedUserModel().isQuickAccess())
            requestModel.setLoginType(String.valueOf(1));
        else
            requestModel.setLoginType(String.valueOf(2));
        // A null card id means no saved card is used, so no token is set.
        if (creditCardId != null) {
            requestModel.setExistingCard(true);
            requestModel.setCardToken(creditCardId);
        }else {
            requestModel.setExistingCard(false);
        }
        requestModel.setAccountCategory("Postpaid");
        requestModel.setOrganizationId(getUserProfile().getOrganizationId());
        // The lambda captures accountInfos, which is fully filled above before the response
        // arrives and its size is read.
        return mSmbRepository.payBill(requestModel).map(model -> {
            model.setAaccountsCount(accountInfos.size());
            return model;
        });
    }

    public Observable<LastCreditResponse> getCredit(){
        LastCreditRequest request = new LastCreditRequest(getBaseRequestModel());
        if (SMBApplication.getInstance().getLoggedUserModel().isQuickAccess())
            request.setLoginType("1");
        else
            request.setLoginType("2");
        return mSmbRepository.getLastUsedCredit(request);
    }
}
