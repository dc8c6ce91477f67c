package ae.quavivik.smb.data.models.remote.responses;

/**
 * Answer to a valid user-name code: the pattern a new password must match.
 */
public class ValidateOTPResponse extends BaseResponse {
    private String regex;

    public String getRegex() {
        return regex;
    }
}
