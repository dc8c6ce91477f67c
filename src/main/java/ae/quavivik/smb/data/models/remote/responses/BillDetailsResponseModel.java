/*
 * Gson target for one bill's details: start and end date strings, a total, and a list of BillUsage
 * breakdown entries, with the base code and message inherited.
 */
package ae.quavivik.smb.data.models.remote.responses;

import java.util.ArrayList;

public class BillDetailsResponseModel extends BaseResponse {
    private String endDate;
    private String startDate;
    private double total;
    private ArrayList<BillUsage> usage;
    /**
     * Explicit no-argument constructor that only delegates to BaseResponse, so an instance starts
     * with every field unset.
     */
    public BillDetailsResponseModel() {
        super();
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public ArrayList<BillUsage> getUsage() {
        return usage;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUsage(ArrayList<BillUsage> usage) {
        this.usage = usage;
    }
}
