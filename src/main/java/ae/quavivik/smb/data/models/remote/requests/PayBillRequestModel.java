/*
 * Describes one bill payment on top of the copied base request. It holds the postpaid accounts
 * being paid, each an AccountInfoModel, plus the card token, existing-card flag, login type,
 * organization, payment option, payment type and account category.
 */
package ae.quavivik.smb.data.models.remote.requests;

import java.util.ArrayList;

public class PayBillRequestModel extends BaseRequestModel {


    /**
     * Null until setPostpaidAccounts runs; the list reference is stored as given, so later changes
     * to that list change this request.
     */
    private ArrayList<AccountInfoModel> postpaidAccounts;
    /**
     * A primitive, so it is always serialized, as false unless it is set.
     */
    private boolean existingCard;
    private String accountCategory;
    private String cardToken;
    private String loginType;
    private String organizationId;
    private String paymentOption;
    private String paymentType;

    public PayBillRequestModel(BaseRequestModel requestModel) {
        super(requestModel);

    }

    public void setPostpaidAccounts(ArrayList<AccountInfoModel> postpaidAccounts) {
        this.postpaidAccounts = postpaidAccounts;
    }

    public void setExistingCard(boolean existingCard) {
        this.existingCard = existingCard;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
