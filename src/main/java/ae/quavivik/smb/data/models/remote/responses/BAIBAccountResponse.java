/*
 * Gson target for a reply that lists account strings under the key accounts.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class BAIBAccountResponse extends BaseResponse {
    ArrayList<String> accounts;

    public ArrayList<String> getAccounts() {
        return accounts;
    }
}
