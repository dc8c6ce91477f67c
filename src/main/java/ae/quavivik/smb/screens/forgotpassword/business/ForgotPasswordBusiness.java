/*
 * Builds the two account-recovery requests and passes them to the shared repository, returning the
 * repository's Observable to the caller. Each request starts as a copy built from the parent's
 * base request model. Only the one field the user typed is then set on it: the account email or
 * the user name.
 */
package ae.quavivik.smb.screens.forgotpassword.business;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.remote.requests.BaseRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ForgetUserNameRequestModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.ForgetPasswordResponseModel;

import io.reactivex.Observable;

public class ForgotPasswordBusiness extends SMBBaseBusiness {


    /**
     * Stores the repository in the field inherited from the base business class; both request
     * methods call through it, so a null here fails on first use.
     */
    public ForgotPasswordBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    public Observable<BaseResponse> forgetUsername(String emailAddress) {
        ForgetUserNameRequestModel forgetUserNameRequestModel = new ForgetUserNameRequestModel(getBaseRequestModel());
        forgetUserNameRequestModel.setAccountEmail(emailAddress);

        // The identity map passes each response through unchanged, so subscribers get exactly what
        // the repository emits.
        return mSmbRepository.forgetUserName(forgetUserNameRequestModel)
                .map(baseResponse -> baseResponse);

    }


    public Observable<ForgetPasswordResponseModel> forgetPassword(String userName) {

        BaseRequestModel forgetPasswordRequestModel = new BaseRequestModel(getBaseRequestModel());
        forgetPasswordRequestModel.setUserName(userName);

        return mSmbRepository.forgetPassword(forgetPasswordRequestModel)
                .map(baseResponse -> baseResponse);

    }

}
