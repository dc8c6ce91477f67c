/*
 * Declares the app's HTTP API as a Retrofit service: each method binds one endpoint path, taken
 * relative to the base URL unless absolute, to a body model encoded by the configured converter
 * and a typed response. The POST calls return RxJava Observables, which send nothing until
 * subscribed. Those whose type extends BaseResponse can be handled by NetworkObserver and its
 * response-code routing. The VSaaS camera, group, domain and event lookups are GETs returning
 * Retrofit Calls, which skip that routing. The PDF download and the support-ticket upload use the
 * streaming and multipart handling noted at each.
 */
package ae.quavivik.smb.data.remote;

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
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.models.remote.responses.NotificationHistoryResponse;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleResponseModel;
import ae.quavivik.smb.data.models.remote.responses.PayBillResponseModel;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit builds the implementation from these annotations. Each method's annotations fix the
 * HTTP verb, the path and how each argument is encoded.
 */
public interface SMBRemoteDataSource {

    @POST("profile/smb-forgot-password")
    Observable<ForgetPasswordResponseModel> forgetPassword(@Body BaseRequestModel baseRequestModel);

    /**
     * Answers with ValidateOTPResponse. The other OTP check below answers with a full login
     * response instead.
     */
    @POST("profile/validate-smb-otp")
    Observable<ValidateOTPResponse> validateUsernameOTP(@Body ValidateUsernameOTPRequestModel validateUsernameRequestModel);

    /**
     * Returns LoginResponseModel, so a passed OTP check yields the same result type as the login
     * calls.
     */
    @POST("otp/authenticate")
    Observable<LoginResponseModel> validateIndividualLoginOTP(@Body ValidateIndividualLoginOTPRequestModel validateUsernameRequestModel);

    /**
     * loginStartup, login, quickLoginStartUp and getOverviewAccounts all return
     * LoginResponseModel, so one handler type can process any of them.
     */
    @POST("profile/fullAccess-startup")
    Observable<LoginResponseModel> loginStartup(@Body LoginStartupRequestModel loginRequestModel);

    /**
     * login and quickLoginStartUp post to the same path and differ only in the request model they
     * send.
     */
    @POST("v2/profile/smb-full-access")
    Observable<LoginResponseModel> login(@Body LoginRequestModel loginRequestModel);

    @POST("v2/profile/smb-full-access")
    Observable<LoginResponseModel> quickLoginStartUp(@Body GeneralRequestModel generalRequestModel);

    /**
     * getBIABAccounts and getFixedUsage take the same GeneralRequestModel as quickLoginStartUp,
     * each posting to its own path.
     */
    @POST("account/biab")
    Observable<BAIBAccountResponse> getBIABAccounts(@Body GeneralRequestModel generalRequestModel);

    @POST("usage/fixed")
    Observable<FixedUsageResponseModel> getFixedUsage(@Body GeneralRequestModel generalRequestModel);

    /**
     * Returns the bare BaseResponse, so under NetworkObserver only the response code and message
     * carry the result.
     */
    @POST("profile/logout")
    Observable<BaseResponse> logout(@Body BaseRequestModel baseRequestModel);

    /**
     * AllUsageRequestModel is also the body of getBills, so one request object type serves both
     * usage and bill lists.
     */
    @POST("usage/content/getAllUsage")
    Observable<AllUsageResponseModel> getAllUsage(@Body AllUsageRequestModel allUsageRequestModel);

    @POST("usage/graph")
    Observable<UsageGraphResponseModel> getGraph(@Body UsageGraphRequestModel usageGraphRequestModel);

    @POST("usage/top-called-numbers")
    Observable<TopCalledResponseModel> getTopCalled(@Body TopCalledRequestModel topCalledRequestModel);

    /**
     * getSupportCategories, getStores and getChatTopics send only BaseRequestModel and differ in
     * path and response type.
     */
    @POST("map/categories")
    Observable<SupportSectionResponseModel> getSupportCategories(@Body BaseRequestModel baseRequestModel);

    @POST("resources/get-points-of-interest-and-categories")
    Observable<StoreCategoryResponseModel> getStores(@Body BaseRequestModel baseRequestModel);

    @POST("profile/get-profile-menu")
    Observable<SideMenuModelResponseModel> getSideMenu(@Body MenuRequestModel menuRequestModel);

