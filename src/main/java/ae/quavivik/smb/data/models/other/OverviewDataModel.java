/*
 * Extends LoginResponseModel with computed overview figures: a total amount, category summaries
 * keyed by string, an account status list, counts of accounts eligible for payment and needing
 * attention, a last-update time, and the linked accounts. The map and the status list are created
 * once and have no setters. Callers therefore fill them in place through the objects their getters
 * return.
 */
package ae.quavivik.smb.data.models.other;

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OverviewDataModel extends LoginResponseModel {
    private double totalAmount = 0.0;
    private HashMap<String, OverviewCategorySectionInfo> overviewCategoryTypeInfo = new HashMap<>();
    private ArrayList<String> accountStatusList = new ArrayList<>();
    /**
     * Has no initializer, so it starts at 0, the same as the attention count.
     */
    private int eligibleAccountForPayCount;
    private int attentionAccountsCounts = 0;
    private String lastUpdateTime;
    /**
     * Package-private and starts as null. getLinkedAccounts returns null until setLinkedAccounts
     * is called.
     */
    ArrayList<LinkedAccount> linkedAccounts;


    public ArrayList<String> getAccountStatusList() {

        return accountStatusList;
    }

    public int getAttentionAccountsCounts() {
        return attentionAccountsCounts;
    }

    public void setAttentionAccountsCounts(int attentionAccountsCounts) {
        this.attentionAccountsCounts = attentionAccountsCounts;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public HashMap<String, OverviewCategorySectionInfo> getOverviewCategoryTypeInfo() {
        return overviewCategoryTypeInfo;
    }


    public ArrayList<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

    public void setLinkedAccounts(ArrayList<LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public int getEligibleAccountForPayCount() {
        return eligibleAccountForPayCount;
    }

    public void setEligibleAccountForPayCount(int eligibleAccountForPayCount) {
        this.eligibleAccountForPayCount = eligibleAccountForPayCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
