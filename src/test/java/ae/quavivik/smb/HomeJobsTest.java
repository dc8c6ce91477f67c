package ae.quavivik.smb;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.PDF.BillPDFActivity;
import ae.quavivik.smb.screens.base.UsageActivity;
import ae.quavivik.smb.screens.customviews.graph.pie.PieModel;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.overview_filtration.OverViewFiltrationActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;
import ae.quavivik.smb.screens.subscription_details.SubscriptionDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Overview and its filters, home with its usage/subscription/bill tabs, usage details per account kind,
 * side menu; from the app's start against the backend stand-in.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class HomeJobsTest extends JobTestBase {

    /** smb.admin's Overview, then the account picked there opens Home. */
    private static HomeActivity homeOf(String account) {
        // smb.admin's sign-in lands on Overview.
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        RecyclerView list = overview.findViewById(R.id.rc_accounts);
        // withText only finds shown views, so the list is scrolled to its last row before the
        // account's number is searched for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        click(root(overview), account);
        return next(HomeActivity.class);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView withText(View view, String text) {
        // A hidden view can match nothing, and neither can its children, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return null;
        }
        // The text must be equal, not merely contained, so "Active" never matches a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        // Waits until the text is shown, then looks it up again, since the lambda's result cannot
        // be kept.
        waitUntil(() -> withText(root, text) != null);
        View view = withText(root, text);
        // Climbs while the view has no listener and its parent is a View; the decor view's parent
        // is not a View, so if nothing on the way has a listener the decor view itself is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static void waitForText(View root, String text) {
        waitUntil(() -> texts(root).contains(text));
    }

    private static int accountsListed(OverviewActivity overview) {
        // the adapter's first row is the pie header
        return ((RecyclerView) overview.findViewById(R.id.rc_accounts)).getAdapter().getItemCount() - 1;
    }

    private static List<String> tabs(Activity home) {
        TabLayout tabs = home.findViewById(R.id.tab_layout_home_tabs);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab has a custom view, and its title is read from tv_tab_text inside it.
            out.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString());
        }
        return out;
    }

    /** Simple name of the next Activity the app starts. */
    private static String started() {
        Intent[] found = new Intent[1];
        // A one-element array carries the intent out of the lambda; each poll takes an intent off
        // the queue, so the one returned is consumed.
        waitUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Drops everything up to the last dot, e.g. ".screens.home.HomeActivity" becomes
        // "HomeActivity".
        return found[0].getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static void clearStarted() {
        // Each call removes one queued intent, so the loop ends once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
    }

    @Test
    public void overviewListsAccountsAndFiltersByStatusAndCategory() {
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        List<String> shown = texts(root(overview));
        // Six accounts are listed for smb.admin.
        assertEquals(6, accountsListed(overview));
        assertTrue(shown.contains("1 account needs your attention"));
        assertTrue(shown.containsAll(Arrays.asList("Business Mobile", "4 accounts", "1472.75", "Business Quick Start", "1 account")));
        // the amount pie: Business Mobile's 1472.75 of the 2892.95 owed is the largest share
        List<PieModel> amounts = ReflectionHelpers.getField(overview.findViewById(R.id.pc_amount), "slices");
        // The largest slice is Business Mobile's share: 100 * 1472.75 / 2892.95 ≈ 50.91 percent.
        assertEquals(100 * 1472.75 / 2892.95, amounts.stream().mapToDouble(PieModel::getValue).max().getAsDouble(), 0.01);

        overview.findViewById(R.id.status_filt_btn).performClick();
        // The dialog's options are picked by text, then Done applies the choice.
        click(dialogRoot(), "Active");
        dialogRoot().findViewById(R.id.status_done_btn).performClick();
        settle();
        // Only Active leaves 4 of the 6 accounts, and the button now counts the statuses picked.
        assertEquals(4, accountsListed(overview));
        assertEquals("1 statuses selected", ((TextView) overview.findViewById(R.id.status_filt_btn)).getText().toString());
        assertFalse(texts(root(overview)).contains("0509990001"));

        overview.findViewById(R.id.category_filt_btn).performClick();
        click(dialogRoot(), "Business mobile");
        dialogRoot().findViewById(R.id.category_done_btn).performClick();
        settle();
        // Both filters together leave 2 accounts, whose amounts sum to the 947.75 shown.
        assertEquals(2, accountsListed(overview));
        assertEquals("1 categories selected", ((TextView) overview.findViewById(R.id.category_filt_btn)).getText().toString());
        assertTrue(texts(root(overview)).containsAll(Arrays.asList("0501234567", "0507654321", "947.75")));

        // the header's clear drops the category filter, the status filter stays
        click(root(overview), "Clear filter");
        // Back to the 4 Active accounts, while the category button returns to its default label.
        assertEquals(4, accountsListed(overview));
        assertEquals("All categories", ((TextView) overview.findViewById(R.id.category_filt_btn)).getText().toString());

        // Intents queued earlier are dropped so that started() reports what the toolbar's left
        // button opens.
        clearStarted();
        overview.findViewById(R.id.toolbar_left_btn).performClick();
        assertEquals("NotificationHistoryActivity", started());
    }

    @Test
    public void noneOrEveryStatusPickedListsAllAccounts() {
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        TextView statusButton = overview.findViewById(R.id.status_filt_btn);
        statusButton.performClick();
        // Done with nothing picked lists all 6 and resets the label to "All statuses".
        dialogRoot().findViewById(R.id.status_done_btn).performClick();
        settle();
        assertEquals(6, accountsListed(overview));
        assertEquals("All statuses", statusButton.getText().toString());

        statusButton.performClick();
        // Each click toggles one status on; with all three on the list is unchanged, but the label
        // counts 3.
        for (String status : new String[]{"Active", "Suspended", "Terminated"}) {
            click(dialogRoot(), status);
        }
        dialogRoot().findViewById(R.id.status_done_btn).performClick();
        settle();
        assertEquals(6, accountsListed(overview));
        assertEquals("3 statuses selected", statusButton.getText().toString());
    }

    @Test
    public void attentionListsSuspendedDebtAndItsHomeHasBillingOnly() {
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        // The attention row opens the filtered list of accounts that need attention.
        overview.findViewById(R.id.ll_attention_layout).performClick();
        OverViewFiltrationActivity attention = next(OverViewFiltrationActivity.class);
        settle();
        List<String> shown = texts(root(attention));
        // the terminated line owes nothing, so only the suspended one needs attention
        assertTrue(shown.contains("0509990001"));
        assertFalse(shown.contains("0501112222"));
        // account_number shows the count of accounts listed, 1 here.
        assertEquals("1", ((TextView) attention.findViewById(R.id.account_number)).getText().toString());
        assertTrue(shown.contains("525.00"));

        click(root(attention), "0509990001");
        HomeActivity home = next(HomeActivity.class);
        // Tabs are added only once the account has loaded, so an empty list is waited past.
        waitUntil(() -> !tabs(home).isEmpty());
        assertEquals(Collections.singletonList("BILLING"), tabs(home));
        assertEquals("SUSPENDED", ((TextView) home.findViewById(R.id.tv_account_status)).getText().toString());
    }

    @Test
    public void homeShowsUsageOfTheAccountPicked() throws Exception {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        View root = root(home);
        // The first account's data bundle is waited for before anything on Home is read.
        waitForText(root, "of 10.0 GB Data");
        assertEquals(Arrays.asList("USAGE", "SUBSCRIPTION", "BILLING"), tabs(home));
        assertEquals("0568887777", ((TextView) home.findViewById(R.id.tv_account_number)).getText().toString());
        // The usage carousel has three pages.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_usage_carousel)).getAdapter().getCount());
        assertTrue(texts(root).containsAll(Arrays.asList("of 500.0 Min Local calls", "of 200.0 SMS Messages")));
        assertEquals("0.00", ((TextView) home.findViewById(R.id.balance_view).findViewById(R.id.tv_balance_amount)).getText().toString());
        assertTrue(firebaseTokenOwners().contains("bloom.admin"));

        // Picking the other account in Home's own list reloads the usage, balance and pay button.
        click(root, "0467778888");
        waitForText(root, "of 20.0 GB Data");
        assertEquals("0467778888", ((TextView) home.findViewById(R.id.tv_account_number)).getText().toString());
        assertTrue(texts(root).containsAll(Arrays.asList("of 1000.0 Min Local calls", "449.00", "Pay now")));
        assertFalse(texts(root).contains("of 10.0 GB Data"));
    }

    @Test
    public void billTabDownloadsTheBillPdf() {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        waitForText(root(home), "Download PDF");
        // one month a bill, newest first
        assertEquals(2, ((Spinner) home.findViewById(R.id.months_spinner)).getAdapter().getCount());
        click(root(home), "Download PDF");
        BillPDFActivity pdf = next(BillPDFActivity.class);
        // The viewer shows the very uri passed in the pdf_path extra.
        assertEquals(pdf.getIntent().getStringExtra("pdf_path"),
                ((PDFView) pdf.findViewById(R.id.pdfView)).getUri().toString());
        // the bill the stand-in served was saved in the app's downloads
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertEquals(new File("stubs/backend/bill.pdf").length(), saved[0].length());
    }

    @Test
    public void subscriptionTabOpensItsDetails() {
        HomeActivity home = homeOf("0431234567");
        waitForText(root(home), "Static IP");
        click(root(home), "Static IP");
        SubscriptionDetailsActivity details = next(SubscriptionDetailsActivity.class);
        List<String> shown = texts(root(details));
        // The shown texts go into the failure message so a mismatch shows what was displayed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("0431234567", "Static IP", "One public IPv4 address", "50.00", "10 January 2025")));
    }

    @Test
    public void usageDetailsOfMobileAndBusinessInABox() {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        click(root(home), "View usage");
        UsageActivity usage = next(UsageActivity.class);
        View root = root(usage);
        waitForText(root, "Top numbers by calls");
        assertTrue(texts(root).containsAll(Arrays.asList("DATA", "CALLS", "MESSAGES", "0506660000", "of 10.0 GB Data")));

        // Home stays alive under the usage screen, so its account list is used to switch account.
        click(root(home), "0467778888");
        waitForText(root(home), "of 20.0 GB Data");
        click(root(home), "View usage");
        UsageActivity lines = next(UsageActivity.class);
        // The list is waited for until it counts its lines; clicking a line's number reveals its
        // show-details button.
        waitForText(root(lines), "1 lines");
        click(root(lines), "0553000001");
        waitUntil(() -> lines.findViewById(R.id.child_show_details).isShown());
        lines.findViewById(R.id.child_show_details).performClick();
        // Details of that single line open in another UsageActivity, settled twice before it is
        // read.
        UsageActivity line = next(UsageActivity.class);
        settle();
        settle();
        assertEquals("0553000001", ((TextView) line.findViewById(R.id.centered_text)).getText().toString());
        assertTrue(texts(root(line)).containsAll(Arrays.asList("of 20.0 GB Data", "of 1000.0 Min Local calls", "Your calls usage", "0568887777")));
    }

    @Test
    public void fixedAccountUsageDetails() {
        // homeOf goes through smb.admin's Overview to reach this account.
        HomeActivity home = homeOf("0443334444");
        click(root(home), "View usage");
        UsageActivity usage = next(UsageActivity.class);
        settle();
        settle();
        List<String> shown = texts(root(usage));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("0443334444", "of 1000.0 Min Local calls",
                "Total calls out of bundle", "International calls", "64.20", "Premium numbers", "8.00", "72.20", "0501234567")));
    }

    @Test
    public void sideMenuOpensTheScreensOfItsItems() {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        home.findViewById(R.id.iv_menu).performClick();
        SideMenuActivity menu = next(SideMenuActivity.class);
        View root = root(menu);
        waitForText(root, "Track orders");
        // The side menu's labels come from the repository's Side_menu string, so the label must
        // also be in it.
        assertTrue(SMBApplication.getInstance().getmSMBRepositoryComponent().getSMBRepository().getString("Side_menu").contains("Track orders"));
        // Each click that opens a screen is followed by started(), which takes that screen's
        // intent off the queue.
        clearStarted();
        click(root, "Track orders");
        assertEquals("OrderTrackingActivity", started());
        click(root, "Shop");
        assertEquals("ShopMainActivity", started());
        // Support and later Services are followed by no started() check: the test expects those
        // clicks to start no activity of their own, only to show their items.
        click(root, "Support");
        click(root, "Store locator");
        assertEquals("StoreLocatorActivity", started());
        click(root, "Customer feedback");
        assertEquals("WebPageActivity", started());
        click(root, "Complaint");
        assertEquals("SupportAdvancedActivity", started());
        click(root, "Live chat");
        assertEquals("ChatInitiationAcitivity", started());
        click(root, "Services");
        click(root, "Terms and conditions");
        assertEquals("GeneralTermsAndConditionsActivity", started());
        click(root, "Video cameras");
        assertEquals("VsaasMainActivity", started());
        // The notification icon and the avatar are found by id, having no text to click by.
        menu.findViewById(R.id.img_notification).performClick();
        assertEquals("NotificationHistoryActivity", started());
        menu.findViewById(R.id.avatar).performClick();
        assertEquals("ProfileActivity", started());
        click(root, "Home");
        assertEquals("HomeActivity", started());
    }

    @Test
    public void bigAdminMenuHasAccountsInsteadOfHome() {
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        // The toolbar's right button opens the side menu from Overview.
        overview.findViewById(R.id.toolbar_right_btn).performClick();
        SideMenuActivity menu = next(SideMenuActivity.class);
        waitForText(root(menu), "My accounts");
        // no Home for an admin of more than five accounts; the hidden top-level chat stays out
        assertEquals(Arrays.asList("Omar Haddad", "0501234567", "My accounts", "Shop", "Track orders", "Support", "Services"),
                texts(root(menu)));
        clearStarted();
        // My accounts is expected to reopen Overview.
        click(root(menu), "My accounts");
        assertEquals("OverviewActivity", started());
    }

    @Test
    public void terminatedAccountHasAnEmptyBillingTabOnly() {
        HomeActivity home = homeOf("0501112222");
        waitForText(root(home), "Nothing to show");
        assertEquals(Collections.singletonList("BILLING"), tabs(home));
        assertEquals("TERMINATED", ((TextView) home.findViewById(R.id.tv_account_status)).getText().toString());
        assertFalse(texts(root(home)).contains("Download PDF"));
    }

    @SuppressWarnings("unchecked")
    private static Collection<String> firebaseTokenOwners() throws Exception {
        // The backend object's private store field is read by reflection, then its firebaseTokens
        // map.
        Field store = backend.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object state = store.get(backend);
        Field tokens = state.getClass().getDeclaredField("firebaseTokens");
        tokens.setAccessible(true);
        // Only the map's values, the users the tokens were registered for, are returned.
        return ((Map<String, String>) tokens.get(state)).values();
    }
}
