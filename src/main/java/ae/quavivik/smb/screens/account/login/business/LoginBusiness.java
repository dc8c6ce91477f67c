/*
 * Turns login actions into repository requests and normalises the replies before they reach the
 * screens. OTP generation and full login build request models from the shared base request and
 * send them through the inherited mSmbRepository. Login replies then pass through
 * validateLoginResponse, which flattens linked accounts, saves the profile as JSON under
 * "Current_user", updates the base request model and marks the application-wide logged user.
 * loginStartUp reads the profile from getUserProfile and chooses a quick-access or a full startup
 * call. The no-argument constructor leaves the repository unset, so it must be assigned before any
 * request method runs.
 */
package ae.quavivik.smb.screens.account.login.business;

import ae.quavivik.smb.BuildConfig;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.requests.GeneralRequestModel;
import ae.quavivik.smb.data.models.remote.requests.GenerateOTPRequestModel;
import ae.quavivik.smb.data.models.remote.requests.LoginRequestModel;
import ae.quavivik.smb.data.models.remote.requests.LoginStartupRequestModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LinkedParty;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.Profile;
import ae.quavivik.smb.utils.EncryptionUtil;
import ae.quavivik.smb.utils.SystemUtil;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;

public class LoginBusiness extends SMBBaseBusiness {

    public LoginBusiness(SMBRepository mSmbRepository) {
        this.mSmbRepository = mSmbRepository;
    }

    /**
     * Leaves mSmbRepository as the base class sets it. Every request method dereferences it.
     */
    public LoginBusiness() {
    }

    public Observable<BaseResponse> generateOtp(String msisdn) {
        GenerateOTPRequestModel obj = new GenerateOTPRequestModel(getBaseRequestModel());
        obj.setMsisdn(msisdn);
        // The device id is taken from the repository's context, so the OTP request carries both
        // the number and this device's UUID.
        obj.setDeviceId(SystemUtil.getUUID(mSmbRepository.getContext()));
        return mSmbRepository.generateOtp(obj);
    }

    public Observable<LoginResponseModel> login(String username, String password) {
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_FULL_ACCESS_PRESSED);
        //prepare login request
        LoginRequestModel obj = new LoginRequestModel(getBaseRequestModel());
        obj.setUserName(username);
        // Only the MD5 digest of the password is placed in the request. The plain text is not
        // stored in the model.
        obj.setPassword(EncryptionUtil.md5(password));

