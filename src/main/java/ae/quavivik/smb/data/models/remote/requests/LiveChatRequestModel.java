/*
 * Collects a live chat request's e-mail, question, category, party id and account number on top of
 * BaseRequestModel. Each field has a setter and no getter, none is checked here, and any field
 * whose setter is never called stays null.
 */
package ae.quavivik.smb.data.models.remote.requests;

public class LiveChatRequestModel extends BaseRequestModel {

    private String userEmail;
    private String question;
    private String category;
    private String partyId;
    private String accountNumber;

    public LiveChatRequestModel(BaseRequestModel requestModel) {
        super(requestModel);
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
