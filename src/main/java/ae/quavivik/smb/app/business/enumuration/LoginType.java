package ae.quavivik.smb.app.business.enumuration;

/**
 * The "loginType" sent with the accounts request.
 */
public enum LoginType {
    FULL_ACCESS("FULL_ACCESS"),
    INDIVIDUAL("INDIVIDUAL");

    private String value;

    LoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
