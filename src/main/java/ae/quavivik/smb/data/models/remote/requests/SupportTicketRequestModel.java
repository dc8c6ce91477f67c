/*
 * Carries a support ticket's category, sub-category, comments, contact e-mail and phone, account
 * number and party id on top of BaseRequestModel. Every field is set one at a time and none is
 * checked here, so a field never set stays null.
 */
package ae.quavivik.smb.data.models.remote.requests;

/**
 * Sent as the JSON text of toString in one multipart part, beside the attached file.
 */
public class SupportTicketRequestModel extends BaseRequestModel {

    private String category;
    private String subCategory;
    private String comments;
    private String userEmail;
    private String userPhone;
    private String accountNumber;
    private String partyId;

    public SupportTicketRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Nothing here checks that the sub-category belongs to the category set beside it.
     */
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
