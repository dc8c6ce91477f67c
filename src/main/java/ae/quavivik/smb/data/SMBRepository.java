/*
 * Gives the app's screens one entry point to their data: almost every method passes a request
 * model unchanged to SMBRemoteDataSource and returns its RxJava Observable or Retrofit Call,
 * adding no scheduling, caching or error mapping. On the local side, the signed-in profile and the
 * selected linked account are kept as Gson JSON strings in the preference store under fixed keys,
 * and other callers can read and write arbitrary keys and image files. One flow uses both sides:
 * downloadBillPDF yields a raw ResponseBody, and the caller passes it to writeResponseBodyToDisk,
 * which stores it as a file and returns a FileProvider content Uri.
 */
package ae.quavivik.smb.data;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.local.database.DBRepository;
import ae.quavivik.smb.data.local.preference.PreferenceRepositoryImp;
import ae.quavivik.smb.data.models.remote.requests.AllUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.AvailableBalanceForPostPaidRequestModel;
import ae.quavivik.smb.data.models.remote.requests.BAIBAccountUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.BaseRequestModel;
import ae.quavivik.smb.data.models.remote.requests.BillDetailsRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ChangePasswordRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ForgetUserNameRequestModel;
import ae.quavivik.smb.data.models.remote.requests.GeneralRequestModel;
import ae.quavivik.smb.data.models.remote.requests.GeneralTermRequestModel;
import ae.quavivik.smb.data.models.remote.requests.GenerateOTPRequestModel;
import ae.quavivik.smb.data.models.remote.requests.HomeMobileUsageRequestModel;
import ae.quavivik.smb.data.models.remote.requests.LastCreditRequest;
import ae.quavivik.smb.data.models.remote.requests.LiveChatRequestModel;
import ae.quavivik.smb.data.models.remote.requests.LoginRequestModel;
import ae.quavivik.smb.data.models.remote.requests.LoginStartupRequestModel;
import ae.quavivik.smb.data.models.remote.requests.MenuRequestModel;
import ae.quavivik.smb.data.models.remote.requests.OutOfBundleRequestModel;
import ae.quavivik.smb.data.models.remote.requests.OverviewRequestModel;
import ae.quavivik.smb.data.models.remote.requests.PayBillRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopAddressesRequest;
import ae.quavivik.smb.data.models.remote.requests.ShopBadDebtRequest;
import ae.quavivik.smb.data.models.remote.requests.ShopDeleteAddressesRequest;
import ae.quavivik.smb.data.models.remote.requests.ShopSubmitOrderRequest;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasAdditionalLinesRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasCompatibleDevicesRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasLockMainNumberRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasNewAccountsRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasSubmitAddressRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasSubmitContactRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasValidateDomainRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUCaasValidateUsernameRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasRequestCallBackRequest;
import ae.quavivik.smb.data.models.remote.requests.ShopUcaasSubmitOrderRequest;
import ae.quavivik.smb.data.models.remote.requests.SubscriptionRequestModel;
import ae.quavivik.smb.data.models.remote.requests.TopCalledRequestModel;
import ae.quavivik.smb.data.models.remote.requests.TrackingOrderDetailsRequestModel;
import ae.quavivik.smb.data.models.remote.requests.TrackingOrderRequestModel;
import ae.quavivik.smb.data.models.remote.requests.UsageGraphRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ValidateIndividualLoginOTPRequestModel;
import ae.quavivik.smb.data.models.remote.requests.ValidateUsernameOTPRequestModel;
import ae.quavivik.smb.data.models.remote.requests.VsaasAuthRequest;
import ae.quavivik.smb.data.models.remote.requests.VsaasRefreshTokenRequest;
import ae.quavivik.smb.data.models.remote.responses.ActiveAddonsResponse;
import ae.quavivik.smb.data.models.remote.responses.AllUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.AvailableBalanceResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BAIBAccountResponse;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.BillDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.data.models.remote.responses.ChatCategoriesResponse;
import ae.quavivik.smb.data.models.remote.responses.ChatURLResponse;
import ae.quavivik.smb.data.models.remote.responses.FixedUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.ForgetPasswordResponseModel;
import ae.quavivik.smb.data.models.remote.responses.GeneralTermsResponse;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.LastCreditResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.NotificationHistoryResponse;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleResponseModel;
import ae.quavivik.smb.data.models.remote.responses.PayBillResponseModel;
import ae.quavivik.smb.data.models.remote.responses.Profile;
import ae.quavivik.smb.data.models.remote.responses.ShopAddressesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopCitiesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopEmiratesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopMainAddonsResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopMainInternetBundlesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopMainMobileResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopPlansNewAccountResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopSubmitOrderResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasAdditionalLinesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibilityPackagesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibleDevicesResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasDomainsResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasNetworkEligibilityResponse;
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasNewAccountsResponse;
import ae.quavivik.smb.data.models.remote.responses.SideMenuModelResponseModel;
import ae.quavivik.smb.data.models.remote.responses.StoreCategoryResponseModel;
import ae.quavivik.smb.data.models.remote.responses.SupportSectionResponseModel;
import ae.quavivik.smb.data.models.remote.responses.TopCalledResponseModel;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.TrackingOrderResponseModel;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.data.models.remote.responses.ValidateOTPResponse;
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasAuthResponseModel;
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCameraListResponseModel;
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasDomainListResponseModel;
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasEventListResponseModel;
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSitesListResponseModel;
import ae.quavivik.smb.data.remote.SMBRemoteDataSource;
import ae.quavivik.smb.utils.ImageUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The four fields are assigned only in the constructor and never reassigned, so an instance
 * carries no per-request state and can serve many screens at once.
 */
