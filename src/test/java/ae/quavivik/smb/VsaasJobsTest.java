/*
 * Exercises the video camera screens on Robolectric: camera lists per site, the subscription page
 * for a user without cameras, live and archive playback, events and their filters, and token
 * expiry. Tests sign in through openCameras and move on by tapping visible texts, which find
 * locates depth first and tap clicks. Camera URLs the app builds start with VIDEO_HOST, and
 * servedType sends the same path to the test backend to check what it serves. expireCameraTokens
 * reaches into the shared backend object by reflection, so a test can make every issued token
 * count as expired midway. Glide is torn down after each test.
 */
package ae.quavivik.smb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasEventModel;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.screens.vSaas.DateTimePickerFragment;
import ae.quavivik.smb.screens.vSaas.archive.VsaasArchiveActivity;
import ae.quavivik.smb.screens.vSaas.camera_details.VsaasCameraDetailsActivity;
import ae.quavivik.smb.screens.vSaas.cameras.VsaasMainActivity;
import ae.quavivik.smb.screens.vSaas.event_list.VsaasEventActivity;
import ae.quavivik.smb.screens.vSaas.subscription.VsaasSubscriptionActivity;
import ae.quavivik.smb.screens.vSaas.video_landscape.VsaasVideoFullScreenActivity;
import ae.quavivik.smb.utils.DateUtils;
import backend.SmbBackend;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VsaasJobsTest extends JobTestBase {

    /**
     * Prefix of the camera URLs the app builds; servedType cuts it off and puts the backend's own
     * address in front.
     */
    private static final String VIDEO_HOST = "https://videosaas.example/";

    @After
    public void tearDownGlide() {
        // Resets Glide's shared instance, which the thumbnail loads set up, so the next test
        // starts without it.
        Glide.tearDown();
    }

    @Test
    public void camerasOfEachSiteInGridAndList() throws Exception {
        VsaasMainActivity main = openCameras("smb.admin", "Passw0rd1");
        View root = main.getWindow().getDecorView();
        // waitForTexts matches whole texts, so the counts are given as the screen splits them,
        // with 2 active, keeping its comma.
        waitForTexts(root, "Head office", "2 active,", "0 inactive", "out of 2 cameras", "Reception", "Server room");
        // the snapshots come from the camera service (the stand-in here), with the access token
        String snapshot = VIDEO_HOST + "d/quavivik-trading/live/media/snapshot/cam-101?authToken=" + main.getTOKEN();
        // The backend answers the snapshot URL with a PNG.
        assertEquals("image/png", servedType(snapshot));
        ViewGroup cameras = main.findViewById(R.id.rc_cameras);
        ImageView thumbnail = cameras.getChildAt(1).findViewById(R.id.img_camera_thumbnail);
        // Thumbnails load asynchronously; in grid mode each card is laid out vertically.
        waitUntil(() -> thumbnail.getDrawable() != null);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) cameras.getChildAt(1)).getOrientation());
        // The toggle is labelled with the other mode, so it reads Grid once the list is shown.
        tap(root, "List");
        waitForTexts(root, "Grid", "Reception");
        // the list rows are laid out across, the grid cards down
        assertTrue(main.getVsaasCamerasAdapter().isList());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) cameras.getChildAt(1)).getOrientation());

        // confirming without tapping a site keeps the first site
        tap(root, "Head office");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_filtration).performClick();
        waitForTexts(root, "Head office", "Reception", "Server room");
        // Picking Warehouse and confirming loads its cameras, one active and one inactive, and the
        // Head office cameras are gone.
        tap(root, "Head office");
        Dialog sites = ShadowDialog.getLatestDialog();
        tap(sites.getWindow().getDecorView(), "Warehouse");
        sites.findViewById(R.id.confirm_filtration).performClick();
        waitForTexts(root, "Warehouse", "1 active,", "1 inactive", "Loading bay", "Yard");
        assertFalse(texts(root).contains("Reception"));

        // an offline camera shows so on its page and offers no full screen
        tap(root, "Yard");
        VsaasCameraDetailsActivity yard = next(VsaasCameraDetailsActivity.class);
        assertTrue(texts(yard.getWindow().getDecorView()).containsAll(asList("Yard", "Offline")));
        // isShown is also false when a parent is hidden, so this holds however the button is
        // hidden.
        assertFalse(yard.findViewById(R.id.tv_full_screen_btn).isShown());

        // once the camera token has run out, another site's cameras are refused with a message
        expireCameraTokens();
        // Switching site reaches the camera service with the expired token, and the app shows the
        // backend's message in an alert.
        tap(root, "Warehouse");
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.getWindow().getDecorView(), "Head office");
        again.findViewById(R.id.confirm_filtration).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(message, message.contains("The access token is missing or has expired."));
    }

    @Test
    public void withoutCamerasTheSubscriptionPageOpens() {
        // This user signs in to the home screen and has no cameras, so openCameras returns the
        // subscription page.
        VsaasSubscriptionActivity page = openCameras("bloom.admin", "Bloom2024");
        View root = page.getWindow().getDecorView();
        // both pages of cards under their tabs
        waitForTexts(root, "Features", "Benefits", "End-to-end solution", "Video Analytics", "Productivity", "Cost reduction");
        // Get info passes a VIEW intent with the product page address to another app.
        page.findViewById(R.id.btn_get_info).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.acme-telecom.example/vsaas", browser.getDataString());
    }

    @Test
    public void liveViewPlaysTheCameraStreamAndFullScreen() {
        VsaasMainActivity main = openCameras("smb.admin", "Passw0rd1");
        View root = main.getWindow().getDecorView();
        tap(root, "Reception");
        VsaasCameraDetailsActivity details = next(VsaasCameraDetailsActivity.class);
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(asList("Reception", "Front desk, level 12", "Active")));
        // The live URL is the site path, the camera id, the current token and format=mp4; the
        // player must use exactly this URI and be playing.
        String live = VIDEO_HOST + "d/quavivik-trading/live/media/cam-101?authToken=" + main.getTOKEN() + "&format=mp4";
        assertEquals(live, details.getMMediaPlayer().getMedia().getUri().toString());
        assertTrue(details.getMMediaPlayer().isPlaying());
        assertEquals("video/mp4", servedType(live));

        // Full screen titles the video as name - location and plays the same URI.
        details.findViewById(R.id.tv_full_screen_btn).performClick();
        VsaasVideoFullScreenActivity full = next(VsaasVideoFullScreenActivity.class);
        assertEquals("Reception - Front desk, level 12", ((TextView) full.findViewById(R.id.tv_camera_name)).getText().toString());
        assertEquals(live, full.getMMediaPlayer().getMedia().getUri().toString());
        assertTrue(full.getMMediaPlayer().isPlaying());
    }

    @Test
    public void eventsOfTheLastDayOpenTheirArchive() {
        VsaasEventActivity events = openEvents();
        View root = events.getWindow().getDecorView();
        waitForTexts(root, "Reception events", "Motion", "Face", "Unknown face");
        // detector heartbeats are no events to show
        assertEquals(4, events.getVsaasEventsAdapter().getItemCount());
        assertFalse(texts(root).contains("Heartbeat"));

        // In the type filter dialog, tapping Motion and then Done leaves two of the four events.
        root.findViewById(R.id.tv_type_filtration).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        tap(types.getWindow().getDecorView(), "Motion");
        types.findViewById(R.id.tv_done).performClick();
        waitUntil(() -> events.getVsaasEventsAdapter().getItemCount() == 2);
        VsaasEventModel first = events.getVsaasEventsAdapter().getEvents().get(0);
        assertEquals("Motion", first.getType());

        ((ViewGroup) root.findViewById(R.id.rc_events)).getChildAt(0).performClick();
        // Tapping the first row opens its archive at the event time.
        VsaasArchiveActivity archive = next(VsaasArchiveActivity.class);
        // The stream URL uses the event timestamp and the adapter's token, at speed 1.
        String stream = VIDEO_HOST + "d/quavivik-trading/archive/media/cam-101/" + first.getTimestamp() + "?authToken="
                + events.getVsaasEventsAdapter().getToken() + "&format=mp4&speed=1";
        assertTrue(texts(archive.getWindow().getDecorView()).contains("Reception - Motion"));
        // The date is shown four hours after the UTC stamp, day first and unpadded, so an event at
        // 22:00 UTC appears under the following day.
        assertEquals(LocalDateTime.parse(first.getTimestamp().replace("Z", "")).plusHours(4).format(DateTimeFormatter.ofPattern("d/M/yyyy")),
                ((TextView) archive.findViewById(R.id.tv_streaming_date)).getText().toString());
        // The archive screen's player adds an id parameter after the stream URL, while full screen
        // plays the stream URL without it.
        assertTrue(archive.getMMediaPlayer().getMedia().getUri().toString().startsWith(stream + "&id="));
        assertTrue(archive.getMMediaPlayer().isPlaying());
        assertEquals("video/mp4", servedType(stream));
        archive.findViewById(R.id.btn_fullscreen).performClick();
        VsaasVideoFullScreenActivity full = next(VsaasVideoFullScreenActivity.class);
        assertEquals(stream, full.getMMediaPlayer().getMedia().getUri().toString());
    }

    @Test
    public void cameraArchiveStartsTheDayBefore() {
        VsaasCameraDetailsActivity details = openDetails();
        details.findViewById(R.id.tv_view_archive).performClick();
        VsaasArchiveActivity archive = next(VsaasArchiveActivity.class);
        assertTrue(texts(archive.getWindow().getDecorView()).contains("Reception - Front desk, level 12"));
        String uri = archive.getMMediaPlayer().getMedia().getUri().toString();
        // The archive opens at the screen's current timestamp, which is also put into the media
        // path.
        assertTrue(uri, uri.startsWith(VIDEO_HOST + "d/quavivik-trading/archive/media/cam-101/" + archive.getCurrentTimeStamp() + "?authToken="));
        // The start is compared as a formatted string with the time 86,400,000 ms (one day) ago,
        // and it must sort before it.
        String dayBefore = DateUtils.getInstance().formatDate(new Date(System.currentTimeMillis() - 86_400_000L), DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ);
        assertTrue(archive.getCurrentTimeStamp(), archive.getCurrentTimeStamp().compareTo(dayBefore) < 0);
        assertTrue(archive.getMMediaPlayer().isPlaying());

        // forward keeps playing, 30 s further on
        String from = archive.getCurrentTimeStamp();
        archive.findViewById(R.id.btn_forward).performClick();
        assertTrue(archive.getMMediaPlayer().isPlaying());
        // The expected timestamp is the old one parsed, plus 30,000 ms, then formatted back in the
        // same format.
        Date later = new Date(DateUtils.getInstance().parseDate(from, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ).getTime() + 30_000L);
        assertEquals(DateUtils.getInstance().formatDate(later, DateUtils.FORMAT_yyyyMMddTHHmmssSSSZ), archive.getCurrentTimeStamp());
        assertTrue(archive.getMMediaPlayer().getMedia().getUri().toString().contains("/cam-101/" + archive.getCurrentTimeStamp() + "?authToken="));
    }

    @Test
    public void anExpiredCameraTokenIsRefreshedAndTheEventsLoad() throws Exception {
        VsaasCameraDetailsActivity details = openDetails();
        // The token the details screen was opened with.
        String old = details.getIntent().getStringExtra("CAMERA_TOKEN");
        expireCameraTokens();
        // With that token expired, opening events must still load them.
        details.findViewById(R.id.tv_view_events).performClick();
        VsaasEventActivity events = next(VsaasEventActivity.class);
        waitForTexts(events.getWindow().getDecorView(), "Face", "Unknown face");
        // The events adapter holds a different token, so a new one was obtained.
        assertNotEquals(old, events.getVsaasEventsAdapter().getToken());
    }

    @Test
    public void aPeriodWithoutEventsShowsNothingUntilCleared() {
        VsaasEventActivity events = openEvents();
        View root = events.getWindow().getDecorView();
        waitForTexts(root, "Face");
        root.findViewById(R.id.tv_time_filtration).performClick();
        // The picker fragment is added asynchronously, and its view exists only once the fragment
        // has been created.
        waitUntil(() -> picker(events) != null && picker(events).getView() != null);
        View dialog = picker(events).getView();
        ((DatePicker) dialog.findViewById(R.id.dp_start)).updateDate(2020, 0, 1);
        ((DatePicker) dialog.findViewById(R.id.dp_end)).updateDate(2020, 0, 1);
        ((TimePicker) dialog.findViewById(R.id.tp_start)).setCurrentHour(8);
        ((TimePicker) dialog.findViewById(R.id.tp_end)).setCurrentHour(9);
        // Start and end fall in the same one-hour window of a day the backend has no events for.
        dialog.findViewById(R.id.btn_done).performClick();
        waitForTexts(root, "Nothing to show");
        // the empty view lets the filter bar and its clear show through
        assertFalse(ReflectionHelpers.<View>getField(events, "emptyView").isOpaque());
        // The chosen period is echoed in the filter bar.
        assertTrue(texts(root).toString(), ((TextView) root.findViewById(R.id.tv_date_time_text_2)).getText().toString().contains("01 Jan 2020"));

        // Clearing the time filter brings back the unfiltered events.
        root.findViewById(R.id.tv_clear_time_filtration).performClick();
        waitForTexts(root, "Face", "Unknown face");
    }

    // region helpers

    private VsaasCameraDetailsActivity openDetails() {
        // Reception is a Head office camera, listed on first load.
        VsaasMainActivity main = openCameras("smb.admin", "Passw0rd1");
        tap(main.getWindow().getDecorView(), "Reception");
        return next(VsaasCameraDetailsActivity.class);
    }

    private VsaasEventActivity openEvents() {
        openDetails().findViewById(R.id.tv_view_events).performClick();
        return next(VsaasEventActivity.class);
    }

    /**
     * Returns the first DateTimePickerFragment in the manager, visible or not, or null until one
     * has been added.
     */
    private static DateTimePickerFragment picker(VsaasEventActivity events) {
        for (Fragment f : events.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateTimePickerFragment) return (DateTimePickerFragment) f;
        }
        return null;
    }

    /** Lets every camera access token the stand-in issued run out. */
    @SuppressWarnings("unchecked")
    private static void expireCameraTokens() throws Exception {
        // Reads the private vsaas field of the backend object the tests share, then its private
        // expiry map from token to time; every value becomes 0 while the tokens themselves stay.
        Field field = SmbBackend.class.getDeclaredField("vsaas");
        field.setAccessible(true);
        Object vsaas = field.get(backend);
        Field expiry = vsaas.getClass().getDeclaredField("expiry");
        expiry.setAccessible(true);
        ((Map<String, Long>) expiry.get(vsaas)).replaceAll((token, time) -> 0L);
    }

    /** The content type the stand-in answers for a camera service URL. */
    private static String servedType(String url) {
        try {
            // The path after VIDEO_HOST goes to the backend's video address; any answer but 200
            // comes back as HTTP and the code, so a failed equality shows the status.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.vsaasUrl() + url.substring(VIDEO_HOST.length())).openConnection();
            return c.getResponseCode() == 200 ? c.getContentType() : "HTTP " + c.getResponseCode();
        } catch (Exception e) {
            // A connection failure ends the test as an assertion failure, with the cause attached.
            throw new AssertionError(e);
        }
    }

    private static void waitForTexts(View root, String... wanted) {
        try {
            // containsAll on the list matches whole texts, not substrings.
            waitUntil(() -> texts(root).containsAll(asList(wanted)));
        } catch (AssertionError e) {
            // On timeout, the error is replaced by one listing the wanted texts and those present.
            throw new AssertionError("missing " + asList(wanted) + " in " + texts(root));
        }
    }

    /** Signs in through LoginActivity, opens the side menu and taps Services > Video cameras. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openCameras(String user, String password) {
        // smb.admin opens on the overview screen, with the menu behind the toolbar button; other
        // users open on the home screen, where the menu button is waited for first.
        if (user.equals("smb.admin")) {
            signIn(user, password, OverviewActivity.class).findViewById(R.id.toolbar_right_btn).performClick();
        } else {
            HomeActivity home = signIn(user, password, HomeActivity.class);
            waitUntil(() -> home.findViewById(R.id.iv_menu) != null);
            home.findViewById(R.id.iv_menu).performClick();
        }
        SideMenuActivity menu = next(SideMenuActivity.class);
        tap(menu.getWindow().getDecorView(), "Services");
        tap(menu.getWindow().getDecorView(), "Video cameras");
        // The camera list screen opens for every user; for other users the subscription page
        // follows it, and that page is returned instead. The caller's T decides the type,
        // unchecked.
        VsaasMainActivity main = next(VsaasMainActivity.class);
        return (T) (user.equals("smb.admin") ? main : next(VsaasSubscriptionActivity.class));
    }

    /** Waits for a visible text and clicks it, or its nearest clickable parent. */
    private static void tap(View root, String text) {
        // A one-element array, because the lambda cannot assign a local variable; it keeps the
        // view found by the last poll.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view reached
        // is clicked.
        v.performClick();
    }

    private static View find(View view, String text) {
        // Hidden views and their whole subtrees are skipped.
        if (!view.isShown()) return null;
        // The whole text must be equal, not just contain the wanted one.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // endregion
}
