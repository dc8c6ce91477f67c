/*
 * Carries the session, device and user fields shared by every request, and each subclass adds its
 * own fields on top. A new request is built from an existing one. The constructor copies the
 * session token, transaction id, msisdn, location, language, tokens, user name and extra-parameter
 * list from it. App version, OS version, root flag and device type are filled from the running
 * device instead. toString renders the whole object as JSON with a default Gson, subclass fields
 * included.
 */
package ae.quavivik.smb.data.models.remote.requests;

import ae.quavivik.smb.utils.RootUtil;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseRequestModel {

    @Expose
    @SerializedName("sessionToken")
    protected String sessionToken;
    @Expose
    @SerializedName("transactionId")
    protected String transactionId;
    @Expose
    @SerializedName("msisdn")
    protected String msisdn;
    @Expose
    @SerializedName("latitude")
    protected Double latitude;
    @Expose
    @SerializedName("longitude")
    protected Double longitude;
    @Expose
    @SerializedName("lang")
    protected String lang;
    @Expose
    @SerializedName("deviceToken")
    protected String deviceToken;
    @Expose
    @SerializedName("firebaseToken")
    protected String firebaseToken;
    @Expose
    @SerializedName("appVersion")
    protected String appVersion;
    @Expose
    @SerializedName("osVersion")
    protected String oSVersion;
    @Expose
    @SerializedName("jailBroken")
    protected Boolean jailBroken;
    @Expose
    @SerializedName("deviceType")
    protected String deviceType;
    /**
     * Explicitly null, so Gson's default settings leave it out of the JSON until setBaseData
     * copies a list in.
     */
    @Expose
    @SerializedName("additionalParameters")
    protected List<Object> additionalParameters = null;

    @Expose
    @SerializedName("userName")
    protected String userName;

    /**
     * With a null source nothing runs, so every field stays null, including the four device
     * fields; only a non-null source triggers setBaseData.
     */
    public BaseRequestModel(BaseRequestModel requestModel) {
        if (requestModel != null) {
            setBaseData(requestModel);
        }
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setoSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public void setJailBroken(Boolean jailBroken) {
        this.jailBroken = jailBroken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<Object> getAdditionalParameters() {
        return additionalParameters;
    }

    /**
     * Copies every field from the source except appVersion, oSVersion, jailBroken and deviceType,
     * which are recomputed here, so values for those four on the source are not carried over.
     */
    protected void setBaseData(BaseRequestModel requestModel) {
        sessionToken = requestModel.getSessionToken();
        transactionId = requestModel.getTransactionId();
        msisdn = requestModel.getMsisdn();
        latitude = requestModel.getLatitude();
        longitude = requestModel.getLongitude();
        lang = requestModel.getLang();
        deviceToken = requestModel.getDeviceToken();
        firebaseToken = requestModel.getFirebaseToken();
        // A fixed version string that does not depend on the source request.
        appVersion = String.valueOf(33);
        oSVersion = "Android " + Build.VERSION.RELEASE;
        // jailBroken becomes Boolean true or false from RootUtil's check, so after copying it is
        // not null.
        if (RootUtil.isDeviceRooted()) {
            jailBroken = true;
        } else {
            jailBroken = false;
        }
        deviceType = "Android";
        userName = requestModel.getUserName();
        // Shares the source's list object rather than copying its elements, so changes to that
        // list show in both requests.
        additionalParameters = requestModel.getAdditionalParameters();
    }

    @Override
    public String toString() {
        // A plain new Gson ignores @Expose, so every non-transient field is written, and fields
        // that are null are skipped.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
