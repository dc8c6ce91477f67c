package ae.quavivik.smb.app.business.enumuration;

/**
 * Account types as the server's "accountType" number; a missing value reads as 0 and matches none.
 */
public enum AccountType {
    MOBILE(1),
    BQS(2),
    BAIB(3);

    private int value;

    AccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
