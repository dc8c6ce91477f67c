/*
 * Saved-card reply: the JSON key cards fills a list of CreditCardInfo, which is read and replaced
 * through the CreditCardInfos accessors.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class LastCreditResponse extends BaseResponse {
    private ArrayList<CreditCardInfo> cards;

    public ArrayList<CreditCardInfo> getCreditCardInfos() {
        return cards;
    }

    public void setCreditCardInfos(ArrayList<CreditCardInfo> cards) {
        this.cards = cards;
    }
}