    @Multipart
    @POST("support")
    Observable<BaseResponse> submitSupportTicket(@Part("request") RequestBody jsonRequest, @Part MultipartBody.Part file);

    //EShops
    @POST("eshop/catalogue")
    Observable<ShopMainAddonsResponse> getShopAddonsItems(@Body BaseRequestModel baseRequestModel);

    /**
     * getShopPlansNewAccounts, getShopMobilePlansItems, getShopInternetBundlesItems and
     * getEmirates take only BaseRequestModel, each returning its own catalogue response type.
     */
    @POST("eshop/newAccounts")
    Observable<ShopPlansNewAccountResponse> getShopPlansNewAccounts(@Body BaseRequestModel baseRequestModel);

    @POST("eshop/catalogue-mobile-plan")
    Observable<ShopMainMobileResponse> getShopMobilePlansItems(@Body BaseRequestModel baseRequestModel);

    @POST("eshop/catalogue-internet-bundle")
    Observable<ShopMainInternetBundlesResponse> getShopInternetBundlesItems(@Body BaseRequestModel baseRequestModel);

    @POST("eshop/Emirates")
    Observable<ShopEmiratesResponse> getEmirates(@Body BaseRequestModel baseRequestModel);

    /**
     * Eligibility is checked with a ShopBadDebtRequest and comes back as ShopBadDebtResponse,
     * despite the parameter name.
     */
    @POST("eshop/OrgEligibility")
    Observable<ShopBadDebtResponse> checkPartyIdEligibility(@Body ShopBadDebtRequest baseRequestModel);

    @POST("eshop/delivery-info")
    Observable<ShopAddressesResponse> getAddresses(@Body ShopAddressesRequest request);

    /**
     * Returns the bare BaseResponse, so a deletion's outcome shows only through the response code
     * and message.
     */
    @POST("eshop/delete-delivery-info")
    Observable<BaseResponse> deleteAddresses(@Body ShopDeleteAddressesRequest request);

    /**
     * eShop and UCaaS orders post to different paths but both return ShopSubmitOrderResponse, so
     * the same result handling serves either.
     */
    @POST("eshop/submitOrder")
    Observable<ShopSubmitOrderResponse> shopSubmitOrder(@Body ShopSubmitOrderRequest request);

    @POST("ucaas/submitOrder")
    Observable<ShopSubmitOrderResponse> shopUcaasSubmitOrder(@Body ShopUcaasSubmitOrderRequest request);

    /**
     * getUcaasDomains and checkUcaasNetworkEligibility take only BaseRequestModel, unlike the
     * other UCaaS calls, which each have their own request model.
     */
    @POST("ucaas/domain-categories")
    Observable<ShopUCaasDomainsResponse> getUcaasDomains(@Body BaseRequestModel request);

    /**
     * Shares ShopUCaasCompatibleDevicesRequestModel with getUcaasCompatibleDevices below. The two
     * differ only in path and response type.
     */
    @POST("ucaas/compatible-product-packages")
    Observable<ShopUCaasCompatibilityPackagesResponse> getCompatibilityPackages(@Body ShopUCaasCompatibleDevicesRequestModel request);

    @POST("ucaas/network-eligibility-check")
    Observable<ShopUCaasNetworkEligibilityResponse> checkUcaasNetworkEligibility(@Body BaseRequestModel request);

    /**
     * Both validations return the bare BaseResponse. A non-success code therefore reaches
     * NetworkObserver's error callback rather than onSuccess.
     */
    @POST("ucaas/validate-internet-username")
    Observable<BaseResponse> uCaasValidateUsername(@Body ShopUCaasValidateUsernameRequestModel request);

    @POST("ucaas/validate-domain")
    Observable<BaseResponse> uCaasValidateDomain(@Body ShopUCaasValidateDomainRequestModel request);

    /**
     * submitUCaasAddress and submitUcaasContact also return only BaseResponse, so success shows
     * only in the response code.
     */
    @POST("ucaas/ucaas-site-address")
    Observable<BaseResponse> submitUCaasAddress(@Body ShopUCaasSubmitAddressRequestModel request);

    /**
     * Returns ShopUCaasNewAccountsResponse for the available-numbers path. lockUCassMainNumber
     * below posts to that path's lock variant.
     */
    @POST("ucaas/available-numbers")
    Observable<ShopUCaasNewAccountsResponse> getUcaasNewAccounts(@Body ShopUCaasNewAccountsRequestModel request);

