/*
 * Drives the business phone ordering flow on Robolectric. Each test signs in and walks from the
 * shop through the location, plan, extra lines and site screens to the cart, asserting what each
 * screen shows and what it stores in the cart model. The helpers at the top carry tests through
 * the shared steps: openPlan reaches the details screen, toLocation also picks a party, toPlan
 * adds a covered point and a filled site, and configure fills the plan screen. Option sheets,
 * forms and lists are worked through choose, enter and row, which search only the views currently
 * laid out. Steps that wait on the app go through settle or waitUntil before the next assertion.
 */
package ae.quavivik.smb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.shop.Ucaas.additional_numbers.ShopUcaasAdditionalLinesActivity;
import ae.quavivik.smb.screens.shop.Ucaas.details.ShopUCaasDetailsActivity;
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasMainNumberGuideFragment;
import ae.quavivik.smb.screens.shop.Ucaas.guides.ShopUcaasSubmitRequestFragment;
import ae.quavivik.smb.screens.shop.Ucaas.plan_configration.ShopUcaasPlanConfigrationActivity;
import ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification.ShopUcaasLocationSetupActivity;
import ae.quavivik.smb.screens.shop.Ucaas.site_config.ShopUcaasSiteConfigActivity;
import ae.quavivik.smb.screens.shop.carts.internet_bundle.ShopUcaasCartActivity;
import ae.quavivik.smb.screens.shop.main.ShopMainActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The UCaaS (business phone) order flow, signed in as smb.admin, against the backend stand-in. */
public class UcaasJobsTest extends JobTestBase {

    // region helpers

    /** Signs in as smb.admin from the app's start, opens the shop from the side menu and a business phone bundle from its section. */
    private static ShopUCaasDetailsActivity openPlan(String bundle) {
        // Fine location is granted before the location screen is reached, since tapMap later
        // drives that screen through its my-location callback.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // For smb.admin, sign-in lands on the overview screen, whose toolbar right button opens
        // the side menu.
        signIn("smb.admin", "Passw0rd1", OverviewActivity.class).findViewById(R.id.toolbar_right_btn).performClick();
        RecyclerView menu = next(SideMenuActivity.class).findViewById(R.id.menu_list);
        // Menu rows exist only after the adapter binds, and row would throw on an empty list.
        waitUntil(() -> menu.getChildCount() > 0);
        row(menu, "Shop").performClick();
        RecyclerView sections = next(ShopMainActivity.class).findViewById(R.id.rc_shop_items);
        waitUntil(() -> sections.getAdapter() != null);
        // row only sees attached children, so the list is first scrolled to its end to lay out the
        // later sections, where Internet bundles is looked for.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        settle();
        View section = row(sections, "Internet bundles");
        // The bundle is looked up in the nested item list inside that section, not in the outer
        // section list.
        row(section.findViewById(R.id.rc_items), bundle).performClick();
        return next(ShopUCaasDetailsActivity.class);
    }

    /**
     * Leaves the details screen, then picks the party in the sheet that is open on the location
     * screen when it arrives.
     */
    private static ShopUcaasLocationSetupActivity toLocation(String bundle, String party) {
        openPlan(bundle).findViewById(R.id.btn_continue).performClick();
        ShopUcaasLocationSetupActivity location = next(ShopUcaasLocationSetupActivity.class);
        choose(location, party);
        return location;
    }

    /** The user taps the my-location dot of the map at that point. */
    private static void tapMap(ShopUcaasLocationSetupActivity location, double latitude, double longitude) {
        Location here = new Location("gps");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Calls the activity's callback directly rather than going through a map view; the settle
        // lets the coverage result reach the screen before the caller asserts.
        location.onMyLocationClick(here);
        settle();
    }