public class SMBRepository {
    private Context context;
    /**
     * Every method below that returns an Observable or a Call delegates to this object; no network
     * work happens in this class itself.
     */
    private final SMBRemoteDataSource mSMBRemoteDataSource;
    private DBRepository mDBRepository;
    /**
     * String key-value store behind the profile, the selected-account and generic key methods;
     * cleanSavedData calls nothing but this store's cleanPref.
     */
    private PreferenceRepositoryImp mPreferenceRepository;

    /**
     * Package-private, so only code in ae.quavivik.smb.data can build the repository. The context
     * is kept for the object's lifetime and backs resources, the content resolver, images and the
     * PDF file.
     */
    SMBRepository(Context context, SMBRemoteDataSource mSMBRemoteDataSource, DBRepository mDBRepository,
                  PreferenceRepositoryImp preferenceRepository) {
        this.context = context;
        this.mSMBRemoteDataSource = mSMBRemoteDataSource;
        this.mDBRepository = mDBRepository;
        this.mPreferenceRepository = preferenceRepository;

    }

    /**
     * Parses the JSON stored under "Current_user" into a Profile. This class writes that key only
     * if a caller passes it to saveKeyValue with a JSON value.
     */
    public Profile getUserProfile() {
        String savedItem = mPreferenceRepository.getString("Current_user");
        // A new Gson is built on each call; if getString yields null, Gson returns null, so
        // callers must handle a null profile.
        Profile profile = new Gson().fromJson(savedItem, Profile.class);
        return profile;
    }

    /**
     * Stores the whole account as JSON and replaces any earlier selection. A null account is
     * written as the text null, which getSelectedAccount parses back to null.
     */
    public void saveSelectedAccount(LinkedAccount linkedAccount) {
        String val = new Gson().toJson(linkedAccount);
        mPreferenceRepository.saveString("Current_user_SELECTED_ACCOUNT", val);
    }

    /**
     * Must use the same key as saveSelectedAccount. Each call parses a fresh object, so changes to
     * the returned account are not saved until it is passed to saveSelectedAccount again.
     */
    public LinkedAccount getSelectedAccount() {
        String savedItem = mPreferenceRepository.getString("Current_user_SELECTED_ACCOUNT");
        LinkedAccount linkedAccount = new Gson().fromJson(savedItem, LinkedAccount.class);
        return linkedAccount;
    }

