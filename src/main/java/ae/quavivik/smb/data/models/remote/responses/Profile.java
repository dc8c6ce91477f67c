/*
 * User profile carried inside the login reply. It holds a remote access token, an organization id
 * and segment, a UserProfiles object, linked parties each with their own accounts, a separate flat
 * list of linked accounts, and a quick-access flag. Every field except the token has a setter, so
 * code can adjust the profile after it is parsed.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Profile {

    @SerializedName("remoteAccessToken")
    private String mRemoteAccessToken;
    @SerializedName("organizationId")
    private String mOrganizationId;
    @SerializedName("organizationSegment")
    private String mOrganizationSegment;
    private UserProfiles userProfiles;
    /**
     * Starts false, and Gson's reflective fill overwrites it only when the JSON holds an
     * isQuickAccess key.
     */
    private boolean isQuickAccess = false;

    @SerializedName("linkedParties")
    private ArrayList<LinkedParty> mLinkedParties;
    /**
     * Has no annotation, so it is read from the key linkedAccounts, apart from the per-party lists
     * under linkedParties.
     */
    private ArrayList<LinkedAccount> linkedAccounts;

    public ArrayList<LinkedParty> getLinkedParties() {
        return mLinkedParties;
    }

    public void setLinkedParties(ArrayList<LinkedParty> linkedParties) {
        mLinkedParties = linkedParties;
    }

    public String getOrganizationId() {
        return mOrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        mOrganizationId = organizationId;
    }

    public String getOrganizationSegment() {
        return mOrganizationSegment;
    }

    public void setOrganizationSegment(String organizationSegment) {
        mOrganizationSegment = organizationSegment;
    }

    public String getRemoteAccessToken() {
        return mRemoteAccessToken;
    }

    public UserProfiles getUserProfiles() {
        return userProfiles;
    }

    public void setUserProfiles(UserProfiles userProfiles) {
        this.userProfiles = userProfiles;
    }

    public boolean isQuickAccess() {
        return isQuickAccess;
    }

    public ArrayList<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

    public void setLinkedAccounts(ArrayList<LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public void setQuickAccess(boolean quickAccess) {
        isQuickAccess = quickAccess;
    }
}
