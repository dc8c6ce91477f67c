package ae.quavivik.smb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ae.quavivik.smb.app.push_notification.MyFcmListenerService;
import ae.quavivik.smb.screens.account.account_selection.AccountSelectionActivity;
import ae.quavivik.smb.screens.chat.ChatInitiationAcitivity;
import ae.quavivik.smb.screens.chat.webchat.WebChatlActivity;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.notification.history.NotificationHistoryActivity;
import ae.quavivik.smb.screens.notification.notification_details.NotificationDetailsActivity;
import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsActivity;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity;
import ae.quavivik.smb.screens.orders_tracking.tracking.TrackingDetailsActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.screens.splash.SplashActivity;
import ae.quavivik.smb.screens.store_locator.StoreDetailsActivity;
import ae.quavivik.smb.screens.store_locator.StoreLocatorActivity;
import ae.quavivik.smb.screens.support.SupportAdvancedActivity;
import ae.quavivik.smb.screens.webpage.WebPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, store locator, support, live chat, notifications and the web page, reached from the side menu. */
public class ServiceJobsTest extends JobTestBase {

    /** Signs in as smb.admin (OK on the promo) and lands on the overview. */
    private static OverviewActivity signIn() {
        return signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
    }

    /** Signs in, opens the side menu and clicks the rows with these titles in turn (a group, then its item). */
    private static <T extends Activity> T menu(Class<T> screen, String... titles) {
        return menu(signIn(), screen, titles);
    }

    private static <T extends Activity> T menu(Activity from, Class<T> screen, String... titles) {
        View button = from.findViewById(from instanceof HomeActivity ? R.id.iv_menu : R.id.toolbar_right_btn);
        waitUntil(() -> button.isShown());
        button.performClick();
        SideMenuActivity menu = next(SideMenuActivity.class);
        RecyclerView list = menu.findViewById(R.id.menu_list);
        for (String title : titles) {
            waitUntil(() -> {
                list.scrollBy(0, 100);
                return row(list, title) != null;
            });
            row(list, title).performClick();
        }
        return next(screen);
    }

