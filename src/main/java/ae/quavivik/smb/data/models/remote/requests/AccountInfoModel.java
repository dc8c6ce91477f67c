/*
 * Pairs an amount with an account number and id, and serves as one entry of PayBillRequestModel's
 * account list; values are set only through the constructor.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class AccountInfoModel {
    private double amount;
    private String accountNumber;
    private String accountId;

    public AccountInfoModel(double amount, String accountNumber, String accountId) {
        this.amount = amount;
        this.accountNumber = accountNumber;
        this.accountId = accountId;
    }
}
