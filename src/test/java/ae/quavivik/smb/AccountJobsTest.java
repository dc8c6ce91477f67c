/*
 * Robolectric tests that drive the account screens end to end against the test backend. Each test
 * launches the app and moves through activities by typing text and tapping views. It then checks
 * screens, alerts, stored user state, the repository and analytics event counts. Private helpers
 * wrap the common steps: typing, tapping with a looper idle, clicking by visible text, answering
 * started-for-result screens, signing in and reaching Overview through the promo dialog. A content
 * provider registered under the media store authority makes every picked or captured image resolve
 * to one test file.
 */
package ae.quavivik.smb;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBRepository;
import ae.quavivik.smb.data.models.other.LoggedUserInfo;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity;
import ae.quavivik.smb.screens.account.login.individual_login.IndividualLoginActivity;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;
import ae.quavivik.smb.screens.account.newpassword.NewPasswordActivity;
import ae.quavivik.smb.screens.account.profile.ProfileActivity;
import ae.quavivik.smb.screens.account.register.form.RegistrationFormActivity;
import ae.quavivik.smb.screens.account.register.main.RegisterActivity;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodeActivity;
import ae.quavivik.smb.screens.customviews.cells.DocumentAttachView;
import ae.quavivik.smb.screens.forgotpassword.ForgotPasswordActivity;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.notification.notification_details.NotificationDetailsActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.screens.splash.SplashActivity;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity;
import ae.quavivik.smb.screens.terms_and_conditions.GeneralTermsAndConditionsActivity;
import backend.SmbBackend;
import com.google.firebase.analytics.FirebaseAnalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs (start, sign-in, recovery, registration, profile, terms, accounts, logout) and their error branches. */
public class AccountJobsTest extends JobTestBase {

    /**
     * The user model is read from the application on each call, so assertions see the state after
     * the latest step, such as a logout or restartApp.
     */
    private static LoggedUserInfo user() {
        return SMBApplication.getInstance().getLoggedUserModel();
    }

    /**
     * The repository is fetched through the application's component on each call, not kept in a
     * field.
     */
    private static SMBRepository repository() {
        return SMBApplication.getInstance().getmSMBRepositoryComponent().getSMBRepository();
    }

    /**
     * Counts Firebase Analytics events logged so far under the given name. Tests take a count
     * before an action and wait until it grows, because earlier steps may already have logged the
     * same name.
     */
    private static int events(String name) {
        return (int) FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().stream()
                .filter(e -> e.first.equals(name)).count();
    }

