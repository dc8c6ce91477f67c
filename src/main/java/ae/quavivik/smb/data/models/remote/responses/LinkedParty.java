/*
 * One party from the login profile, holding its party id and the list of LinkedAccount entries
 * read from linkedAccounts.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkedParty {

    @SerializedName("linkedAccounts")
    private List<LinkedAccount> mLinkedAccounts;
    @SerializedName("partyId")
    private String mPartyId;

    public List<LinkedAccount> getLinkedAccounts() {
        return mLinkedAccounts;
    }

    public String getPartyId() {
        return mPartyId;
    }
}
