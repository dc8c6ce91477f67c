/*
 * Groups the bill history rows for one linked account, read from the key billHistory.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class BillLinkedAccount {

    private ArrayList<BillHistory> billHistory;

    public ArrayList<BillHistory> getBillHistory() {
        return billHistory;
    }

}
