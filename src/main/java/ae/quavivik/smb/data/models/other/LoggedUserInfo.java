/*
 * Builds a snapshot of the signed-in user's session from the profile the repository holds. When a
 * profile exists, the constructor marks the user as logged in, adds up linked accounts across all
 * linked parties to set the large-count flag, and copies the quick-access flag and the selected
 * account. Setters let other code update the snapshot later. logout returns every field except
 * paymentAmount to its default.
 */
package ae.quavivik.smb.data.models.other;

import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LinkedParty;
import ae.quavivik.smb.data.models.remote.responses.Profile;

public class LoggedUserInfo {
    private LinkedAccount selectedLinkedAccount ;
    private boolean isQuickAccess = false;
    private boolean isAdminHasBigLinkedAccountsCount = false;
    private   double paymentAmount = 0.0;
    private Boolean isUserLoggedIn = false;

    public LoggedUserInfo(SMBRepository smbRepository)
    {
        // Running total of linked accounts across all parties, not a per-party count.
        int counter = 0;
        Profile profile = smbRepository.getUserProfile();
        // With no stored profile every field keeps its default, so isUserLoggedIn stays false and
        // the selected account stays null.
        if (profile != null) {
            isUserLoggedIn = true;
            // Once the running total passes 5 the flag is set and nothing in the loop clears it.
            // For example, parties with 3 and then 4 accounts give totals 3 and 7, so the flag is
            // set on the second party.
            for (LinkedParty linkedParty : profile.getLinkedParties()) {
                counter += linkedParty.getLinkedAccounts().size();
                if (counter > 5)
                    setAdminHasBigLinkedAccountsCount(true);
            }

            setQuickAccess(profile.isQuickAccess());
            setSelectedLinkedAccount(smbRepository.getSelectedAccount());
        }
    }

    public Boolean isUserLoggedIn()
    {
        return isUserLoggedIn;
    }

    public LinkedAccount getSelectedLinkedAccount() {
        return selectedLinkedAccount;
    }

    public void setSelectedLinkedAccount(LinkedAccount selectedLinkedAccount) {
        this.selectedLinkedAccount = selectedLinkedAccount;
    }

    public boolean isQuickAccess() {
        return isQuickAccess;
    }

    public void setQuickAccess(boolean quickAccess) {
        isQuickAccess = quickAccess;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public boolean isAdminHasBigLinkedAccountsCount() {
        return isAdminHasBigLinkedAccountsCount;
    }

    public void setAdminHasBigLinkedAccountsCount(boolean adminHasBigLinkedAccountsCount) {
        isAdminHasBigLinkedAccountsCount = adminHasBigLinkedAccountsCount;
    }

    public void setUserLoggedIn(Boolean userLoggedIn) {
        isUserLoggedIn = userLoggedIn;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * paymentAmount is left as it was.
     */
    public void logout()
    {
        selectedLinkedAccount= null ;
        isAdminHasBigLinkedAccountsCount = false ;
        isQuickAccess = false ;
        isUserLoggedIn = false;
    }
}
