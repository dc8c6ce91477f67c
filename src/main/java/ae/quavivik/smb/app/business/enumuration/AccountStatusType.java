package ae.quavivik.smb.app.business.enumuration;

/**
 * Account status codes as the server's "accountStatusCode" text.
 */
public enum AccountStatusType {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    SUSPENDED("SUSPENDED"),
    TERMINATED("TERMINATED");

    private String value;

    AccountStatusType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
