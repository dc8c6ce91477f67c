/*
 * Holds the list of BillLinkedAccount entries read from the key linkedAccounts.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class PostPaidAccountModel  {
    private ArrayList<BillLinkedAccount> linkedAccounts;


    public ArrayList<BillLinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

}
