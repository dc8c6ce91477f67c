/*
 * One step in an order's status track: a title, an end date, an estimated closure date, and int
 * type and status codes.
 */
package ae.quavivik.smb.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

public class OrderStatus {
    private String title;
    private String endDate;
    /**
     * Read from estimatedClosureDate and exposed as getEcd.
     */
    @SerializedName("estimatedClosureDate")
    private String ecd;
    private int type;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEcd() {
        return ecd;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
