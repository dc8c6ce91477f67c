/*
 * Holds the event-name strings, grouped by screen or feature under section comments, for use as
 * the eventName of FireBaseAnalyticsController.sentAction. That method forwards the name unchanged
 * to Firebase logEvent, so the string value, not the field identifier, is what appears in reports.
 * Several naming styles sit side by side (Underscore_Words, snake_case, CamelCase,
 * lowerCamelCase), and a group's style often changes partway through.
 */
package ae.quavivik.smb.data.analytics.firebase;

/**
 * Nothing is created or computed here; every member is a static String field read directly by
 * name.
 */
public class FireBaseEventsConstant {
    //Application Events
    public static String APP_OPENED = "App_Opened";
    /**
     * Field name and value differ here: APP_WENT_FOREGROUND logs "App_Came_Foreground", so a
     * search in reports must use the value.
     */
    public static String APP_WENT_BACKGROUND = "App_Went_Background";
    public static String APP_WENT_FOREGROUND = "App_Came_Foreground";
    //Splash Screen Events
    public static String SPLASH_OPENED = "Splash_Screen_Opened";
    //Home Screen Events
    public static String HOME_OPENED = "Home_Screen_Opened";
    public static String HOME_ACCOUNT_CHANGED = "Home_Account_Changed";
    /**
     * The three StartupInfo values share one prefix and differ only in the _Started, _Failed and
     * _Success suffix, so reports can group them by that prefix.
     */
    public static String HOME_STARTUP_STARTED = "StartupInfo_Started";
    public static String HOME_STARTUP_FAILED = "StartupInfo_Failed";
    public static String HOME_STARTUP_SUCCESS = "StartupInfo_Success";
    /**
     * From here the home values drop underscores, unlike the Home_ values above, so the two home
     * groups share no common prefix.
     */
    public static String HOME_MENU_SELECTED = "MenuFromHomeSelected";
    public static String HOME_TAB_USAGE = "UsageTabSelected";
    public static String HOME_VIEW_USAGE_SELECTED = "ViewUsageFromHomeSelected";
    public static String HOME_TAB_BILL = "BillingTabSelected";
    public static String HOME_TAB_SUBSCRIPTION = "SubscriptionTabSelected";
    public static String PAYMENT_FROM_HOME = "PayBillFromHomeSelected";
    /**
     * Data results come in a Success/Failed pair for each home tab: bills, usage and subscription.
     */
    public static String HOME_BILL_DATA_SUCCESS = "BillsGetDataSuccess";
    public static String HOME_BILL_DATA_FAILED = "BillsGetDataFailed";
    public static String HOME_USAGE_DATA_SUCCESS = "UsageGetDataSuccess";
    public static String HOME_USAGE_DATA_FAILED = "UsageGetDataFailed";
    public static String HOME_SUBSCRIPTION_DATA_SUCCESS = "SubscriptionGetDataSuccess";
    public static String HOME_SUBSCRIPTION_DATA_FAILED = "SubscriptionGetDataFailed";
    //Side Menu Screen Events
    public static String MENU_OPENED = "Menu_Screen";
    public static String MENU_PROFILE_PRESSED = "ProfileDetailsScreen";
    /**
     * Menu data loading follows the same Started/Failed/Success suffix pattern as StartupInfo.
     */
    public static String MENU_STARTED = "GetMenuData_Started";
    public static String MENU_FAILED = "GetMenuData_Failed";
    public static String MENU_SUCCESS = "GetMenuData_Success";
    /**
     * The '@' is part of the stored text; this class does no substitution on it.
     */
    public static String MENU_ITEM_SELECTED = "MenuItem_@_Selected";
    //Bill Details Screen Events
    public static String BILL_DETAILS_OPENED = "BillDetailsScreen";
    /**
     * Bill details has two result pairs: one for the details data and one for the PDF.
     */
    public static String BILL_DETAILS_DATA_SUCCESS = "GetBillDetailsSuccess";
    public static String BILL_DETAILS_DATA_FAILED = "GetBillDetailsFailed";
    public static String BILL_DETAILS_PDF_SELECTED = "BillPDFSelected";
    public static String BILL_DETAILS_PDF_SUCCESS = "BillGetPDFSuccess";
    public static String BILL_DETAILS_PDF_FAILED = "BillGetPDFFailed";
    public static String PAYMENT_FROM_BILL = "PayBillsFromBillDetailSelected";
    //Login Screen Events
    public static String LOGIN_OPENED = "Login_Screen_Opened";
    /**
     * Login values use Underscore_Separated words. The quick-access and full-access flows each get
     * their own Pressed, Failed and Success values.
     */
    public static String LOGIN_FORGET_PASSWORD_PRESSED = "ForgotPass_From_Login_Pressed";
    public static String LOGIN_REGISTER_PRESSED = "Registration_From_Login_Pressed";
    public static String LOGIN_QUICK_PRESSED = "Quick_Access_Login_Pressed";
    public static String LOGIN_QUICK_FAILED = "Quick_Access_Login_Failed";
    public static String LOGIN_QUICK_SUCCESS = "Quick_Access_Login_Success";
    public static String LOGIN_FULL_ACCESS_PRESSED = "Full_Access_Login_Pressed";
    public static String LOGIN_FULL_ACCESS_FAILED = "Full_Access_Login_Failed";
    public static String LOGIN_FULL_ACCESS_SUCCESS = "Full_Access_Login_Success";
    /**
     * Invalid credentials get a value of their own, apart from LOGIN_FULL_ACCESS_FAILED, so
     * reports can count them separately.
     */
    public static String LOGIN_FULL_ACCESS_INVALID = "Full_Access_Invalid_Credentials";
    //Usage Screen Events
    public static String USAGE_OPENED = "UsageDetailsScreen";
    public static String USAGE_TAB_DATA = "UsageDataTabSelected";
    public static String USAGE_TAB_SMS = "UsageMessagesTabSelected";
    public static String USAGE_TAB_CALL = "UsageMessagesTabSelected";
    /**
     * The field name spells BAIB while the value spells BIAB; the value is what gets logged.
     */
    public static String USAGE_BAIB_OVERVIEW = "UsageOverviewForBIAB";
    //Pay Bill Screens Events
    public static String PAY_BILL_SELECTED = "PayBillSelected";
    public static String PAY_BILL_OPENED = "PaymentInputScreen";
    /**
     * Only the first payment step has Failed and Success values; the final outcome is logged as
     * the screen name PaymentSuccessScreen.
     */
    public static String PAY_BILL_FAILED = "PayBillStep1Failed";
    public static String PAY_BILL_SUCCESS = "PayBillStep1Success";
    public static String PAY_BILL_PAYMENT_SUCESS = "PaymentSuccessScreen";
    //Forgot Password Screens Events
    public static String FORGOT_PASS_OPENED = "forgot_password_screen_opened";
    /**
     * The first two forgot-password values are lowercase snake_case and the rest are
     * lowerCamelCase. The SC values cover the sent, entered (correct or invalid) and resend
     * stages.
     */
    public static String FORGOT_PASS_PRESSED = "forgot_password_pressed";
    public static String FORGOT_PASS_USER_NOT_FOUND = "forgotPasswordUsernameNotFound";
    public static String FORGOT_PASS_SC_SENT = "forgotPassSCSentToNumber";
    public static String FORGOT_PASS_ENTER_SC_CORRECT = "forgotPasswordCorrectSCEntered";
    public static String FORGOT_PASS_ENTER_SC_INVALID = "forgotPasswordInvalidSCEntered";
    public static String FORGOT_PASS_SC_RESEND_PRESSED = "forgotPassSCResendReqstSubmit";
    public static String FORGOT_PASS_SC_RESEND_SUCCESS = "forgotPassSCResendReqstSuccess";
    public static String FORGOT_PASS_SC_RESEND_FAILED = "forgotPassSCResendReqstFailed";
    //New Password Screens Events
    public static String NEW_PASS_OPENED = "forgotPassdNewPassScreenOpened";
    /**
     * The new-password submit values begin with forgotPass, so they sort next to the
     * forgot-password group in reports.
     */
    public static String NEW_PASS_PASS_SUBMIT = "forgotPassNewPassSetReqSubmitted";
    public static String NEW_PASS_PASS_SUBMIT_SUCCESS = "forgotPassNewPassRequestSuccess";
    public static String NEW_PASS_PASS_SUBMIT_FAILED = "forgotPassNewPassRequestFailed";
    public static String NEW_PASS_AVG_PASS_SELECTED = "forgotPassdNewPassScreenOpened";
    public static String NEW_PASS_STRONG_PASS_SELECTED = "forgotPassdNewPassScreenOpened";
    public static String NEW_PASS_WEAK_PASS_SELECTED = "forgotPassdNewPassScreenOpened";