    /**
     * Removes only the selected-account entry; the profile under "Current_user" stays in the
     * store.
     */
    public void deleteSelectedAccount() {
        mPreferenceRepository.removeKey("Current_user_SELECTED_ACCOUNT");
    }

    /**
     * Resolved through the stored context's resources; an id that is not a string resource makes
     * Android throw Resources.NotFoundException.
     */
    public String getStringResource(int id) {
        return context.getResources().getString(id);
    }

    public ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    /**
     * Returns the context given at construction. The repository holds it for its whole life, so
     * any Activity passed there stays reachable for as long as the repository does.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Writes to the same store as the typed methods, so a key of "Current_user" or
     * "Current_user_SELECTED_ACCOUNT" overwrites the values that getUserProfile and
     * getSelectedAccount read.
     */
    public void saveKeyValue(String key, String value) {
        mPreferenceRepository.saveString(key, value);
    }

    public String getString(String key) {
        return mPreferenceRepository.getString(key);
    }

    /**
     * Uses the context argument, while removeImage and getImage use the stored one; pass the same
     * fileName to those methods to reach the saved image.
     */
    public void saveImage(Context context, Bitmap bitmap, String fileName) {
        ImageUtils.saveImage(context, bitmap, fileName);
    }

    public void removeImage(String fileName) {
        ImageUtils.deleteImage(context, fileName);
    }

    /**
     * Only cleanPref runs here; images saved through ImageUtils are not touched by this method, so
     * removeImage is needed for them.
     */
    public void cleanSavedData() {
        mPreferenceRepository.cleanPref();
    }

    public Bitmap getImage(String fileName) {
        return ImageUtils.getImageBitmap(context, fileName);
    }

    /**
     * From here on, network methods return the data source's stream as is. Nothing here
     * subscribes, picks threads or catches errors, so the caller chooses schedulers and handles
     * failures from the stream.
     */
    public Observable<AvailableBalanceResponseModel> getAvailableBalanceForPostPaid(AvailableBalanceForPostPaidRequestModel availableBalanceForPostPaidRequestModel) {
        return mSMBRemoteDataSource.getAvailableBalanceForPostPaid(availableBalanceForPostPaidRequestModel);
    }

    public Observable<BAIBAccountResponse> getBAIBAccounts(GeneralRequestModel request) {
        return mSMBRemoteDataSource.getBIABAccounts(request);
    }

    /**
     * Both home-usage calls return HomeUsageResponseModel: the mobile account uses
     * HomeMobileUsageRequestModel, and getRestAccountsHomeUsage uses BAIBAccountUsageRequestModel.
     */
    public Observable<HomeUsageResponseModel> getMobileAccountUsage(HomeMobileUsageRequestModel request) {
        return mSMBRemoteDataSource.getMobileAccountHomeUsage(request);
    }

    public Observable<HomeUsageResponseModel> getRestAccountsHomeUsage(BAIBAccountUsageRequestModel request) {
        return mSMBRemoteDataSource.getRestAccountsHomeUsage(request);
    }

    /**
     * AllUsageRequestModel is also the input type of bills, so the same request model serves both
     * the usage and the bill list calls.
     */
    public Observable<AllUsageResponseModel> getAllUsage(AllUsageRequestModel request) {
        return mSMBRemoteDataSource.getAllUsage(request);
    }

    public Observable<OutOfBundleResponseModel> getOutOfBundle(OutOfBundleRequestModel request) {
        return mSMBRemoteDataSource.getOutOfBundle(request);
    }

    /**
     * Like getBAIBAccounts, this takes only a GeneralRequestModel.
     */
    public Observable<FixedUsageResponseModel> getFixedUsage(GeneralRequestModel request) {
        return mSMBRemoteDataSource.getFixedUsage(request);
    }

    public Observable<TopCalledResponseModel> getTopCalled(TopCalledRequestModel request) {
        return mSMBRemoteDataSource.getTopCalled(request);
    }

