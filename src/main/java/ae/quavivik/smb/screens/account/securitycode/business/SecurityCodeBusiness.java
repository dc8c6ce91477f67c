/*
 * Builds the request models for the security-code (OTP) screen and sends them through the
 * repository inherited from LoginBusiness, returning each reply as an RxJava Observable. Each
 * request model is constructed from getBaseRequestModel() and then gets its call-specific fields.
 * Only the individual-login check post-processes the reply, through validateLoginResponse. The
 * other two calls pass the reply on unchanged.
 */
package ae.quavivik.smb.screens.account.securitycode.business;

import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.BaseRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ValidateIndividualLoginOTPRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ValidateUsernameOTPRequestModel;
import ae.quavivik.smb.data.models.remote.responses.ForgetPasswordResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.ValidateOTPResponse;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.utils.SystemUtil;

import io.reactivex.Observable;

public class SecurityCodeBusiness extends LoginBusiness {


    /**
     * Assigns the repository field declared in LoginBusiness; every method here reads it, so it
     * must be set before any call.
     */
    public SecurityCodeBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    public Observable<LoginResponseModel> validateIndividualLoginOTP(String otp, String msisdn) {
        ValidateIndividualLoginOTPRequestModel validateIndividualLoginOTPRequestModel = new ValidateIndividualLoginOTPRequestModel(getBaseRequestModel());
        validateIndividualLoginOTPRequestModel.setOtp(otp);
        // The device id comes from SystemUtil.getUUID on the repository's context and is sent with
        // the otp and msisdn.
        validateIndividualLoginOTPRequestModel.setDeviceId(SystemUtil.getUUID(mSmbRepository.getContext()));
        validateIndividualLoginOTPRequestModel.setMsisdn(msisdn);
        // The reply is mapped through the inherited validateLoginResponse with true and the
        // msisdn, so subscribers receive what that method returns, not the raw response.
        return mSmbRepository.validateIndividualOTP(validateIndividualLoginOTPRequestModel)
                .map(response -> validateLoginResponse(response, true, msisdn));
    }

    public Observable<ForgetPasswordResponseModel> resendUsernameOTP(String userName) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(getBaseRequestModel());
        baseRequestModel.setUserName(userName);
        // Resending reuses the repository's forgetPassword call with only the username set; the
        // map is an identity and leaves the reply as is.
        return mSmbRepository.forgetPassword(baseRequestModel).map(response -> response);
    }

    public Observable<ValidateOTPResponse> validateUsernameOTP(String otp, String atgtransactionId) {
        ValidateUsernameOTPRequestModel validateUsernameOTPRequestModel = new ValidateUsernameOTPRequestModel(getBaseRequestModel());
        validateUsernameOTPRequestModel.setOtp(otp);
        validateUsernameOTPRequestModel.setAtgtransactionId(atgtransactionId);
        // Identity map; errors from the repository Observable reach the subscriber untouched.
        return mSmbRepository.validateUsernameOTP(validateUsernameOTPRequestModel).map(response -> response);
    }
}
