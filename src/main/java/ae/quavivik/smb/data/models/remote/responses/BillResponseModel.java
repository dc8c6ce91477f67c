/*
 * Gson target for the bills reply, wrapping one PostPaidAccountModel read from postPaidAccounts.
 */
package ae.quavivik.smb.data.models.remote.responses;

public class BillResponseModel extends BaseResponse {
    private PostPaidAccountModel postPaidAccounts;

    public PostPaidAccountModel getPostPaidAccounts() {
        return postPaidAccounts;
    }
}
