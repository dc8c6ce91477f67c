/*
 * One bill history row, read from JSON by field name: a date string, with the total and remaining
 * amounts as floats.
 */
package ae.quavivik.smb.data.models.remote.responses;

public class BillHistory {
    private String date;
    private float remainingAmount;
    private float totalAmount;

    public String getDate() {
        return date;
    }

    public float getRemainingAmount() {
        return remainingAmount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }


}