    //Forgot Username Screens Events
    public static String FORGOT_USER_OPENED = "forgot_username_screen_opened";
    /**
     * The double underscore appears only in the field names; the values use single underscores.
     */
    public static String FORGOT_USER__PRESSED = "forgot_username_request_submit";
    public static String FORGOT_USER__SUCCESS = "forgot_username_request_success";
    public static String FORGOT_USER__FAILED = "forgot_username_request_failed";
    // Profile Screen Events
    public static String PROFILE_OPENED = "ProfileDetailsScreen";
    /**
     * Picture change has only a Selected and a Success value, with no failure counterpart.
     */
    public static String PROFILE_PP_CHANGE = "ChangePictureSelected";
    public static String PROFILE_PP_CHANGE_SUCCESS = "ChangePictureSuccess";
    /**
     * Logout is recorded in three stages: selected, confirmed and success.
     */
    public static String PROFILE_LOUOUT_PRESSED = "LogoutUserSelected";
    public static String PROFILE_LOUOUT_CONFIRM = "ConfirmLogoutSelected";
    public static String PROFILE_LOUOUT_SUCCESS = "LogoutUserSuccess";
    // EPG Screens Events
    public static String EPG_OPENED = "EPGPaymentScreen";
    /**
     * EPG has one screen value plus one Success/Failed outcome pair.
     */
    public static String EPG_SUCCESS = "EPGPaymentSuccess";
    public static String EPG_FAILED = "EPGPaymentFailed";
    // Payment Events
    public static String PAYMENT_FROM_USAGE = "PayBillsFromUsageSelected";
    public static String PAYMENT_FROM_SUBSCRIPTION = "PayBillsFromSubscriptionSelected";
    public static String PAYMENT_FROM_OVERVIEW = "PayBillsFromOverviewSelected";
    public static String PAYMENT_FROM_INACTIVE_ACCOUNT = "PayForInactiveAccountSelected";