    public Observable<SideMenuModelResponseModel> getSideMenu(MenuRequestModel request) {
        return mSMBRemoteDataSource.getSideMenu(request);
    }

    public Observable<BaseResponse> generateOtp(GenerateOTPRequestModel request) {
        return mSMBRemoteDataSource.generateOTP(request);
    }

    public Observable<SupportSectionResponseModel> getSupportCategories(BaseRequestModel request) {
        return mSMBRemoteDataSource.getSupportCategories(request);
    }

    /**
     * Multipart upload. The caller builds both the RequestBody with the form fields and the
     * MultipartBody.Part for the file, and both are passed on untouched.
     */
    public Observable<BaseResponse> submitSupportTicket(RequestBody request, MultipartBody.Part file) {
        return mSMBRemoteDataSource.submitSupportTicket(request, file);
    }

    /**
     * login, startUpquickLogin, startUpFullLogin, validateIndividualOTP and getOverviewAccount all
     * produce LoginResponseModel, so a single response handler can serve each of these sign-in
     * paths.
     */
    public Observable<LoginResponseModel> login(LoginRequestModel request) {
        return mSMBRemoteDataSource.login(request);
    }

    /**
     * Only the server call is made here. The saved profile and selected account stay in
     * preferences until deleteSelectedAccount or cleanSavedData is called.
     */
    public Observable<BaseResponse> logout(BaseRequestModel request) {
        return mSMBRemoteDataSource.logout(request);
    }

    public Observable<LoginResponseModel> startUpquickLogin(GeneralRequestModel request) {
        return mSMBRemoteDataSource.quickLoginStartUp(request);
    }

    public Observable<LoginResponseModel> startUpFullLogin(LoginStartupRequestModel request) {
        return mSMBRemoteDataSource.loginStartup(request);
    }

    public Observable<BillResponseModel> bills(AllUsageRequestModel request) {
        return mSMBRemoteDataSource.getBills(request);
    }

    /**
     * billDetails and downloadBillPDF take the same BillDetailsRequestModel, so one request built
     * for a bill can drive both calls.
     */
    public Observable<BillDetailsResponseModel> billDetails(BillDetailsRequestModel request) {
        return mSMBRemoteDataSource.getBillDetail(request);
    }

    public Observable<UsageGraphResponseModel> getGraphData(UsageGraphRequestModel request) {
        return mSMBRemoteDataSource.getGraph(request);
    }

    public Observable<BaseResponse> forgetUserName(ForgetUserNameRequestModel request) {
        return mSMBRemoteDataSource.forgetUserName(request);
    }

    public Observable<ForgetPasswordResponseModel> forgetPassword(BaseRequestModel request) {
        return mSMBRemoteDataSource.forgetPassword(request);
    }

    public Observable<BaseResponse> changePassword(ChangePasswordRequestModel request) {
        return mSMBRemoteDataSource.changePassword(request);
    }

    public Observable<ValidateOTPResponse> validateUsernameOTP(ValidateUsernameOTPRequestModel request) {
        return mSMBRemoteDataSource.validateUsernameOTP(request);
    }

    public Observable<LoginResponseModel> validateIndividualOTP(ValidateIndividualLoginOTPRequestModel request) {
        return mSMBRemoteDataSource.validateIndividualLoginOTP(request);
    }

    public Observable<GeneralTermsResponse> getTermsURL(GeneralTermRequestModel request) {
        return mSMBRemoteDataSource.getGeneralTermsURL(request);
    }

    public Observable<LoginResponseModel> getOverviewAccount(OverviewRequestModel request) {
        return mSMBRemoteDataSource.getOverviewAccounts(request);
    }

    public Observable<TrackingOrderResponseModel> getOrders(TrackingOrderRequestModel request) {
        return mSMBRemoteDataSource.getOrders(request);
    }

    public Observable<TrackingOrderDetailsResponseModel> getOrderDetails(TrackingOrderDetailsRequestModel request) {
        return mSMBRemoteDataSource.getOrderDetails(request);
    }

