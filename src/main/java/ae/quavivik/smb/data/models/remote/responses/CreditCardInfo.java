package ae.quavivik.smb.data.models.remote.responses;

/**
 * A saved card from the server, or an entry the app adds to the list with only a title and a
 * subtitle.
 */
public class CreditCardInfo {
    private String cardToken;
    private String maskedCardNumber;
    private String title;
    private String subTitle;

    public String getCardToken() {
        return cardToken;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
