/*
 * Holds one plan or add-on entry, read from JSON by field name: its titles, price, contract start
 * text, group, instance count and plan id. It is Serializable so it can be passed whole, and group
 * is the only field with a setter.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.io.Serializable;

public class AddonItem implements Serializable {
    private String subTitle;
    /**
     * Stored as a float, so a price keeps only about seven significant digits.
     */
    private float price;
    private boolean clickable;
    private String title;
    private String contractStartDate;
    private String group;
    private int instances;
    private String planId;

    public String getSubTitle() {
        return subTitle;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public int getInstances() {
        return instances;
    }

    public String getPlanId() {
        return planId;
    }

    @Override
    public String toString() {
        return
                "AddonsItem{" +
                        "subTitle = '" + subTitle + '\'' +
                        ",price = '" + price + '\'' +
                        ",clickable = '" + clickable + '\'' +
                        ",title = '" + title + '\'' +
                        "}";
    }
}