    /**
     * Returns only BaseResponse, so whether the lock took effect is known only from the response
     * code.
     */
    @POST("ucaas/available-numbers-lock")
    Observable<BaseResponse> lockUCassMainNumber(@Body ShopUCaasLockMainNumberRequestModel request);

    @POST("ucaas/ucaas-contact")
    Observable<BaseResponse> submitUcaasContact(@Body ShopUCaasSubmitContactRequestModel request);

    /**
     * Takes its own ShopUCaasAdditionalLinesRequestModel and returns
     * ShopUCaasAdditionalLinesResponse.
     */
    @POST("ucaas/ucaas-voice-lines")
    Observable<ShopUCaasAdditionalLinesResponse> getUcaasAdditionalLines(@Body ShopUCaasAdditionalLinesRequestModel request);

    @POST("ucaas/compatible-devices")
    Observable<ShopUCaasCompatibleDevicesResponse> getUcaasCompatibleDevices(@Body ShopUCaasCompatibleDevicesRequestModel request);

    /**
     * Returns the bare BaseResponse, like the other UCaaS submit-style calls.
     */
    @POST("ucaas/call-back")
    Observable<BaseResponse> shopUcaasRequestCallbacl(@Body ShopUcaasRequestCallBackRequest request);

    /**
     * Posts under the ucaas path with only BaseRequestModel and returns ShopCitiesResponse.
     */
    @POST("ucaas/cities")
    Observable<ShopCitiesResponse> getUAECities(@Body BaseRequestModel request);

    /**
     * The profile details call answers with LoginResponseModel, the type the login calls return.
     */
    @POST("profile/details")
    Observable<LoginResponseModel> getOverviewAccounts(@Body OverviewRequestModel request);

    @POST("usage/out-of-bundle")
    Observable<OutOfBundleResponseModel> getOutOfBundle(@Body OutOfBundleRequestModel outOfBundleRequestModel);

    @POST("bill/get-bill-invoice")
    @Streaming
    @Headers("Accept: application/pdf")
    Observable<ResponseBody> getBillPDf(@Body BillDetailsRequestModel request);

    /**
     * Takes a PayBillRequestModel and returns PayBillResponseModel.
     */
    @POST("payment/pay-for-multiple-accounts-all")
    Observable<PayBillResponseModel> payBill(@Body PayBillRequestModel payBillRequestModel);

    /**
     * Reuses AllUsageRequestModel from getAllUsage as its body.
     */
    @POST("bill/get-account-bills")
    Observable<BillResponseModel> getBills(@Body AllUsageRequestModel request);

    @POST("balance-transfer/get-available-balance-for-postpaid")
    Observable<AvailableBalanceResponseModel> getAvailableBalanceForPostPaid(@Body AvailableBalanceForPostPaidRequestModel availableBalanceForPostPaidRequestModel);

    /**
     * Returns the bare BaseResponse, so the change's outcome is read from the response code and
     * message.
     */
    @POST("profile/changePassword")
    Observable<BaseResponse> changePassword(@Body ChangePasswordRequestModel changePasswordRequestModel);

    /**
     * Mobile and fixed home usage come from two paths with different request models but share
     * HomeUsageResponseModel, so the same handling applies to both.
     */
    @POST("home/content/get-usage-home-tab")
    Observable<HomeUsageResponseModel> getMobileAccountHomeUsage(@Body HomeMobileUsageRequestModel homeMobileUsageRequestModel);

    @POST("home/fixedUsage")
    Observable<HomeUsageResponseModel> getRestAccountsHomeUsage(@Body BAIBAccountUsageRequestModel bAIBAccountUsageRequestModel);

    @POST("packages/get-active-addons-list-ns")
    Observable<ActiveAddonsResponse> getActiveAddons(@Body SubscriptionRequestModel subscriptionRequestModel);

    /**
     * Returns only BaseResponse. The result is carried by the response code and message alone.
     */
    @POST("profile/forgot-username")
    Observable<BaseResponse> forgetUserName(@Body ForgetUserNameRequestModel forgetUserNameRequestModel);

    @POST("map/live-chat-categories")
    Observable<ChatCategoriesResponse> getChatTopics(@Body BaseRequestModel baseRequestModel);