    /**
     * Permissions are granted to the application before a screen checks them.
     * quickAccessNeedsThePhonePermission shows that without READ_PHONE_STATE no next screen
     * starts.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * setText runs the field's text watchers as typing would. The login tests depend on this to
     * switch buttons on and off.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs once so ButterKnife's debounce lets the next tap through. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row or button that shows the text (the nearest clickable view around it). */
    private static void clickText(View root, String text) {
        // Finds the first text view whose text equals the string exactly, searching the whole
        // tree.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop above climbs to the first ancestor with a click listener, such as a list row
        // whose label is not clickable. If none has one, the topmost view is clicked.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first with children in index order. With duplicate texts, the earliest in
     * tree order wins. contentEquals compares content, so spanned text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Gathers all text on the activity's window into one string. Tests use it for contains checks
     * and as the assertion message.
     */
    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView()).toString();
    }

    /** The message of the alert the app shows next. */
    private static String alertMessage() {
        // Waits until the latest alert exists and is showing, because it appears asynchronously
        // after the submitted action.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void confirmAlert() {
        // Taps OK on the latest alert, then settles so the button's action, such as finishing the
        // screen or logging out, has run before the next assertion.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Answers the next screen the caller started for result (camera, gallery, crop) with the data. */
    private static void answer(Activity caller, Intent data) {
        // getNextStartedActivityForResult removes the pending request from the caller's queue.
        // Successive calls therefore answer camera, gallery and crop requests in the order they
        // were made.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // Returning the asked intent lets Robolectric match the result to that request's code.
        shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    private static LoginActivity signIn(String user, String password) {
        // Launches the app, takes the login screen, fills both fields and taps login. The caller
        // checks which screen follows.
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_user_name, user);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        return login;
    }

    /** smb.admin (six accounts): the promo the response asks for, then Overview. */
    private static OverviewActivity adminOverview() {
        // The promo is a plain Dialog, not an AlertDialog, so it is found through ShadowDialog. It
        // is recognised by its text before its OK button dismisses it.
        signIn("smb.admin", "Passw0rd1");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(texts(promo.getWindow().getDecorView()).contains("Double data"));
        promo.findViewById(R.id.btn_ok).performClick();
        return next(OverviewActivity.class);
    }

    private static SideMenuActivity menuFromOverview(OverviewActivity overview) {
        // The toolbar's right button opens the side menu. Waiting for the "Support" entry ensures
        // the menu list has rows before callers click by text.
        click(overview, R.id.toolbar_right_btn);
        SideMenuActivity menu = next(SideMenuActivity.class);
        waitUntil(() -> find(menu.getWindow().getDecorView(), "Support") != null);
        return menu;
    }

    /** A new process start of the app: its Dagger graph rebuilds the signed-in user from what was saved. */
    private static void restartApp() {
        SMBApplication app = SMBApplication.getInstance();
        app.getmSMBRepositoryComponent().inject(app);
    }

    /** Stands in for the device's media store: images go to, and paths come from, one file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * This field is static because Robolectric creates the provider instance itself.
         * mediaStoreAnswers sets it before the provider is registered.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row whose data column holds the file's path, whatever the
            // Uri, projection or selection. FileUtil.getPath reads exactly that column, so any
            // picked image resolves to this file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets row id 1, the Uri that mediaStoreAnswers backs with an output
            // stream.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
    }

    private static void mediaStoreAnswers(File file) throws Exception {
        // Registers the provider under the media store authority so the app's queries and inserts
        // reach it. Writes to image row 1 then go into the same file.
        MediaStoreProvider.file = file;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new FileOutputStream(file));
    }

    /**
     * Writes a square PNG of the given side, filled with one opaque color, into the cache
     * directory. The profile test reads that color back from the shown pixels.
     */
    private static File picture(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1565C0);
        // try-with-resources closes the stream, so the PNG is complete on disk before the file is
        // returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The cast assumes the avatar holds a BitmapDrawable by now. Otherwise the test fails with a
     * ClassCastException.
     */
    private static Bitmap avatar(Activity profile) {
        return ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.avatar)).getDrawable()).getBitmap();
    }

    @Test
    public void fullSignInKeepsProfileAndRestartsToOverviewForSixAccounts() {
        adminOverview();
        assertTrue(user().isUserLoggedIn());
        assertEquals("smb.admin", repository().getUserProfile().getUserProfiles().getUsername());
        assertEquals(6, repository().getUserProfile().getLinkedAccounts().size());
        restartApp();
        assertTrue(user().isAdminHasBigLinkedAccountsCount());
        launch();
        assertNotNull(next(OverviewActivity.class));
    }

    @Test
    public void rememberedUserRestartsToHomeWithTheAccountShown() {
        // The count is taken before sign-in, so the wait below ends only once this sign-in's
        // startup call succeeded. The restart then reads a complete user, and its selected account
        // number must appear on the home screen.
        int before = events("StartupInfo_Success");
        signIn("bloom.admin", "Bloom2024");
        next(HomeActivity.class);
        waitUntil(() -> events("StartupInfo_Success") > before);
        assertFalse(user().isAdminHasBigLinkedAccountsCount());
        restartApp();
        String selected = user().getSelectedLinkedAccount().getAccountNumber();
        launch();
        HomeActivity home = next(HomeActivity.class);
        waitUntil(() -> screen(home).contains(selected));
        assertEquals("bloom.admin", repository().getUserProfile().getUserProfiles().getUsername());
    }

    @Test
    public void rememberedUserWhoseSessionEndedGoesBackToLogin() {
        signIn("bloom.admin", "Bloom2024");
        // peekNextStartedActivity leaves the intent queued, so the tokens are cleared before
        // next() creates HomeActivity from it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the server ends the session before home starts up with the remembered token
        ReflectionHelpers.<Map<?, ?>>getField(ReflectionHelpers.getField(backend, "store"), "remoteTokens").clear();
        // Home starts with a token the server no longer knows, and the test expects it to hand
        // over to the login screen.
        next(HomeActivity.class);
        assertNotNull(next(LoginActivity.class));
    }

    @Test
    public void notificationExtrasOpenDetailsAfterTheNextScreen() {
        // The notification tap is simulated as a "subTitle" extra on the splash screen's intent.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("subTitle", "Payment received");
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        Map<String, Intent> started = new HashMap<>();
        // Drains every started intent into a map keyed by class name until two screens have
        // started. Their order is not asserted.
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                started.put(i.getComponent().getClassName(), i);
            return started.size() >= 2;
        });
        assertTrue(started.containsKey(LoginActivity.class.getName()));
        // The details screen must receive the same subtitle extra the splash screen was given.
        assertEquals("Payment received", started.get(NotificationDetailsActivity.class.getName()).getStringExtra("subTitle"));
    }

    @Test
    public void quickAccessWithSmsCodeOpensHomeAndStartsUp() {
        int before = events("StartupInfo_Success");
        // After quick access, the number used becomes the contact number in the stored profile.
        // The startup event count must also grow.
        quickAccess("0501234567");
        assertTrue(user().isQuickAccess());
        waitUntil(() -> events("StartupInfo_Success") > before);
        assertEquals("0501234567", repository().getUserProfile().getUserProfiles().getContact().getNumber());
    }

    @Test
    public void registrationFormTakesDocumentsAndOpensTerms() throws Exception {
        // Both permissions are granted up front, so the camera and gallery choices go through
        // without prompts.
        grant(permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA);
        launch();
        click(next(LoginActivity.class), R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_party_account_id, "P-1001");
        click(register, R.id.btn_continue_with_account_id);
        RegistrationFormActivity form = next(RegistrationFormActivity.class);
        File scan = picture("licence.png", 64);
        // From here on, every media query resolves to the scan file.
        mediaStoreAnswers(scan);

        click(form, R.id.da_bussiness_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.capture_doc_btn).performClick();
        Bitmap shot = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // The camera result carries only a thumbnail in its "data" extra. The card's stored path
        // is still asserted to be the scan file the provider answers with.
        answer(form, new Intent().putExtra("data", shot));
        click(form, R.id.da_trade_license_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_doc_btn).performClick();
        // Image row 7 is asked for, but the provider ignores the id, so the licence also resolves
        // to the scan file.
        answer(form, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        DocumentAttachView card = form.findViewById(R.id.da_bussiness_card);
        DocumentAttachView licence = form.findViewById(R.id.da_trade_license_card);
        assertEquals(scan.getAbsolutePath(), card.getDocumentPath());
        assertEquals(scan.getAbsolutePath(), licence.getDocumentPath());

        // the expiry date picked from the field's calendar icon, shown with its month counted from 1
        EditText expiry = form.findViewById(R.id.et_business_card_expiry_date);
        // A single ACTION_UP at x = width - 1, y = 1 lands inside the field's right edge, where
        // the calendar icon is.
        expiry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, expiry.getWidth() - 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a 0-based month, so 2 is March and is written back as 3 in "15/3/2027".
        picker.updateDate(2027, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("15/3/2027", expiry.getText().toString());

        click(form, R.id.register_owner_selector);
        // Picking the owner option must hide the authority letter card before terms are opened.
        assertEquals(View.GONE, form.findViewById(R.id.da_authority_letter).getVisibility());
        click(form, R.id.terms_condition_btn);
        assertNotNull(next(GeneralTermsAndConditionsActivity.class));
    }

    @Test
    public void forgotPasswordThenSignInWithTheNewOne() throws Exception {
        try {
            launch();
            LoginActivity login = next(LoginActivity.class);
            click(login, R.id.tv_forgot_password);
            ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
            waitUntil(() -> forgot.findViewById(R.id.et_user_name) != null);
            type(forgot, R.id.et_user_name, "bloom.admin");
            click(forgot, R.id.submit_button);
            SecurityCodeActivity code = next(SecurityCodeActivity.class);
            // The code typed is the last one issued for the account's mobile number.
            type(code, R.id.security_code_entry, lastCode("0568887777"));
            click(code, R.id.next_button);
            waitUntil(code::isFinishing);
            // The code screen finishes itself on success. Its result is handed to the forgot
            // screen, which then opens the new-password screen.
            returnResult(forgot, code);
            NewPasswordActivity newPassword = next(NewPasswordActivity.class);
            type(newPassword, R.id.et_password, "Bloom2025x");
            type(newPassword, R.id.et_confirm_password, "Bloom2025x");
            assertTrue(newPassword.findViewById(R.id.new_password_button).isEnabled());
            click(newPassword, R.id.new_password_button);
            assertEquals("Your password has been changed.", alertMessage());
            confirmAlert();
            assertTrue(newPassword.isFinishing());

            // The login screen from the start is still alive underneath, so the new password is
            // tried on it directly.
            type(login, R.id.et_user_name, "bloom.admin");
            type(login, R.id.et_password, "Bloom2025x");
            click(login, R.id.bt_login);
            assertNotNull(next(HomeActivity.class));
        } finally {
            // the seeded password again for the other tests
            backend.stop();
            backend = SmbBackend.start(0);
            System.setProperty("smb.base.url", backend.baseUrl());
            System.setProperty("smb.vsaas.url", backend.vsaasUrl());
        }
    }

    @Test
    public void forgotUserNameMailsIt() {
        launch();
        click(next(LoginActivity.class), R.id.tv_forgot_password);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        waitUntil(() -> forgot.findViewById(R.id.et_email) != null);
        ((TabLayout) forgot.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        settle();
        type(forgot, R.id.et_email, "layla@desertbloom");
        click(forgot, R.id.submit_button);
        // The first address is refused on the field with an error text and no alert. Expected
        // texts are read through getString, so the checks follow the app's strings.
        assertEquals(forgot.getString(2131755258), String.valueOf(((EditText) forgot.findViewById(R.id.et_email)).getError()));
        type(forgot, R.id.et_email, "layla@desertbloom.example");
        click(forgot, R.id.submit_button);
        assertEquals(forgot.getString(2131755375), alertMessage());
        // The accepted address produces the success alert and an email to that address, recorded
        // in the delivered log.
        assertTrue(delivered.toString().contains("[EMAIL to layla@desertbloom.example] Your user name is bloom.admin."));
        confirmAlert();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void profileShowsUserAndKeepsNewPhoto() throws Exception {
        grant(permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA);
        SideMenuActivity menu = menuFromOverview(adminOverview());
        click(menu, R.id.avatar);
        ProfileActivity profile = next(ProfileActivity.class);
        // The profile must show the user name, the email address and the contact number of the
        // signed-in admin.
        for (String value : new String[]{"smb.admin", "omar.haddad@quavivik-trading.example", "0501234567"}) {
            assertTrue(screen(profile), screen(profile).contains(value));
        }

        click(profile, R.id.change_img_btn);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose from gallery", String.valueOf(shadowOf(list).getItems()[1]));
        // Item 1 of the chooser list is the gallery. Picking it starts a request that answer()
        // serves with an image Uri.
        shadowOf(list).clickOnItem(1);
        answer(profile, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        // what the crop screen writes to the app's destination; the app shows it at half size
        File cropped = picture("cropped", 64);
        // The gallery answer leads to a second request, answered with the cropped file as output.
        // The 64-pixel picture is then shown 32 pixels wide, keeping its fill color.
        answer(profile, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropped)));
        Bitmap saved = repository().getImage("USER_IMAGE");
        assertNotNull(saved);
        assertEquals(32, avatar(profile).getWidth());
        assertEquals(0xFF1565C0, avatar(profile).getPixel(1, 1));

        profile.finish();
        click(menu, R.id.avatar);
        // Reopening the profile from the menu must show the saved image again, with the same width
        // and pixel color.
        Bitmap shownAgain = avatar(next(ProfileActivity.class));
        assertEquals(saved.getWidth(), shownAgain.getWidth());
        assertEquals(saved.getPixel(1, 1), shownAgain.getPixel(1, 1));
    }

    @Test
    public void termsFromTheMenuLoadTheUrlTheServerGives() {
        SideMenuActivity menu = menuFromOverview(adminOverview());
        clickText(menu.getWindow().getDecorView(), "Services");
        RecyclerView list = menu.findViewById(R.id.menu_list);
        // The terms entry is near the end of the menu. The list is scrolled to its last item and
        // settled so that row is bound before it is clicked by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        clickText(menu.getWindow().getDecorView(), "Terms and conditions");
        GeneralTermsAndConditionsActivity terms = next(GeneralTermsAndConditionsActivity.class);
        WebView web = terms.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The web view must load the terms page path under the backend's base URL, as the server
        // supplies it.
        assertEquals(backend.baseUrl() + "resources/page/term_conditions_url", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void accountSelectionHandsTheChosenAccountToSupport() {
        SideMenuActivity menu = menuFromOverview(adminOverview());
        clickText(menu.getWindow().getDecorView(), "Support");
        settle();
        clickText(menu.getWindow().getDecorView(), "Complaint");
        SupportAdvancedActivity support = next(SupportAdvancedActivity.class);
        click(support, R.id.et_account_search);
        AccountSelectionActivity selection = next(AccountSelectionActivity.class);
        // a number typed and cleared again before its search has answered: the whole list stays
        type(selection, R.id.et_search, "0507654321");
        type(selection, R.id.et_search, "");
        settle();
        // After the cleared search settles, the wait ensures the full list is bound again.
        waitUntil(() -> find(selection.getWindow().getDecorView(), "0507654321") != null);
        String listed = screen(selection);
        // The five other numbers must also be listed, which shows that the cleared search restored
        // the whole list.
        for (String number : new String[]{"0501234567", "0509990001", "0431234567", "0443334444", "0501112222"}) {
            assertTrue(listed, listed.contains(number));
        }
        clickText(selection.getWindow().getDecorView(), "0507654321");
        returnResult(support, selection);
        // The chosen number must come back as the result and fill the support screen's account
        // field.
        assertEquals("0507654321", ((EditText) support.findViewById(R.id.et_account_search)).getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() throws Exception {
        HomeActivity home = quickAccess("0568887777");
        waitUntil(() -> home.findViewById(R.id.iv_menu) != null);
        click(home, R.id.iv_menu);
        SideMenuActivity menu = next(SideMenuActivity.class);
        click(menu, R.id.avatar);
        ProfileActivity profile = next(ProfileActivity.class);
        assertTrue(screen(profile).contains("0568887777"));
        // An image is saved first, so its removal by logout can be observed below.
        repository().saveImage(profile, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "USER_IMAGE");

        click(profile, R.id.logoutbtn);
        confirmAlert();
        LoginActivity login = next(LoginActivity.class);
        int flags = login.getIntent().getFlags();
        // Login must start in a new, cleared task, leaving no signed-in screen behind it.
        assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(user().isUserLoggedIn());
        assertNull(repository().getUserProfile());
        assertNull(repository().getImage("USER_IMAGE"));
        // After a restart, nothing remembered brings the user back, and a launch still ends on
        // login.
        restartApp();
        launch();
        assertNotNull(next(LoginActivity.class));
    }

    @Test
    public void emptyFieldKeepsLoginOffAndWrongPasswordShowsTheServerMessage() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_user_name, "bloom.admin");
        // A password of spaces only keeps the login button disabled.
        type(login, R.id.et_password, "   ");
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        type(login, R.id.et_password, "Bloom2023");
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        // A non-blank but wrong password enables the button. The server's message then appears in
        // the alert, and the user stays signed out.
        click(login, R.id.bt_login);
        assertEquals("The user name or password you entered is incorrect.", alertMessage());
        assertFalse(user().isUserLoggedIn());
    }

    @Test
    public void quickAccessRefusesAnInactiveLineAndAWrongCode() {
        grant(permission.READ_PHONE_STATE);
        launch();
        click(next(LoginActivity.class), R.id.bt_quick_access);
        IndividualLoginActivity individual = next(IndividualLoginActivity.class);
        type(individual, R.id.et_mobile_number, "050123456");
        // Nine digits are too few, so continue stays disabled.
        assertFalse(individual.findViewById(R.id.bt_continue).isEnabled());
        type(individual, R.id.et_mobile_number, "0509990001");
        click(individual, R.id.bt_continue);
        // This number is refused with the inactive-line message, and confirming the alert keeps
        // the user on the same screen.
        assertEquals("This mobile number is not an active line of a business account.", alertMessage());
        confirmAlert();
        type(individual, R.id.et_mobile_number, "0507654321");
        click(individual, R.id.bt_continue);
        SecurityCodeActivity code = next(SecurityCodeActivity.class);
        String right = lastCode("0507654321");
        // A wrong code is built by changing only the first digit up by one, wrapping 9 to 0. For
        // example, 4821 becomes 5821 and 9821 becomes 0821.
        type(code, R.id.security_code_entry, (right.charAt(0) == '9' ? "0" : String.valueOf(right.charAt(0) - '0' + 1)) + right.substring(1));
        click(code, R.id.next_button);
        assertEquals("The security code you entered is incorrect.", alertMessage());
        // A wrong code shows the server's message and leaves the code screen open for another try.
        assertFalse(code.isFinishing());
    }

    @Test
    public void quickAccessNeedsThePhonePermission() {
        launch();
        click(next(LoginActivity.class), R.id.bt_quick_access);
        settle();
        // No permission was granted here, so tapping quick access must start no new screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