    /**
     * Site name and P.O. box go through enter because the screen checks them when focus leaves, as
     * the short-field test shows; building, floor and landmark are set with plain setText. Flat
     * and city are not typed: tapping those fields opens option sheets, and choose picks the given
     * value.
     */
    private static void fillSite(ShopUcaasLocationSetupActivity location, String flat, String city) {
        enter(location, R.id.et_site_name, "Head office");
        type(location, R.id.et_building_name, "Bay Square 3");
        type(location, R.id.et_floor_no, "12");
        location.findViewById(R.id.et_flat_no).performClick();
        choose(location, flat);
        enter(location, R.id.et_pobox, "12345");
        type(location, R.id.et_landmark, "Business Bay");
        location.findViewById(R.id.et_city).performClick();
        choose(location, city);
    }

    /**
     * Shared route to the plan screen with the Business phone M bundle, party P-1001, a covered
     * point and flat 1204 in Dubai; the cart test later finds these back in one address line.
     */
    private static ShopUcaasPlanConfigrationActivity toPlan() {
        ShopUcaasLocationSetupActivity location = toLocation("Business phone M", "P-1001");
        tapMap(location, 25.1866, 55.2796);
        fillSite(location, "1204", "Dubai");
        location.findViewById(R.id.btn_continue).performClick();
        ShopUcaasPlanConfigrationActivity plan = next(ShopUcaasPlanConfigrationActivity.class);
        settle();
        return plan;
    }

    /** Plan screen: the first free number as main number, a managed switch on each device field and that many extra lines. */
    private static String configure(ShopUcaasPlanConfigrationActivity plan, int extraLines) {
        // Takes the first number row laid out in the accounts list; clicking it makes it the main
        // number, and its text is returned so tests can look for it later.
        TextView number = ((RecyclerView) plan.findViewById(R.id.lv_plan_accounts_list)).getChildAt(0).findViewById(R.id.tv_account_number);
        number.performClick();
        settle();
        // Both device fields are filled because the M bundle shows two; each click opens a sheet
        // that choose closes with Done.
        for (int id : new int[]{R.id.et_device_1, R.id.et_device_2}) {
            plan.findViewById(id).performClick();
            choose(plan, "Managed PoE switch");
        }
        // Each plus tap adds one extra line; with 2 the counter shows 02.
        for (int i = 0; i < extraLines; i++) plan.findViewById(R.id.tv_additional_mob_plus).performClick();
        return number.getText().toString();
    }

    /**
     * Returns the first laid-out row whose texts include the given one as a whole text; rows
     * scrolled off screen are not children and are not found. A failed lookup throws with the
     * list's texts, so the report shows what was there.
     */
    private static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Settles first, then returns the first visible fragment of that type; hidden ones are
     * skipped, and null comes back when none is visible.
     */
    private static <F extends Fragment> F shown(FragmentActivity screen, Class<F> type) {
        settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** Picks the option in the sheet the screen shows (parties, flats, cities, devices, packages) and presses Done. */
    private static void choose(FragmentActivity screen, String option) {
        View sheet = null;
        settle();
        // Every visible dialog fragment that has an options list is checked and the last one in
        // the manager's list wins, so a sheet opened over another is the one used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isVisible() && f.getView().findViewById(R.id.rc_options) != null) sheet = f.getView();
        }
        // The row's status button marks the option; Done then applies it and closes the sheet.
        row(sheet.findViewById(R.id.rc_options), option).findViewById(R.id.category_status_btn).performClick();
        sheet.findViewById(R.id.options_done_btn).performClick();
        settle();
    }

    /**
     * Sets the text without any focus change, so fields checked on focus loss are not checked
     * here.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types into the field and leaves it (the screens check some fields when they lose focus). */
    private static void enter(View field, String text) {
        // Focus first, then the text, then clearing focus, so a focus-change listener sees the
        // final value at the moment focus leaves.
        field.requestFocus();
        ((EditText) field).setText(text);
        field.clearFocus();
        settle();
    }

    private static void enter(Activity screen, int id, String text) {
        enter(screen.findViewById(id), text);
    }

