/*
 * Base for business classes that share one request header and delegate storage and network calls
 * to the repository. getBaseRequestModel builds that header once per instance, from JSON saved
 * under "Base_request" or from defaults, and every request model wraps it. updateBaseRequestModel
 * fills in session, user name and number after login and saves the header, so later instances load
 * it. Subclasses must assign mSmbRepository before calling anything. The remaining methods forward
 * to the repository, with postpaid balance and logout also updating the app-wide logged-user
 * model.
 */
package ae.quavivik.smb.data;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.models.remote.requests.AvailableBalanceForPostPaidRequestModel;
import ae.quavivik.smb.data.models.remote.requests.BaseRequestModel;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.Profile;
import ae.quavivik.smb.data.models.remote.responses.StatModel;
import ae.quavivik.smb.utils.RootUtil;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Calendar;

/**
 * Common business methods with access to the repository; caches the base request model.
 */

public class SMBBaseBusiness {

    /**
     * Once built, the same object is returned on every call, so its transaction id stays at the
     * value set when it was first built.
     */
    private BaseRequestModel baseRequestModel;

    protected SMBRepository mSmbRepository;

    protected BaseRequestModel getBaseRequestModel() {
        if (baseRequestModel != null) {
            return baseRequestModel;
        }
        // Gson returns null when nothing usable is stored, which falls through to the defaults
        // below.
        baseRequestModel = new Gson().fromJson(mSmbRepository.getString("Base_request"), BaseRequestModel.class);

        if (baseRequestModel != null) {
            // Transaction id is the current time in milliseconds as text, e.g. 1712345678901
            // becomes "1712345678901".
            baseRequestModel.setTransactionId(String.valueOf(Calendar.getInstance().getTimeInMillis()));
            return baseRequestModel;
        }
        // Defaults leave session, user name and number empty and location at 0,0; they are not
        // saved until updateBaseRequestModel runs.
        baseRequestModel = new BaseRequestModel(null);
        baseRequestModel.setAppVersion("33");
        baseRequestModel.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
        baseRequestModel.setDeviceType("Android");
        baseRequestModel.setFirebaseToken(FirebaseInstanceId.getInstance().getToken());
        baseRequestModel.setJailBroken(RootUtil.isDeviceRooted());
        baseRequestModel.setLang("en");
        baseRequestModel.setLongitude(0.0);
        baseRequestModel.setLatitude(0.0);
        baseRequestModel.setMsisdn("");
        baseRequestModel.setoSVersion("Android " + Build.VERSION.RELEASE);
        baseRequestModel.setSessionToken("");
        baseRequestModel.setTransactionId(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        baseRequestModel.setUserName("");

        return baseRequestModel;
    }

    public Profile getUserProfile() {
        return mSmbRepository.getUserProfile();
    }

    public void saveSelectedAccount(LinkedAccount selected) {
        mSmbRepository.saveSelectedAccount(selected);
    }

    public LinkedAccount getSelectedAccount() {
        return mSmbRepository.getSelectedAccount();
    }

    public void deleteSelectedAccount(){
        mSmbRepository.deleteSelectedAccount();
    }

    /**
     * Does nothing unless the header was already built, so a request must have called
     * getBaseRequestModel first. Expects the response's profile, user profiles and contact to be
     * non-null.
     */
    protected void updateBaseRequestModel(LoginResponseModel body, boolean login, String username) {
        if (baseRequestModel != null) {
            // A missing session token keeps the current one instead of clearing it.
            if (body.getSessionToken() != null)
                baseRequestModel.setSessionToken(body.getSessionToken());
            if (login) {
                // On login an explicitly given user name wins over the profile's; other callers
                // always take the profile's user name.
                if (username != null)
                    baseRequestModel.setUserName(username);
                else
                    baseRequestModel.setUserName(body.getProfile().getUserProfiles().getUsername());
            } else {
                baseRequestModel.setUserName(body.getProfile().getUserProfiles().getUsername());
            }
            baseRequestModel.setMsisdn(body.getProfile().getUserProfiles().getContact().getNumber());
            // Saving here lets a new business instance restore the logged-in header through
            // getBaseRequestModel.
            mSmbRepository.saveKeyValue("Base_request", new Gson().toJson(baseRequestModel));
        }
    }

    public Observable<AvailableBalanceResponseModel> getAvailableBalanceForPostPaid(LinkedAccount linkedAccount) {
        AvailableBalanceForPostPaidRequestModel req = new AvailableBalanceForPostPaidRequestModel(getBaseRequestModel());
        req.setAccountNumber(linkedAccount.getAccountNumber());
        // Each successful response also records its amount due on the shared logged-user model;
        // errors skip this map and leave it unchanged.
        return mSmbRepository.getAvailableBalanceForPostPaid(req).map(response -> {
            SMBApplication.getInstance().getLoggedUserModel().setPaymentAmount(response.getAmountDue());
            return response;
        });
    }

    protected void calculateStates(StatModel statModel) {
        // Total is remaining plus consumed, e.g. 3.5 remaining and 1.5 consumed give total 5.0 and
        // remaining 3.5.
        float total = statModel.getRemainingVolume() + statModel.getConsumedVolume();
        float remain = 0f;
        try {
            remain = statModel.getRemainingVolume();
        } catch (NumberFormatException ignored) {
        }
        statModel.setRemaining(remain);
        statModel.setTotal(total);
    }

    @SuppressWarnings("unused")
    public Observable<BaseResponse> logoutUser() {
        // Local image, saved data and logged-user state are cleared only after the server answers;
        // a failed logout leaves them in place.
        return mSmbRepository.logout(getBaseRequestModel()).map(response -> {
            mSmbRepository.removeImage("USER_IMAGE");
            mSmbRepository.cleanSavedData();
            SMBApplication.getInstance().getLoggedUserModel().logout();
            return response;
        });
    }

    public String getStringResource(int resourceId) {
        return mSmbRepository.getStringResource(resourceId);
    }

    @SuppressWarnings("unused")
    public Observable<BaseResponse> updateFirebaseToken() {
        return mSmbRepository.updateFirebaseToken(getBaseRequestModel());
    }

    @Override
    public String toString() {
        // Serializes this object's fields, including the cached header, to JSON.
        return new Gson().toJson(this);
    }
}