        // A full login always validates with isQuickAccess false and no msisdn, so the admin
        // linked-account flag is recomputed and the contact number keeps the server's value.
        return mSmbRepository.login(obj)
                .map(loginResponseModel -> validateLoginResponse(loginResponseModel, false, null));
    }

    /**
     * Mutates and returns the same model. Replies whose code is not "0000000" come back untouched.
     * A success reply with no profile or no linked parties is turned into a failure with code
     * "000001", so callers treat it like any other error.
     */
    protected LoginResponseModel validateLoginResponse(LoginResponseModel model, boolean isQuickAccess, String msisdn) {
        if (model.getResponseCode().equals("0000000")) {
            // The crash reporter user is set only outside UAT builds. This step needs the
            // profile's user profiles and contact to be non-null.
            if (!BuildConfig.IS_UAT && model.getProfile() != null) {
                Crashlytics.setUserName(model.getProfile().getUserProfiles().getContact().getNumber());
            }
            if (model.getProfile() != null && model.getProfile().getLinkedParties() != null) {
                model.getProfile().setQuickAccess(isQuickAccess);
                model.getProfile().setLinkedAccounts(categoriseLinkedAccountsFromParties(model.getProfile().getLinkedParties()));
                // Quick access overwrites the contact number with the msisdn passed in. Full login
                // sets the admin flag only when there are more than five linked accounts: six
                // accounts give true, five give false.
                if (isQuickAccess)
                    model.getProfile().getUserProfiles().getContact().setNumber(msisdn);
                else {
                    if (!model.getProfile().getLinkedAccounts().isEmpty()
                            && model.getProfile().getLinkedAccounts().size() > 5)
                        SMBApplication.getInstance().getLoggedUserModel().setAdminHasBigLinkedAccountsCount(true);
                    else
                        SMBApplication.getInstance().getLoggedUserModel().setAdminHasBigLinkedAccountsCount(false);
                }
                // The profile is saved after linked accounts and the quick-access flag are set, so
                // the stored JSON includes them.
                mSmbRepository.saveKeyValue("Current_user", new Gson().toJson(model.getProfile()));

                updateBaseRequestModel(model, isQuickAccess, msisdn);

                SMBApplication.getInstance().getLoggedUserModel().setQuickAccess(isQuickAccess);
                SMBApplication.getInstance().getLoggedUserModel().setUserLoggedIn(true);
                // The customer id is written only when it is non-null and non-empty. Otherwise
                // this code leaves the stored "Customer_id" unchanged.
                if (model.getCustomerId() != null && !model.getCustomerId().isEmpty()) {
                    mSmbRepository.saveKeyValue("Customer_id",
                            model.getCustomerId());
                }
            } else {
                model.setResponseCode("000001");
                model.setResponseMsg("Something went wrong");
            }
        }
        return model;
    }

    /**
     * Returns an Observable in every case. A null profile becomes an error emission, not a thrown
     * exception.
     */
    public Observable<LoginResponseModel> loginStartUp() {
        Profile userProfile = getUserProfile();
        if (userProfile != null && userProfile.isQuickAccess()) {
            GeneralRequestModel obj = new GeneralRequestModel(getBaseRequestModel());
            // Uses the first account of the first linked party. The saved profile must therefore
            // hold at least one party with at least one account.
            obj.setmAccountNumber(userProfile.getLinkedParties().get(0).getLinkedAccounts().get(0).getAccountNumber());
            return mSmbRepository.startUpquickLogin(obj)
                    .map(loginResponseModel -> validateLoginResponse(loginResponseModel, true, obj.getUserName()));

        } else if (userProfile == null) {
            // Subscribers receive this IllegalStateException through onError, so no request is
            // sent without a profile.
            return Observable.error(new IllegalStateException("No saved user profile"));
        } else {
            LoginStartupRequestModel obj = new LoginStartupRequestModel(getBaseRequestModel());
            obj.setmAccountNumber(userProfile.getLinkedParties().get(0).getLinkedAccounts().get(0).getAccountNumber());
            obj.setRemoteAccessToken(userProfile.getRemoteAccessToken());
            return mSmbRepository.startUpFullLogin(obj)
                    .map(loginResponseModel -> {
                        // Failed startup replies are returned as they are, with nothing saved or
                        // changed.
                        if (!"0000000".equals(loginResponseModel.getResponseCode())) {
                            return loginResponseModel;
                        }
                        // Assumes a success reply always carries a profile. Its parties are
                        // flattened into linked accounts just as on full login.
                        loginResponseModel.getProfile().setLinkedAccounts(categoriseLinkedAccountsFromParties(loginResponseModel.getProfile().getLinkedParties()));

                        // Copies selected fields of the fresh server profile into the stored
                        // profile instead of replacing it. Fields not copied, such as the remote
                        // access token and the quick-access flag, are kept. Unlike
                        // validateLoginResponse, this path does not touch the logged user model or
                        // the base request model.
                        userProfile.setLinkedAccounts(loginResponseModel.getProfile().getLinkedAccounts());
                        userProfile.setLinkedParties(loginResponseModel.getProfile().getLinkedParties());
                        userProfile.setOrganizationId(loginResponseModel.getProfile().getOrganizationId());
                        userProfile.setOrganizationSegment(loginResponseModel.getProfile().getOrganizationSegment());
                        userProfile.setUserProfiles(loginResponseModel.getProfile().getUserProfiles());
                        mSmbRepository.saveKeyValue("Current_user", new Gson().toJson(userProfile));

                        if (loginResponseModel.getCustomerId() != null && !loginResponseModel.getCustomerId().isEmpty()) {
                            mSmbRepository.saveKeyValue("Customer_id",
                                    loginResponseModel.getCustomerId());
                        }
                        return loginResponseModel;
                    });
        }

    }

    /**
     * Concatenates each party's accounts in list order and skips parties whose account list is
     * null. A null or empty input gives an empty list, never null. Example: parties holding [A,
     * B], null and [C] give [A, B, C].
     */
    private ArrayList<LinkedAccount> categoriseLinkedAccountsFromParties(ArrayList<LinkedParty> linkedParties) {
        ArrayList<LinkedAccount> linkedAccounts = new ArrayList<>();
        if (linkedParties != null && !linkedParties.isEmpty()) {
            for (LinkedParty party : linkedParties) {
                if (party.getLinkedAccounts() != null)
                    linkedAccounts.addAll(party.getLinkedAccounts());
            }
        }
        return linkedAccounts;
    }
}
