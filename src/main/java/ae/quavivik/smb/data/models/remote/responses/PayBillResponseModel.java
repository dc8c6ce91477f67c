/*
 * Gson target for a bill-payment reply: a payment page URL, a transaction id and an int accounts
 * count, read by their field names, with a setter for the count.
 */
package ae.quavivik.smb.data.models.remote.responses;

public class PayBillResponseModel extends BaseResponse {

    private String  paymentPageURL;
    private String  transactionId;
    private int aaccountsCount;
    public PayBillResponseModel() {
        super();
    }

    public String getPaymentPageURL() {
        return paymentPageURL;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getAaccountsCount() {
        return aaccountsCount;
    }

    public void setAaccountsCount(int aaccountsCount) {
        this.aaccountsCount = aaccountsCount;
    }


}