    /** The list row showing this text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> dialog() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** A field of the stand-in's state, read the way an operator would look at the server. */
    @SuppressWarnings("unchecked")
    private static <T> T state(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    // region orders

    @Test
    public void ordersOpenAndHistoryToDetailsAndTracking() throws Exception {
        // eleven more open orders, older than the seeded one: twelve in two pages
        JsonArray seeded = ServiceJobsTest.<JsonObject>state(state(backend, "store"), "seed").getAsJsonArray("orders");
        for (int i = 10; i < 21; i++) {
            JsonObject order = seeded.get(0).getAsJsonObject().deepCopy();
            order.addProperty("refId", "1000399" + i);
            order.addProperty("creationDate", LocalDate.now().minusDays(i).toString());
            seeded.add(order);
        }
        OrderTrackingActivity orders = menu(OrderTrackingActivity.class, "Track orders");
        waitUntil(() -> screen(orders).contains("100045871"));
        assertTrue(screen(orders).containsAll(Arrays.asList("Business Mobile 500", "eSIM", "IN PROGRESS")));
        assertFalse(screen(orders).contains("100043007"));

        text(orders.getWindow().getDecorView(), "View details").performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        waitUntil(() -> screen(details).contains("Business Mobile 500"));
        assertTrue(screen(details).contains("0501230009"));
        text(details.getWindow().getDecorView(), "Delivery details").performClick();
        TrackingDetailsActivity tracking = next(TrackingDetailsActivity.class);
        assertTrue(screen(tracking).containsAll(Arrays.asList("Bay Square, Building 3, Dubai", "QC-883201", "Quick Courier")));

        // the second page starts after the tenth row: twelve rows, none twice
        RecyclerView open = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_orders);
        open.scrollToPosition(9);
        waitUntil(() -> open.getAdapter().getItemCount() >= 12);
        assertEquals(12, open.getAdapter().getItemCount());
        ((TabLayout) orders.findViewById(R.id.tabs_layout)).getTabAt(1).select();
        View history = orders.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> texts(history).contains("100044120"));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.lv_orders)).getAdapter().getItemCount());
        assertTrue(texts(history).containsAll(Arrays.asList("Closure date", "COMPLETED")));
        RecyclerView closed = history.findViewById(R.id.lv_orders);
        closed.scrollToPosition(1);
        settle();
        // the cancelled order shows the date it was closed too
        View cancelled = closed.getChildAt(closed.getChildCount() - 1);
        assertTrue(texts(cancelled).toString(), texts(cancelled).contains("100043007")
                && ((TextView) cancelled.findViewById(R.id.tv_closure_value)).length() > 0);
        assertFalse(texts(history).contains("100045871"));
    }

    @Test
    public void ordersSearchWithoutMatchShowsEmptyView() {
        OrderTrackingActivity orders = menu(OrderTrackingActivity.class, "Track orders");
        waitUntil(() -> screen(orders).contains("100045871"));
        EditText search = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.searchEditText);
        search.setText("777");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> screen(orders).contains("No orders found"));
        assertFalse(screen(orders).contains("100045871"));
        search.setText("10004587");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> screen(orders).contains("100045871"));
        // after a search without match, searching with the field emptied shows the whole list again
        search.setText("777");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> screen(orders).contains("No orders found"));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> screen(orders).contains("100045871"));
        assertFalse(screen(orders).contains("No orders found"));
    }

    // endregion

    // region store locator

    private static GoogleMap map(StoreLocatorActivity locator) throws Exception {
        SupportMapFragment fragment = (SupportMapFragment) locator.getSupportFragmentManager().findFragmentById(R.id.map);
        return state(fragment, "map");
    }

    @Test
    public void storeLocatorFilterDetailsFavouriteAndDirections() throws Exception {
        StoreLocatorActivity locator = menu(StoreLocatorActivity.class, "Support", "Store locator");
        RecyclerView stores = locator.findViewById(R.id.rv_stores);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 4);
        assertEquals(4, map(locator).getMarkers().size());

        locator.findViewById(R.id.fb_filter).performClick();
        settle();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(dialog().containsAll(Arrays.asList("Favorite", "Business centres", "Retail stores")));
        text(filter.getWindow().getDecorView(), "Retail stores").performClick();
        filter.findViewById(R.id.txt_done).performClick();
        settle();
        assertEquals(2, stores.getAdapter().getItemCount());
        assertEquals(2, map(locator).getMarkers().size());

        row(stores, "Mall Store Deira").performClick();
        StoreDetailsActivity details = next(StoreDetailsActivity.class);
        assertTrue(screen(details).containsAll(Arrays.asList("Mall Store Deira", "City Centre, Level 1", "Daily 10:00-22:00")));
        details.findViewById(R.id.im_favorite).performClick();
        details.findViewById(R.id.tv_get_directions).performClick();
        Intent directions = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?daddr=25.2532,55.3319", directions.getDataString());

        // back in the locator, the favourites filter shows the store until it is removed again
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(locator);
        locator.findViewById(R.id.fb_filter).performClick();
        settle();
        text(filter.getWindow().getDecorView(), "Retail stores").performClick();
        text(filter.getWindow().getDecorView(), "Favorite").performClick();
        filter.findViewById(R.id.txt_done).performClick();
        settle();
        assertEquals(1, stores.getAdapter().getItemCount());
        assertEquals(1, map(locator).getMarkers().size());
        row(stores, "Mall Store Deira").performClick();
        next(StoreDetailsActivity.class).findViewById(R.id.im_favorite).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(locator);
        settle();
        assertEquals(0, stores.getAdapter().getItemCount());
    }

    @Test
    public void storeSearchWithoutMatchShowsItsMessage() {
        StoreLocatorActivity locator = menu(StoreLocatorActivity.class, "Support", "Store locator");
        RecyclerView stores = locator.findViewById(R.id.rv_stores);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 4);
        ((EditText) locator.findViewById(R.id.et_search)).setText("corniche");
        assertEquals(1, stores.getAdapter().getItemCount());
        ((EditText) locator.findViewById(R.id.et_search)).setText("airport");
        assertTrue(screen(locator).contains("No stores found"));
        assertFalse(stores.isShown());
    }

    // endregion

    // region support

    /** A document picker's provider: one file whose name the test chooses. */
    public static class Documents extends ContentProvider {
        static String name;
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size", "_data"});
            cursor.addRow(new Object[]{name, file.length(), file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a file through the attach button, as the system picker would answer. */
    private static void attach(SupportAdvancedActivity support, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Documents.name = name;
        Documents.file = File.createTempFile("doc", name);
        try (FileOutputStream out = new FileOutputStream(Documents.file)) {
            out.write("scan".getBytes());
        }
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        support.findViewById(R.id.support_attch_btn).performClick();
        Intent picker = shadowOf(support).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(support).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.documents/1")));
        settle();
    }

    @Test
    public void supportTicketWithAccountAndAttachment() throws Exception {
        SupportAdvancedActivity support = menu(SupportAdvancedActivity.class, "Support", "Complaint");
        settle();
        pickAccount(support, "0507654321");
        pickCategory(support, "Billing", "Wrong charge");
        assertFalse(support.findViewById(R.id.submit_button).isEnabled());
        ((EditText) support.findViewById(R.id.support_comment_et)).setText("Charged twice in May");

        attach(support, "bill.pdf");
        assertTrue(support.findViewById(R.id.submit_button).isEnabled());

        support.findViewById(R.id.submit_button).performClick();
        settle();
        assertTrue(dialog().contains("Do you want to submit this request?"));
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), support.getString(2131755613)).performClick();
        waitUntil(() -> dialog().contains(support.getString(2131755386)));
        List<?> tickets = state(state(backend, "accounts"), "tickets");
        String ticket = tickets.get(tickets.size() - 1).toString();
        assertTrue(ticket, ticket.contains("\"accountNumber\":\"0507654321\"") && ticket.contains("\"subCategory\":\"Wrong charge\"")
                && ticket.contains("bill.pdf\""));
    }

    @Test
    public void supportSubmitIsEnabledWhenTheAccountIsPickedLast() throws Exception {
        SupportAdvancedActivity support = menu(SupportAdvancedActivity.class, "Support", "Complaint");
        settle();
        pickCategory(support, "Billing", "Wrong charge");
        ((EditText) support.findViewById(R.id.support_comment_et)).setText("Charged twice in May");
        assertFalse(support.findViewById(R.id.submit_button).isEnabled());
        pickAccount(support, "0507654321");
        assertTrue(support.findViewById(R.id.submit_button).isEnabled());
    }

    private void pickAccount(SupportAdvancedActivity support, String number) {
        support.findViewById(R.id.et_account_search).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(support).getNextStartedActivityForResult();
        AccountSelectionActivity accounts = Robolectric.buildActivity(AccountSelectionActivity.class, pick.intent).setup().get();
        RecyclerView list = accounts.findViewById(R.id.lv_accounts_list);
        waitUntil(() -> row(list, number) != null);
        row(list, number).performClick();
        shadowOf(support).receiveResult(pick.intent, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
    }

    private void pickCategory(SupportAdvancedActivity support, String category, String subCategory) {
        support.findViewById(R.id.support_category_btn).performClick();
        settle();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), category).performClick();
        settle();
        support.findViewById(R.id.support_sub_category_btn).performClick();
        settle();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), subCategory).performClick();
    }

    @Test
    public void supportAttachmentOfUnknownFormatShowsItsMessage() throws Exception {
        SupportAdvancedActivity support = menu(SupportAdvancedActivity.class, "Support", "Complaint");
        settle();
        attach(support, "notes.txt");
        assertTrue(dialog().contains(support.getString(2131755370)));
        assertFalse(screen(support).contains("notes.txt"));
    }

    // endregion

    // region chat

    @Test
    public void liveChatOpensTheReturnedChatPage() {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        ChatInitiationAcitivity chat = menu(home, ChatInitiationAcitivity.class, "Support", "Live chat");
        RecyclerView topics = chat.findViewById(R.id.lv_chat_category);
        waitUntil(() -> row(topics, "Technical support") != null);
        text(topics, "Technical support").performClick();
        ((EditText) chat.findViewById(R.id.et_question)).setText("My line has no signal");
        assertTrue(chat.findViewById(R.id.bt_send).isEnabled());
        chat.findViewById(R.id.bt_send).performClick();
        WebChatlActivity web = next(WebChatlActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl() + "support/live-chat/session/CHAT-"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_question)).getText().toString());
    }

    @Test
    public void liveChatOnAnUnavailableTopicOffersSupport() {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        ChatInitiationAcitivity chat = menu(home, ChatInitiationAcitivity.class, "Support", "Live chat");
        RecyclerView topics = chat.findViewById(R.id.lv_chat_category);
        waitUntil(() -> row(topics, "Sales") != null);
        text(topics, "Sales").performClick();
        ((EditText) chat.findViewById(R.id.et_question)).setText("New lines");
        chat.findViewById(R.id.bt_send).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialog().toString().contains("not available"));
        assertTrue(dialog().contains("Live chat about Sales is not available right now. Please try again later."));
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Create a ticket").performClick();
        next(SupportAdvancedActivity.class);
    }

    // endregion

    // region notifications

    @Test
    public void notificationHistoryToDetails() throws Exception {
        Map<String, String> tokens = state(state(backend, "store"), "firebaseTokens");
        tokens.clear();
        String token = FirebaseInstanceId.getInstance().getToken();
        OverviewActivity overview = signIn();
        waitUntil(() -> "smb.admin".equals(tokens.get(token)));

        overview.findViewById(R.id.toolbar_left_btn).performClick();
        NotificationHistoryActivity history = next(NotificationHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rc_notification_history);
        waitUntil(() -> row(list, "Double data on new lines") != null);
        assertNotNull(row(list, "Planned maintenance"));
        row(list, "Planned maintenance").performClick();
        NotificationDetailsActivity details = next(NotificationDetailsActivity.class);
        assertTrue(screen(details).contains("Fixed line and internet services in Al Quoz may be interrupted on Friday between 02:00 and 04:00."));
    }

    @Test
    public void pushMessageOpensDetailsFromTheNotificationAndFromTheStart() throws Exception {
        Map<String, String> tokens = state(state(backend, "store"), "firebaseTokens");
        tokens.clear();
        launch();
        waitUntil(() -> tokens.containsKey(FirebaseInstanceId.getInstance().getToken()));

        Bundle data = new Bundle();
        data.putString("title", "Bill ready");
        data.putString("subTitle", "Your May bill");
        data.putString("description", "Your bill of AED 420.50 is ready.");
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Bill ready", shadowOf(notification).getContentText());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, tap).setup().get();
        assertTrue(screen(details).containsAll(Arrays.asList("Bill ready", "Your May bill", "Your bill of AED 420.50 is ready.")));

        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(data)).setup();
        NotificationDetailsActivity fromStart = next(NotificationDetailsActivity.class);
        assertTrue(screen(fromStart).contains("Your May bill"));

        // a second push replaces the notification before it is tapped (its intent was never sent): the tap opens the second message
        data.putString("title", "Payment received");
        data.putString("subTitle", "Thank you for your payment");
        service.onMessageReceived(new RemoteMessage(data));
        Intent second = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        NotificationDetailsActivity secondDetails = Robolectric.buildActivity(NotificationDetailsActivity.class, second).setup().get();
        assertTrue(screen(secondDetails).containsAll(Arrays.asList("Payment received", "Thank you for your payment")));
    }

    // endregion

    @Test
    public void webPageFromTheMenuLoadsItsUrl() {
        WebPageActivity page = menu(WebPageActivity.class, "Support", "Customer feedback");
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(page.getIntent().getStringExtra("url"), url);
    }
}