    // Overview Events
    public static String OVERVIEW_OPENED = "AccountsOverviewScreen";
    /**
     * The attention-screen values are what these SUSPENDED fields log; the word "suspended" never
     * reaches reports.
     */
    public static String OVERVIEW_SUSPENDED_ACCOUNTS_SCREEN_OPENED = "AccountsForAttentionScreen";
    public static String OVERVIEW_SUSPENDED_ACCOUNTS_PRESSED = "AccountsForAttentionSelected";
    /**
     * Filter events name only which filter kind was chosen; the chosen status or category is not
     * part of the event name.
     */
    public static String OVERVIEW_FILTER_ACCOUNTS_STATUS = "AccountStatusFilterSelected";
    public static String OVERVIEW_FILTER_ACCOUNTS_CATEGORY = "AccountCategoryFilterSelected";
    public static String OVERVIEW_GET_ACCOUNTS_SUCCESS = "AccountsOverviewGetDataSuccess";
    public static String OVERVIEW_GET_ACCOUNTS_FAILED = "AccountsOverviewGetDataFailed";

    //Subscription Details Events
    public static String SUBSCRIPTION_DETAILS_OPENED = "SubscriptionDetailScreen";
    /**
     * The base-plan value uses '@' while the add-on value uses '%@'; this class replaces neither.
     */
    public static String SUBSCRIPTION_BASE_PACKAGE_SELECTED = "SubscriptionBasePlan_@_Selected";
    public static String SUBSCRIPTION_BASE_ADDON_SELECTED = "SubscriptionAddon_%@_Selected";

