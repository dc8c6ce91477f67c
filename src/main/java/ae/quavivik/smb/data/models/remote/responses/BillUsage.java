/*
 * One usage category of a bill: a color string, a display order, a title, a total and a list of
 * BillSubUsage sub-entries, all read from JSON.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillUsage {

    /**
     * Read from the key color; its getter and setter keep the m prefix in their names.
     */
    @SerializedName("color")
    private String mColor;
    private int order;
    private String title;
    private double total;
    private ArrayList<BillSubUsage> subUsages;

    public String getmColor() {
        return mColor;
    }

    public void setmColor(String mColor) {
        this.mColor = mColor;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<BillSubUsage> getSubUsages() {
        return subUsages;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setSubUsages(ArrayList<BillSubUsage> subUsages) {
        this.subUsages = subUsages;
    }
}
