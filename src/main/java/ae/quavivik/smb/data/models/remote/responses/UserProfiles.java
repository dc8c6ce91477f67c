/*
 * Pairs a username with its Contact details, both exposed only through getters.
 */
package ae.quavivik.smb.data.models.remote.responses;

public class UserProfiles {

    private String username;
    private Contact contact;

    public Contact getContact() {
        return contact;
    }

    public String getUsername() {
        return username;
    }

}