    public Observable<ActiveAddonsResponse> getSubscriptions(SubscriptionRequestModel request) {
        return mSMBRemoteDataSource.getActiveAddons(request);
    }

    /**
     * Gives back the unparsed body for writeResponseBodyToDisk. A ResponseBody can be read only
     * once, so it must not be consumed elsewhere before it is handed over.
     */
    public Observable<ResponseBody> downloadBillPDF(BillDetailsRequestModel request) {
        return mSMBRemoteDataSource.getBillPDf(request);
    }

    /**
     * LastCreditRequest is also the request type of getNotificationHistory.
     */
    public Observable<LastCreditResponse> getLastUsedCredit(LastCreditRequest request) {
        return mSMBRemoteDataSource.getLastUsedCredit(request);
    }

    public Observable<PayBillResponseModel> payBill(PayBillRequestModel request) {
        return mSMBRemoteDataSource.payBill(request);
    }

    public Observable<ChatCategoriesResponse> getChatCategories(BaseRequestModel request) {
        return mSMBRemoteDataSource.getChatTopics(request);
    }

    public Observable<ChatURLResponse> requestLiveChat(LiveChatRequestModel request) {
        return mSMBRemoteDataSource.requestLiveChat(request);
    }

    public Observable<StoreCategoryResponseModel> getStores(BaseRequestModel request) {
        return mSMBRemoteDataSource.getStores(request);
    }

