package ae.quavivik.smb.data.models.remote.responses;

/**
 * A number an order item applies to, with that number's order status.
 */
public class OrderAccount {
    private String mobileNumber;
    private String status;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getStatus() {
        return status;
    }
}
