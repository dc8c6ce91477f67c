/*
 * Carries a smaller set of overview figures than OverviewDataModel: a total amount, category
 * summaries keyed by string, a count of accounts eligible for payment, and the linked accounts.
 */
package ae.quavivik.smb.data.models.other;

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OverviewFiltrationDataModel extends LoginResponseModel {
    private double totalAmount = 0.0;
    /**
     * Created once and has no setter, so entries are added through the map that
     * getOverviewCategoryTypeInfo returns.
     */
    private HashMap<String, OverviewCategorySectionInfo> overviewCategoryTypeInfo = new HashMap<>();
    private int eligibleAccountForPayCount;
    /**
     * Null until setLinkedAccounts is called.
     */
    private ArrayList<LinkedAccount> linkedAccounts;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public ArrayList<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

    public void setLinkedAccounts(ArrayList<LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public HashMap<String, OverviewCategorySectionInfo> getOverviewCategoryTypeInfo() {
        return overviewCategoryTypeInfo;
    }

    public int getEligibleAccountForPayCount() {
        return eligibleAccountForPayCount;
    }

    public void setEligibleAccountForPayCount(int eligibleAccountForPayCount) {
        this.eligibleAccountForPayCount = eligibleAccountForPayCount;
    }

}
