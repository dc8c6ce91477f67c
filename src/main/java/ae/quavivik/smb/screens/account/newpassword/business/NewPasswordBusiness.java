/*
 * Builds password-change requests for the repository and rates or checks candidate passwords
 * locally. changePassword wraps the shared base request data, the md5 value of the new password
 * and a transaction id, then returns the repository's Observable. getPasswordStrength and
 * isPasswordValid share no state with it.
 */
package ae.quavivik.smb.screens.account.newpassword.business;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.ChangePasswordRequestModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.utils.EncryptionUtil;

import io.reactivex.Observable;

public class NewPasswordBusiness extends SMBBaseBusiness {

    /**
     * Accepts only ASCII letters and digits and needs at least one of each: "abc12345" matches,
     * while "12345678" and "abc_1234" do not.
     */
    String PASSWORD_REGEX = "^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$";

    public NewPasswordBusiness(SMBRepository smbRepository) {
        this.mSmbRepository = smbRepository;
    }

    /**
     * The raw password is never put into the model; only the EncryptionUtil.md5 result is set on
     * it.
     */
    public Observable<BaseResponse> changePassword(String newPassword, String atgTransactionID) {
        ChangePasswordRequestModel model = new ChangePasswordRequestModel(getBaseRequestModel());
        model.setNewPassword(EncryptionUtil.md5(newPassword));
        model.setAtgtransactionId(atgTransactionID);

        return mSmbRepository.changePassword(model)
                .map(response -> response);
    }

    /**
     * Strength depends only on length: 7 characters gives WEAK, 8 to 10 gives MEDIUM, and 11 or
     * more gives STRONG. A null password throws NullPointerException.
     */
    public PasswordStrength getPasswordStrength(String password) {

        if (password.length() < 8)
            return PasswordStrength.WEAK;
        else if (password.length() >= 8 && password.length() <= 10)
            return PasswordStrength.MEDIUM;
        else if (password.length() > 10)
            return PasswordStrength.STRONG;
        else {
            return PasswordStrength.WEAK;
        }

    }

    /**
     * String.matches needs the whole password to match the regex, not just a part of it.
     */
    public boolean isPasswordValid(String password, String regex) {
        return password.matches(regex);
    }

    public enum PasswordStrength {
        STRONG, MEDIUM, WEAK
    }
}