    /**
     * Copies the body into a fixed file name in the app-specific external Downloads directory and
     * returns a content Uri for it. It returns null when the length is unknown or any IOException
     * occurs, and each call overwrites the previous file.
     */
    public Uri writeResponseBodyToDisk(ResponseBody body) {
        try {
            File futureStudioIconFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "etisalat.pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // A 4096-byte buffer: a 10000-byte body needs at least three reads, for example
                // 4096, 4096 and 1808, though read may return fewer bytes per call.
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 when the length is unknown; the total is used for the check
                // below and for logging.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                // unknown content length: nothing is written
                if (fileSize == -1) {
                    return null;
                }

                // The streams are opened only after the length check, so the early return leaves
                // nothing open for finally to close.
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    // read returns the number of bytes it filled, or -1 at end of stream. Only
                    // that count is written, so a short last read does not copy stale bytes left
                    // in the buffer.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    // Running total, used only for the debug log: for a 10000-byte body and full
                    // reads it logs 4096 of 10000, then 8192 of 10000, then 10000 of 10000.
                    fileSizeDownloaded += read;

                    Log.d("Dwonload", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                // The string resource must equal the authority declared for the app's
                // FileProvider, and the Downloads folder must be in that provider's path config.
                // Otherwise getUriForFile throws IllegalArgumentException, which is not an
                // IOException and so escapes this method.
                Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider), futureStudioIconFile);
                return uri;
            } catch (IOException e) {
                // A failed read or write gives null, and finally still closes whichever streams
                // were opened.
                return null;
            } finally {
                // These closes run after the return value is computed. If one throws, that
                // IOException replaces the pending return, and the outer catch turns it into null.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * getToken and refreshToken both return VsaasAuthResponseModel. The token is not kept in this
     * class, so callers must store it and pass it to each Call method below.
     */
    public Observable<VsaasAuthResponseModel> getToken(VsaasAuthRequest request) {
        return mSMBRemoteDataSource.vsaasAuth(request);
    }

    public Observable<VsaasAuthResponseModel> refreshToken(VsaasRefreshTokenRequest request) {
        return mSMBRemoteDataSource.refreshToken(request);
    }

    /**
     * A Retrofit Call, not an Observable: the caller runs it with execute or enqueue. A Call runs
     * only once, so use clone to retry.
     */
    public Call<VsaasCameraListResponseModel> getCameraList(String userDomain, String siteId, String token) {
        return mSMBRemoteDataSource.getCamerasList(userDomain, siteId, token);
    }

    /**
     * The data source takes the token before limit and offset, which differs from this method's
     * parameter order. Callers must follow this signature, and only this line maps between the
     * two.
     */
    public Call<VsaasEventListResponseModel> getEventList(String userDomain, String cameraId, String startDate, String endTime, String offset, String limit, String authToken, String eventType) {
        return mSMBRemoteDataSource.getEventList(userDomain, cameraId, startDate, endTime, authToken, limit, offset, eventType);
    }

    /**
     * Sites are fetched with the data source's getGroups, with the user domain and the access token.
     */
    public Call<VsaasSitesListResponseModel> getSites(String userDomain, String token) {
        return mSMBRemoteDataSource.getGroups(userDomain, token);
    }

    /**
     * Only the access token is sent for the domain list.
     */
    public Call<VsaasDomainListResponseModel> getDomain(String token) {
        return mSMBRemoteDataSource.getDomain(token);
    }

    /**
     * The shop catalog calls for add-ons, mobile plans and internet bundles each take only a
     * BaseRequestModel.
     */
    public Observable<ShopMainAddonsResponse> getShopAddonsItems(BaseRequestModel requestModel) {
        return mSMBRemoteDataSource.getShopAddonsItems(requestModel);
    }

    public Observable<ShopMainMobileResponse> getShopMobilePlansItems(BaseRequestModel requestModel) {
        return mSMBRemoteDataSource.getShopMobilePlansItems(requestModel);
    }

    public Observable<ShopMainInternetBundlesResponse> getShopInternetBundlesItems(BaseRequestModel requestModel) {
        return mSMBRemoteDataSource.getShopInternetBundlesItems(requestModel);
    }

    public Observable<ShopBadDebtResponse> checkPartyIdEligibility(ShopBadDebtRequest requestModel) {
        return mSMBRemoteDataSource.checkPartyIdEligibility(requestModel);
    }

    public Observable<BaseResponse> shopRequestCallback(ShopUcaasRequestCallBackRequest requestModel) {
        return mSMBRemoteDataSource.shopUcaasRequestCallbacl(requestModel);
    }

    public Observable<ShopPlansNewAccountResponse> getShopPlansNewAccounts(BaseRequestModel model) {
        return mSMBRemoteDataSource.getShopPlansNewAccounts(model);
    }

    /**
     * Standard and UCaaS orders take different request models but return the same
     * ShopSubmitOrderResponse, so one result handler fits both.
     */
    public Observable<ShopSubmitOrderResponse> submitShopOrder(ShopSubmitOrderRequest shopSubmitOrderRequest) {
        return mSMBRemoteDataSource.shopSubmitOrder(shopSubmitOrderRequest);
    }

    public Observable<ShopSubmitOrderResponse> submitUcaasShopOrder(ShopUcaasSubmitOrderRequest shopSubmitOrderRequest) {
        return mSMBRemoteDataSource.shopUcaasSubmitOrder(shopSubmitOrderRequest);
    }

    public Observable<ShopUCaasNewAccountsResponse> getUcaasNewAccounts(ShopUCaasNewAccountsRequestModel shopUCaasNewAccountsRequestModel) {
        return mSMBRemoteDataSource.getUcaasNewAccounts(shopUCaasNewAccountsRequestModel);
    }

    public Observable<BaseResponse> lockUCaasMainNumber(ShopUCaasLockMainNumberRequestModel shopUCaasNewAccountsRequestModel) {
        return mSMBRemoteDataSource.lockUCassMainNumber(shopUCaasNewAccountsRequestModel);
    }

    public Observable<BaseResponse> submitUCaasAddress(ShopUCaasSubmitAddressRequestModel shopUCaasSubmitAddressRequestModel) {
        return mSMBRemoteDataSource.submitUCaasAddress(shopUCaasSubmitAddressRequestModel);
    }

    /**
     * The emirates and cities lists each need only a BaseRequestModel.
     */
    public Observable<ShopEmiratesResponse> getEmirates(BaseRequestModel shopUCaasNewAccountsRequestModel) {
        return mSMBRemoteDataSource.getEmirates(shopUCaasNewAccountsRequestModel);
    }

    public Observable<ShopAddressesResponse> getAddresses(ShopAddressesRequest shopAddressesRequest) {
        return mSMBRemoteDataSource.getAddresses(shopAddressesRequest);
    }

    /**
     * Nothing here refreshes the address list after a delete; callers must call getAddresses again
     * to see the change.
     */
    public Observable<BaseResponse> deleteAddresses(ShopDeleteAddressesRequest shopDeleteAddressesRequest) {
        return mSMBRemoteDataSource.deleteAddresses(shopDeleteAddressesRequest);
    }

    public Observable<ShopCitiesResponse> getUAECities(BaseRequestModel baseRequestModel) {
        return mSMBRemoteDataSource.getUAECities(baseRequestModel);
    }

    public Observable<ShopUCaasNetworkEligibilityResponse> checkUCaasNetworkEligibility(BaseRequestModel baseRequestModel) {
        return mSMBRemoteDataSource.checkUcaasNetworkEligibility(baseRequestModel);
    }

    public Observable<ShopUCaasCompatibleDevicesResponse> getCompatibleDevices(ShopUCaasCompatibleDevicesRequestModel shopUCaasCompatibleDevicesRequestModel) {
        return mSMBRemoteDataSource.getUcaasCompatibleDevices(shopUCaasCompatibleDevicesRequestModel);
    }

    /**
     * Takes the same request model as getCompatibleDevices but calls a different data source
     * method and returns package data.
     */
    public Observable<ShopUCaasCompatibilityPackagesResponse> getCompatiblePackage(ShopUCaasCompatibleDevicesRequestModel shopUCaasCompatibleDevicesRequestModel) {
        return mSMBRemoteDataSource.getCompatibilityPackages(shopUCaasCompatibleDevicesRequestModel);
    }

    public Observable<ShopUCaasAdditionalLinesResponse> getUCaasAdditionalLines(ShopUCaasAdditionalLinesRequestModel shopUCaasAdditionalLinesRequestModel) {
        return mSMBRemoteDataSource.getUcaasAdditionalLines(shopUCaasAdditionalLinesRequestModel);
    }

    public Observable<ShopUCaasDomainsResponse> getUCaasDomains(BaseRequestModel baseRequestModel) {
        return mSMBRemoteDataSource.getUcaasDomains(baseRequestModel);
    }

    /**
     * Domain and username validation return only a BaseResponse, so the caller reads the result
     * from its fields.
     */
    public Observable<BaseResponse> validUCaasDomains(ShopUCaasValidateDomainRequestModel shopUCaasValidateDomainRequestModel) {
        return mSMBRemoteDataSource.uCaasValidateDomain(shopUCaasValidateDomainRequestModel);
    }

    public Observable<BaseResponse> validUCaasUsername(ShopUCaasValidateUsernameRequestModel shopUCaasValidateUsernameRequestModel) {
        return mSMBRemoteDataSource.uCaasValidateUsername(shopUCaasValidateUsernameRequestModel);
    }

    public Observable<BaseResponse> getUCaasContacts(ShopUCaasSubmitContactRequestModel shopUCaasSubmitContactRequestModel) {
        return mSMBRemoteDataSource.submitUcaasContact(shopUCaasSubmitContactRequestModel);
    }

    /**
     * Token updates for signed-in users go through this method, and for users who are not signed
     * in through sendNonLoggedInToken; both take a BaseRequestModel.
     */
    public Observable<BaseResponse> updateFirebaseToken(BaseRequestModel baseRequestModel) {
        return mSMBRemoteDataSource.updateFirebaseToken(baseRequestModel);
    }

    public Observable<NotificationHistoryResponse> getNotificationHistory(LastCreditRequest lastCreditRequest) {
        return mSMBRemoteDataSource.getNotificationHistory(lastCreditRequest);
    }

    public Observable<BaseResponse> sendNonLoggedInToken(BaseRequestModel baseRequestModel) {
        return mSMBRemoteDataSource.sendNonLoggedInUserToken(baseRequestModel);
    }

}
