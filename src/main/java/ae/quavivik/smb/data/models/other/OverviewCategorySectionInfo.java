/*
 * Holds one category's summary for an overview: a product name, a color, a total amount and an
 * account count. Name and color are fixed at construction, while the total and the count can be
 * replaced afterwards.
 */
package ae.quavivik.smb.data.models.other;

public class OverviewCategorySectionInfo {
    private String productName;
    private String color;
    private double totalAmount;
    private int categoryAccountsCount;

    public OverviewCategorySectionInfo(String productName, String color, double totalAmount, int categoryAccountsCount) {
        this.productName = productName;
        this.color = color;
        this.totalAmount = totalAmount;
        this.categoryAccountsCount = categoryAccountsCount;
    }

    public String getProductName() {
        return productName;
    }

    public String getColor() {
        return color;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Replaces the total rather than adding to it, so a caller building a running sum must read
     * the old value, add to it, and set the result.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCategoryAccountsCount() {
        return categoryAccountsCount;
    }

    public void setCategoryAccountsCount(int categoryAccountsCount) {
        this.categoryAccountsCount = categoryAccountsCount;
    }
}