    /**
     * Sends a LiveChatRequestModel and returns ChatURLResponse. It is separate from getChatTopics,
     * which lists topics under the map path.
     */
    @POST("support/live-chat")
    Observable<ChatURLResponse> requestLiveChat(@Body LiveChatRequestModel liveChatRequestModel);

    /**
     * Returns only BaseResponse. The response code is the only sign of whether an OTP was
     * generated.
     */
    @POST("otp/generate")
    Observable<BaseResponse> generateOTP(@Body GenerateOTPRequestModel generateOTPRequestModel);

    /**
     * Order details and the order list are separate calls, each with its own request and response
     * models.
     */
    @POST("packages/open-order-details")
    Observable<TrackingOrderDetailsResponseModel> getOrderDetails(@Body TrackingOrderDetailsRequestModel request);

    @POST("packages/open-order")
    Observable<TrackingOrderResponseModel> getOrders(@Body TrackingOrderRequestModel request);

    /**
     * LastCreditRequest is also the body of getNotificationHistory below.
     */
    @POST("payment/get-last-credit-card")
    Observable<LastCreditResponse> getLastUsedCredit(@Body LastCreditRequest request);

    @POST("bill/get-bill-details ")
    Observable<BillDetailsResponseModel> getBillDetail(@Body BillDetailsRequestModel request);

    /**
     * Sends a GeneralTermRequestModel and returns GeneralTermsResponse.
     */
    @POST("resources/get-resource")
    Observable<GeneralTermsResponse> getGeneralTermsURL(@Body GeneralTermRequestModel generatalTermRequestModel);

    /**
     * Reuses LastCreditRequest, the body type of getLastUsedCredit.
     */
    @POST("news/get-news-details")
    Observable<NotificationHistoryResponse> getNotificationHistory(@Body LastCreditRequest request);

    /**
     * Authentication and token refresh both return VsaasAuthResponseModel, so the same handling
     * applies to either result.
     */
    @POST("VSaaS/authenticate")
    Observable<VsaasAuthResponseModel> vsaasAuth(@Body VsaasAuthRequest vsaasAuthRequest);

    @POST("VSaaS/refreshTokens")
    Observable<VsaasAuthResponseModel> refreshToken(@Body VsaasRefreshTokenRequest vsaasRefreshTokenRequest);

    /**
     * Returns a Retrofit Call, so nothing is sent until execute or enqueue, and the result arrives
     * as a retrofit2 Response without NetworkObserver routing. With encoded = true, userDomain
     * goes into the path as given: a value containing slashes adds path segments instead of being
     * escaped. The auth token is sent as a query parameter.
     */
    @GET("{userDomain}/camera/list")
    Call<VsaasCameraListResponseModel> getCamerasList(@Path(value = "userDomain",encoded = true) String userDomain, @Query("group_ids") String group_ids, @Query("authToken") String authToken);

    /**
     * The absolute URL replaces the base URL for this call only. Unlike the other VSaaS GETs, it
     * takes no userDomain.
     */
    @GET("https://videosaas.example/api/v1/domains")
    Call<VsaasDomainListResponseModel> getDomain(@Query("authToken") String authToken);

    /**
     * Uses the same unescaped userDomain and authToken query handling as getCamerasList.
     */
    @GET("{userDomain}/group")
    Call<VsaasSitesListResponseModel> getGroups(@Path(value = "userDomain",encoded = true) String userDomain, @Query("authToken") String authToken);

    /**
     * Path segments are filled by name, so startTime lands before endTime in the URL although the
     * method takes endTime as its third argument and startTime as its fourth. Callers must pass
     * them in parameter order. Retrofit throws on a null path value but omits a query parameter
     * whose value is null.
     */
    @GET("{userDomain}/archive/events/detectors/{CAMERA_ID}/{startTime}/{endTime}")
    Call<VsaasEventListResponseModel> getEventList(@Path(value = "userDomain",encoded = true)  String userDomain, @Path("CAMERA_ID") String cameraID, @Path("endTime") String endTime, @Path("startTime") String startTime, @Query("authToken") String authToken, @Query("limit") String limit, @Query("offset") String offset, @Query("type") String type);

    //Non Loggedin user Firebase
    @POST("/notification/nonLoggedin/firebase")
    Observable<BaseResponse> sendNonLoggedInUserToken(@Body BaseRequestModel model);

    // update firebase token if user is already logged in
    @POST("notification/fireBase")
    Observable<BaseResponse> updateFirebaseToken(@Body BaseRequestModel model);
}