    /**
     * Reads the error of a TextInputLayout under the given view; null means no error is shown,
     * which tests assert directly.
     */
    private static String error(View screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * All texts of the window in one string; contains on it matches a substring of any single
     * text, unlike contains on the list itself.
     */
    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView()).toString();
    }

    /** Fills the callback form the screen shows, with that mobile number; returns the form. */
    private static View callbackForm(FragmentActivity screen, String mobile) {
        // Fields go through enter so each one is checked on leaving; the mobile field comes last,
        // so its error or the submit state can be asserted right after.
        View form = shown(screen, ShopUcaasSubmitRequestFragment.class).getView();
        enter(form.findViewById(R.id.et_first_name), "Omar");
        enter(form.findViewById(R.id.et_last_name), "Haddad");
        enter(form.findViewById(R.id.et_email), "omar@quavivik.ae");
        enter(form.findViewById(R.id.et_mobile), mobile);
        return form;
    }

    // endregion

    /** Job 1: details, then a point out of coverage shows the stand-in's message; a covered building goes on to the plan. */
    @Test
    public void locationIsCheckedThenTheSiteGoesOnToThePlan() {
        // Business phone S is the bundle with one managed device, checked at the end of this test.
        ShopUCaasDetailsActivity details = openPlan("Business phone S");
        assertTrue(screen(details), screen(details).contains("Business phone S"));
        details.findViewById(R.id.btn_continue).performClick();
        ShopUcaasLocationSetupActivity location = next(ShopUcaasLocationSetupActivity.class);
        // The party sheet is already open on arrival; P-1001 is the party without overdue bills,
        // as the next test shows.
        choose(location, "P-1001");

        // This point is out of coverage: the backend's message appears, and continue becomes a
        // request-callback button.
        tapMap(location, 24.4539, 54.3773);
        assertTrue(screen(location), screen(location).contains("Business fibre does not reach this location yet."));
        assertEquals(location.getString(R.string.action_request_callback), ((TextView) location.findViewById(R.id.btn_continue)).getText().toString());

        // A second check, on a covered point, hides the site location error.
        tapMap(location, 25.1368, 55.2259);
        assertEquals(View.GONE, location.findViewById(R.id.er_site_location).getVisibility());
        // after a new check, continue waits for the site's address
        assertFalse(location.findViewById(R.id.btn_continue).isEnabled());
        fillSite(location, "G-02", "Abu dhabi");
        assertTrue(location.findViewById(R.id.btn_continue).isEnabled());
        location.findViewById(R.id.btn_continue).performClick();
        ShopUcaasPlanConfigrationActivity plan = next(ShopUcaasPlanConfigrationActivity.class);
        settle();
        // The location screen finishes as the plan opens, and the cart model passed on carries the
        // party, the flat and the city as a code, Abu dhabi being stored as AUH.
        assertTrue(location.isFinishing());
        assertEquals("P-1001", plan.shopCartModel.getPartyId());
        assertEquals("G-02", plan.shopCartModel.getSiteAddress().getFlatNo());
        assertEquals("AUH", plan.shopCartModel.getSiteAddress().getCity());
        // a plan with one managed device asks for one
        assertEquals(View.GONE, plan.findViewById(R.id.tl_device_2).getVisibility());
        // At least one number row is laid out to pick the main number from.
        assertTrue(((RecyclerView) plan.findViewById(R.id.lv_plan_accounts_list)).getChildCount() > 0);
    }

    /** Job 1 rules: a party with overdue bills is refused with the stand-in's message; a short site name or P.O. box shows its error. */
    @Test
    public void badDebtPartyAndShortFieldsAreRefused() {
        // P-1002 is the party with overdue bills; its error view shows as soon as that party is
        // chosen.
        ShopUcaasLocationSetupActivity location = toLocation("Business phone M", "P-1002");
        View badDebt = location.findViewById(R.id.v_bad_debts_error);
        assertEquals(View.VISIBLE, badDebt.getVisibility());
        assertTrue(texts(badDebt).toString(), texts(badDebt).contains("Quavivik Logistics has overdue bills. Please settle them before ordering."));
        tapMap(location, 25.1866, 55.2796);
        fillSite(location, "1205", "Dubai");
        // Even with a covered point and a full site, continue stays disabled while that party is
        // selected.
        assertFalse(location.findViewById(R.id.btn_continue).isEnabled());

        // Reopening the party sheet and choosing P-1001 hides the error, and because the site is
        // already filled, continue enables.
        location.findViewById(R.id.et_plan_partyids_list).performClick();
        choose(location, "P-1001");
        assertEquals(View.GONE, badDebt.getVisibility());
        assertTrue(location.findViewById(R.id.btn_continue).isEnabled());
        // Two characters are too short for a site name; enter makes the screen check it on focus
        // loss.
        enter(location, R.id.et_site_name, "HQ");
        assertEquals(location.getString(R.string.shop_ucaas_site_name_error), error(location.getWindow().getDecorView(), R.id.tl_site_name));
        // A two-digit P.O. box is refused the same way, and with these errors continue is disabled
        // again.
        enter(location, R.id.et_pobox, "12");
        assertEquals(location.getString(R.string.shop_ucaas_po_box_error), error(location.getWindow().getDecorView(), R.id.tl_pobox));
        assertFalse(location.findViewById(R.id.btn_continue).isEnabled());
    }

    /** Job 3, callback from the location screen: out of coverage, the form refuses a non-mobile number, then the request is sent. */
    @Test
    public void callbackIsRequestedWhereThereIsNoCoverage() {
        ShopUcaasLocationSetupActivity location = toLocation("Business phone M", "P-1001");
        // Out of coverage, continue opens the callback form instead of the plan.
        tapMap(location, 24.4539, 54.3773);
        location.findViewById(R.id.btn_continue).performClick();
        // A number starting 04 is refused as a mobile number and keeps submit disabled; the 050
        // number below is accepted.
        View form = callbackForm(location, "0412345678");
        assertEquals(location.getString(R.string.invalid_mobile_number), error(form, R.id.tl_mobile));
        assertFalse(form.findViewById(R.id.bt_submit).isEnabled());

        enter(form.findViewById(R.id.et_mobile), "0501234567");
        assertTrue(form.findViewById(R.id.bt_submit).isEnabled());
        form.findViewById(R.id.bt_submit).performClick();
        // Sending the request closes the location screen.
        waitUntil(location::isFinishing);
    }

    /** Job 2: main number, devices and two extra lines (price 300 - 25 + 2 x 85), then other package and phone on one line. */
    @Test
    public void planAndAdditionalLinesAreConfigured() {
        ShopUcaasPlanConfigrationActivity plan = toPlan();
        // The info icon beside the main number opens a guide, and its OK button dismisses it.
        plan.findViewById(R.id.tv_main_number__info).performClick();
        ShopUcaasMainNumberGuideFragment guide = shown(plan, ShopUcaasMainNumberGuideFragment.class);
        assertNotNull(guide);
        guide.getView().findViewById(R.id.bt_ok).performClick();
        // With no main number or devices chosen yet, continue is disabled.
        assertFalse(plan.findViewById(R.id.btn_continue).isEnabled());

        String main = configure(plan, 2);
        assertTrue(plan.findViewById(R.id.btn_continue).isEnabled());
        // Two extra lines give 445.0, and the counter is zero-padded to 02.
        assertEquals("445.0", ((TextView) plan.findViewById(R.id.tv_item_shop_price)).getText().toString());
        assertEquals("02", ((TextView) plan.findViewById(R.id.tv_additional_mob_count)).getText().toString());
        plan.findViewById(R.id.btn_continue).performClick();

        ShopUcaasAdditionalLinesActivity lines = next(ShopUcaasAdditionalLinesActivity.class);
        settle();
        RecyclerView list = lines.findViewById(R.id.rc_additional_numbers);
        // The list has three rows, and none of them shows the main number picked on the plan
        // screen.
        assertEquals(3, list.getChildCount());
        assertFalse(screen(lines), screen(lines).contains(main));
        // Only the second row is changed: 445 + 25 for the package + 15 for the phone = 485.
        View second = list.getChildAt(1);
        second.findViewById(R.id.et_package).performClick();
        choose(lines, "Line with 100 international minutes");
        second.findViewById(R.id.et_device).performClick();
        choose(lines, "Executive colour desk phone");
        // +25 for the package, +15 for the phone
        assertEquals("485.0", ((TextView) lines.findViewById(R.id.tv_item_shop_price)).getText().toString());
        // The package field's helper text states the 25.0 difference through its string resource.
        assertEquals(lines.getString(R.string.text_ucaas_item_helper_pay_different, "25.0"),
                String.valueOf(((TextInputLayout) second.findViewById(R.id.tl_package)).getHelperText()));
        lines.findViewById(R.id.btn_continue).performClick();
        ShopUcaasSiteConfigActivity site = next(ShopUcaasSiteConfigActivity.class);
        // The site screen receives all three rows and the 485.0 total in the cart model.
        assertEquals(3, site.shopCartModel.getUcaasAdditionalLinesInfoModelList().size());
        assertEquals("485.0", site.shopCartModel.getTotalPrice());

        // back on the lines, another change counts each extra once: +25 more for the third line's package
        site.onBackPressed();
        // Back returns to the lines screen that is still open, so the list and views held above
        // stay in use.
        settle();
        list.getChildAt(2).findViewById(R.id.et_package).performClick();
        choose(lines, "Line with 100 international minutes");
        // 485 + 25 = 510.
        assertEquals("510.0", ((TextView) lines.findViewById(R.id.tv_item_shop_price)).getText().toString());
    }

    /** Job 2 rule and job 3 callback from the plan screen: more than four extra lines turns continue into a callback request. */
    @Test
    public void tooManyLinesTurnIntoACallbackRequest() {
        ShopUcaasPlanConfigrationActivity plan = toPlan();
        // Five taps, one past the allowed four.
        for (int i = 0; i < 5; i++) plan.findViewById(R.id.tv_additional_mob_plus).performClick();
        TextView button = plan.findViewById(R.id.btn_continue);
        assertTrue(screen(plan), screen(plan).contains(plan.getString(R.string.you_have_reached_your_limit_of_adding_mobile_lines)));
        assertEquals(plan.getString(R.string.submit_request), button.getText().toString());
        // Over the limit, the button becomes an enabled submit-request button even though no main
        // number has been chosen.
        assertTrue(button.isEnabled());

        // Back at four lines the button reads continue again and is disabled, because the plan is
        // not filled in.
        plan.findViewById(R.id.tv_additional_mob_minus).performClick();
        assertEquals(plan.getString(R.string.shop_continue), button.getText().toString());
        assertFalse(button.isEnabled());
        // A fifth line again turns the button into submit request, which now opens the callback
        // form.
        plan.findViewById(R.id.tv_additional_mob_plus).performClick();
        button.performClick();
        callbackForm(plan, "0509876543").findViewById(R.id.bt_submit).performClick();
        // Submitting closes the plan screen.
        waitUntil(plan::isFinishing);
    }

    /** Job 3: domain and user name checked by the stand-in (taken / unknown first), contacts, cart, terms, order placed. */
    @Test
    public void siteIsConfiguredAndTheOrderPlaced() {
        ShopUcaasPlanConfigrationActivity plan = toPlan();
        // With no extra lines, the lines screen can be passed straight through.
        String main = configure(plan, 0);
        plan.findViewById(R.id.btn_continue).performClick();
        ShopUcaasAdditionalLinesActivity lines = next(ShopUcaasAdditionalLinesActivity.class);
        settle();
        lines.findViewById(R.id.btn_continue).performClick();
        ShopUcaasSiteConfigActivity site = next(ShopUcaasSiteConfigActivity.class);
        settle();
        View root = site.getWindow().getDecorView();
        // The domain ending is preset to .com.
        assertEquals(".com", ((TextView) site.findViewById(R.id.et_domain_category)).getText().toString());
        enter(site, R.id.et_domain_name, "quavivik");
        // The backend reports the first domain as taken; the second passes, leaving no error.
        assertEquals("quavivik.com is already taken.", error(root, R.id.tl_domain_name));
        enter(site, R.id.et_domain_name, "quavivik-phones");
        assertEquals(null, error(root, R.id.tl_domain_name));
        // Likewise, the backend does not know the first internet user name and accepts the second.
        enter(site, R.id.et_internet_user, "quavivik.shop");
        assertEquals("We could not find an internet account with this user name.", error(root, R.id.tl_internet_user));
        enter(site, R.id.et_internet_user, "quavivik.office");
        View contact = site.findViewById(R.id.li_main_site_contect);
        enter(contact.findViewById(R.id.et_first_name), "Omar");
        enter(contact.findViewById(R.id.et_last_name), "Haddad");
        enter(contact.findViewById(R.id.et_mobile), "0501234567");
        enter(contact.findViewById(R.id.et_email), "omar@quavivik.ae");
        enter(site, R.id.et_bill_email, "billing@quavivik.ae");
        assertFalse("technical contact still asked for", site.findViewById(R.id.btn_continue).isEnabled());
        // The switch stops the screen asking for a separate technical contact, after which
        // continue enables.
        site.findViewById(R.id.switch_site_contact).performClick();
        assertTrue(site.findViewById(R.id.btn_continue).isEnabled());
        site.findViewById(R.id.btn_continue).performClick();

        ShopUcaasCartActivity cart = next(ShopUcaasCartActivity.class);
        settle();
        // The summary holds the main number, the full domain, the internet user, the site as one
        // address line and the line count; the empty segment between landmark and P.O. box, and
        // Dubai shown as DXB, come from how the app writes the address.
        List<String> summary = texts(cart.findViewById(R.id.lv_order_benifts));
        assertTrue(summary.toString(), summary.contains(main) && summary.contains("quavivik-phones.com") && summary.contains("quavivik.office")
                && summary.contains("1204, 12, Business Bay, , PO. Box-12345, DXB") && summary.contains("1 Unlimited local line"));
        // Tapping the terms link only opens them with a VIEW intent; place order stays disabled
        // until the terms button is pressed.
        cart.findViewById(R.id.rb_terms_and_condition).performClick();
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertFalse(cart.findViewById(R.id.btn_place_order).isEnabled());
        cart.findViewById(R.id.rb_terms_button).performClick();
        assertTrue(cart.findViewById(R.id.btn_place_order).isEnabled());
        cart.findViewById(R.id.btn_place_order).performClick();
        // The order confirmation comes as a dialog, so the test waits until one is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        String ticket = ((TextView) done.findViewById(R.id.ticket_id)).getText().toString();
        // The order number must be 1000 followed by five digits.
        assertTrue(ticket, ticket.matches("Your order number is 1000\\d{5}"));
        // "track order" leaves the shared countdown running; the cart, once gone, hears no more of it
        done.findViewById(R.id.tv_track_order).performClick();
        next(OrderTrackingActivity.class);
        // Destroys the cart through Activity's non-public performDestroy, so its destroy callbacks
        // run while the order tracking screen is open.
        ReflectionHelpers.callInstanceMethod(Activity.class, cart, "performDestroy");
        // Dialogs shown before this point are counted, so only those raised while the clock moves
        // on are checked.
        int shown = ShadowDialog.getShownDialogs().size();
        // Advancing the main looper by 15 minutes runs any delayed callbacks of the countdown.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        for (Dialog later : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()))
            assertNotSame(cart, ((ContextWrapper) later.getContext()).getBaseContext());
        // Continue on the dialog leads back to the overview screen.
        done.findViewById(R.id.bt_continue).performClick();
        next(OverviewActivity.class);
    }
}