    // Shop Events
    public static String ShopHomeScreen = "ShopHomeScreen";
    public static String ShopRoamingBannerSelected = "ShopRoamingBannerSelected";
    public static String ShopRoamingCategorySelected = "ShopRoamingCategorySelected";
    /**
     * The '%@' stays as literal text in the stored value.
     */
    public static String ShopRoamingSelected = "Shop_%@_RoamingSelected";
    public static String ShopRoamingViewAllSelected = "ShopRoamingViewAllSelected";
    public static String ShopAddonsBannerSelected = "ShopAddonsBannerSelected";
    public static String ShopAddonsCategorySelected = "ShopAddonsCategorySelected";
    public static String ShopAddonsSubCategorySelected = "Shop_%@_AddonsSelected";
    public static String ShopAddonsSelected = "Shop_%@_AddonsSelected";
    public static String ShopAddonsViewAllSelected = "ShopAddonsViewAllSelected";
    public static String ShopMobilePlansBannerSelected = "ShopMobilePlansBannerSelected";
    public static String ShopMobilePlansCategorySelected = "ShopMobilePlansCategorySelected";
    public static String ShopMobilePlansSelected = "Shop_%@_MobilePlansSelected";
    public static String ShopMobilePlansViewAllSelected = "ShopMobilePlansViewAllSelected";
    /**
     * Screen-view values end in Screen, while user actions end in Selected, Pressed or Added.
     */
    public static String ShopMobilePlanDetailsScreen = "ShopMobilePlanDetailsScreen";
    public static String ShopAddonChooseAccountsScreen = "ShopAddonChooseAccountsScreen";
    public static String ShopAddonDetailsScreen = "ShopAddonDetailsScreen";
    public static String ShopDeliveryAddressScreen = "ShopDeliveryAddressScreen";
    /**
     * Billing language is logged as one value per language rather than as a parameter.
     */
    public static String ShopBillingLangEnglishSelected = "ShopBillingLangEnglishSelected";
    public static String ShopBillingLangArabicSelected = "ShopBillingLangArabicSelected";
    public static String ShopDeliveryAddressAdded = "ShopDeliveryAddressAdded";
    public static String ShopSubmitOrderPressed = "ShopSubmitOrderPressed";
    /**
     * Order submission has Pressed, Success and Failed values.
     */
    public static String ShopSubmitOrderSuccess = "ShopSubmitOrderSuccess";
    public static String ShopSubmitOrderFailed = "ShopSubmitOrderFailed";
    public static String ShopReviewOrderScreen = "ShopReviewOrderScreen";
    /**
     * Order-tracking values share the TrackOrder prefix but are listed under the Shop section.
     */
    public static String TrackOrderSearchOrder = "TrackOrderSearchOrder";
    public static String TrackOrderOpenOrdersTab = "TrackOrderOpenOrdersTab";
    public static String TrackOrderClosedOrdersTab = "TrackOrderClosedOrdersTab";
    public static String TrackOrderNeedHelpPressed = "TrackOrderNeedHelpPressed";
    /**
     * The two tracking screen values end in Screen, matching the screen-view convention used
     * above.
     */
    public static String TrackOrderTrackDeliveryScreen = "TrackOrderTrackDeliveryScreen";
    public static String TrackOrderDetailsScreen = "TrackOrderDetailsScreen";

}
