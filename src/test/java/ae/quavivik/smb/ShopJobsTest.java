/*
 * Drives the app's shop screens end to end through Robolectric. Each test signs in and opens the
 * shop from the side menu, then walks through the catalogue, details, account selection, address
 * and cart screens by tapping visible text, checking prices, quantities, validation errors and the
 * order confirmation dialog. The helpers keep no state: find searches the live view tree for a
 * shown TextView with an exact text, and tap climbs from that view to the nearest clickable one.
 * After every step that opens a screen, next is asked for the expected activity, and settle or
 * waitUntil runs before its views are read.
 */
package ae.quavivik.smb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.shop.add_address.ShopAddAddressActivity;
import ae.quavivik.smb.screens.shop.addon_accounts_selection.ShopAddonAccountsSelectionActivity;
import ae.quavivik.smb.screens.shop.addresses.ShopUserAddressesActivity;
import ae.quavivik.smb.screens.shop.carts.mobile_addon_cart.ShopCartActivity;
import ae.quavivik.smb.screens.shop.details.addon.ShopAddonDetailsActivity;
import ae.quavivik.smb.screens.shop.details.mobile_plan.ShopMobilePlanDetailsActivity;
import ae.quavivik.smb.screens.shop.main.ShopMainActivity;
import ae.quavivik.smb.screens.shop.show_all_item.ShopInventoryActivity;
import ae.quavivik.smb.screens.sidemenu.SideMenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-shop jobs (shop home, add-on order, mobile plan order) from the app's start against the stand-in. */
public class ShopJobsTest extends JobTestBase {

    /** Signs in from the app's start (promo dialog: OK) and opens the shop from the side menu of the screen it lands on. */
    private static ShopMainActivity openShop(String user, String password, Class<? extends Activity> landing) {
        // Signs in so the app lands on the given activity class, then hands that activity to the
        // overload below.
        return openShop(signIn(user, password, landing));
    }

    /**
     * Takes any landing activity, which also serves the quick-access test. Only HomeActivity is
     * told apart; every other landing screen is expected to have the toolbar button.
     */
    private static ShopMainActivity openShop(Activity home) {
        // Home has its menu button in the page, Overview in the toolbar.
        home.findViewById(home instanceof HomeActivity ? R.id.iv_menu : R.id.toolbar_right_btn).performClick();
        // next is asked for SideMenuActivity straight after the click, so the menu screen must be
        // the activity the click starts.
        SideMenuActivity menu = next(SideMenuActivity.class);
        RecyclerView list = menu.findViewById(R.id.menu_list);
        // The menu rows are not there as soon as the screen opens, so this wait must come first,
        // or tap's assertNotNull fails on the missing "Shop" label.
        waitUntil(() -> find(list, "Shop") != null);
        tap(list, "Shop");
        ShopMainActivity shop = next(ShopMainActivity.class);
        // A visible "Add-ons" label is taken as the sign that the catalogue has loaded.
        waitUntil(() -> find(screen(shop), "Add-ons") != null);
        return shop;
    }

    /** Shop home -> a category -> an add-on -> details -> account selection. */
    private static ShopAddonAccountsSelectionActivity chooseAccountsFor(String user, String password, Class<? extends Activity> landing,
                                                                        String category, String addon) {
        ShopMainActivity shop = openShop(user, password, landing);
        tap(screen(shop), category);
        ShopInventoryActivity inventory = next(ShopInventoryActivity.class);
        // settle after each new screen gives its list time to fill before tap searches it for the
        // label.
        settle();
        tap(screen(inventory), addon);
        ShopAddonDetailsActivity details = next(ShopAddonDetailsActivity.class);
        settle();
        // In these flows the details button leads to account selection; in the quick-access test
        // the same button places the order directly.
        details.findViewById(R.id.btn_place_order).performClick();
        ShopAddonAccountsSelectionActivity selection = next(ShopAddonAccountsSelectionActivity.class);
        settle();
        return selection;
    }

    /** Picks a party in the party id dialog the screen opens. */
    private static void chooseParty(android.support.v7.app.AppCompatActivity screen, String party) {
        screen.findViewById(R.id.et_plan_partyids_list).performClick();
        settle();
        // Assumes the party picker is the first fragment the screen's support fragment manager
        // holds; another fragment ahead of it would break the cast.
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).getDialog();
        // The dialog lives in its own window, so it is searched through its own decor view rather
        // than the activity's.
        tap(dialog.getWindow().getDecorView(), party);
        dialog.findViewById(R.id.options_done_btn).performClick();
        settle();
    }

    /**
     * Root of the activity's own window; views of dialogs and popups are not under it and are
     * reached through their own windows.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The visible TextView showing exactly that text. */
    private static View find(View root, String text) {
        // isShown is false when the view, or any ancestor, is not visible, so hidden subtrees and
        // rows not on screen are skipped.
        if (!root.isShown()) return null;
        // Equality is exact and case-sensitive: "Data 5 GB" does not match "Data 5 GB add-on".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            // Depth first, children in index order, first match wins, so a text that appears twice
            // resolves to the earlier one in tree order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the view itself or the clickable row around it. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // The text is the failure message, so a failed tap names the missing label.
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the first clickable view, or at the top view whose parent is not a
        // View. A plain label inside a list row therefore clicks the row.
        v.performClick();
    }

    /** Waits for the dialog that confirms a placed order and returns the text with its number. */
    private static String orderTicket() {
        // getLatestDialog may still be an older dialog without ticket_id, so the wait goes on
        // until the newest dialog has that view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ticket_id) != null);
        // Returns the whole sentence, e.g. "Your order number is 123456789"; callers pull the
        // digits out themselves.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ticket_id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's text watchers, which the validation tests depend on to show errors
     * and change button states.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void shopHomeListsCatalogueAndShowsAllOfACategory() {
        ShopMainActivity shop = openShop("smb.admin", "Passw0rd1", OverviewActivity.class);
        List<String> home = texts(screen(shop));
        // containsAll ignores order, so only the presence of the headings and plan names is
        // checked.
        assertTrue(home.toString(), home.containsAll(java.util.Arrays.asList("Mobile plans", "Add-ons", "Roaming add-ons", "Internet bundles",
                "Business Mobile 250", "Business Mobile 500")));

        tap(screen(shop), "Roaming add-ons");
        ShopInventoryActivity inventory = next(ShopInventoryActivity.class);
        settle();
        List<String> all = texts(screen(inventory));
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("GCC", "GCC Roaming 1 GB", "49",
                "Worldwide", "Worldwide Roaming 3 GB", "199")));

        // Finishing the first inventory screen returns control to the shop, so the next tap opens
        // a fresh inventory for the second category.
        inventory.finish();
        tap(screen(shop), "Internet bundles");
        ShopInventoryActivity bundles = next(ShopInventoryActivity.class);
        settle();
        assertTrue(texts(screen(bundles)).containsAll(java.util.Arrays.asList("Internet bundles", "Business phone S", "Business phone M")));
    }

    @Test
    public void addonOrderForTwoAccountsIsPlacedAndTracked() {
        ShopAddonAccountsSelectionActivity selection = chooseAccountsFor("smb.admin", "Passw0rd1", OverviewActivity.class, "Add-ons", "Data 5 GB");
        chooseParty(selection, "P-1001");
        // Party P-1001 is expected to have no bad-debt warning, unlike P-1002 in the later test.
        assertFalse(shown(selection, R.id.v_bad_debts_error));
        tap(screen(selection), "0501234567");
        tap(screen(selection), "0507654321");
        // The price field holds the total for every selected account, here the two lines together.
        assertEquals("150", text(selection, R.id.tv_item_shop_price));
        selection.findViewById(R.id.btn_continue).performClick();

        ShopCartActivity cart = next(ShopCartActivity.class);
        settle();
        assertTrue(texts(screen(cart)).containsAll(java.util.Arrays.asList("Data 5 GB", "Quantity: 2", "0501234567", "0507654321", "150")));
        // Placing the order stays disabled until the terms are accepted.
        assertFalse(cart.findViewById(R.id.btn_place_order).isEnabled());
        cart.findViewById(R.id.rb_terms_and_condition).performClick();
        // getNextStartedActivity returns the intent the terms click started: a view intent for the
        // terms PDF. rb_terms_button is the control that accepts the terms.
        Intent terms = shadowOf(cart).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().endsWith("MobilePlans_Terms&Conditions_ENG.PDF"));
        cart.findViewById(R.id.rb_terms_button).performClick();
        cart.findViewById(R.id.btn_place_order).performClick();
        String ticket = orderTicket();
        Dialog done = ShadowDialog.getLatestDialog();
        // The order number must be exactly nine digits.
        assertTrue(ticket, ticket.matches("Your order number is \\d{9}"));

        done.findViewById(R.id.tv_track_order).performClick();
        OrderTrackingActivity tracking = next(OrderTrackingActivity.class);
        // Removes every non-digit, e.g. "Your order number is 123456789" becomes "123456789".
        String refId = ticket.replaceAll("\\D", "");
        settle();
        waitUntil(() -> find(screen(tracking), "View details") != null);
        // Orders of one day keep the order they were placed in: scroll through the open orders as a user would.
        View row = find(screen(tracking), "View details");
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above walks up from a "View details" label to the list that holds the order
        // rows.
        RecyclerView orders = (RecyclerView) row;
        // find only sees rows that are bound and shown, so the loop scrolls position by position
        // until the number appears or every position has been tried.
        for (int i = 0; find(orders, refId) == null && i < orders.getAdapter().getItemCount(); i++) {
            orders.scrollToPosition(i);
            settle();
        }
        assertNotNull(find(orders, refId));
        assertTrue(texts(screen(tracking)).contains("Data 5 GB"));
    }

    @Test
    public void addonForUnregisteredPartyShowsTheErrorAndKeepsContinueOff() {
        // A different user who lands on HomeActivity and has a single party.
        ShopAddonAccountsSelectionActivity selection = chooseAccountsFor("bloom.admin", "Bloom2024", HomeActivity.class, "Add-ons", "Data 20 GB");
        // A single party is filled in and locked; its trade licence is not registered.
        assertEquals("P-2001", text(selection, R.id.et_plan_partyids_list));
        assertFalse(selection.findViewById(R.id.et_plan_partyids_list).isEnabled());
        assertTrue(shown(selection, R.id.v_bad_debts_error));
        assertTrue(texts(selection.findViewById(R.id.v_bad_debts_error)).contains(
                "The trade licence of Desert Bloom Florists is not registered or has expired."));
        tap(screen(selection), "0568887777");
        // Continue stays disabled even after an account is picked, because the party is blocked.
        assertFalse(selection.findViewById(R.id.btn_continue).isEnabled());
    }

    @Test
    public void roamingCartRemovesAnAccountAndAsksBeforeTheLast() {
        ShopAddonAccountsSelectionActivity selection = chooseAccountsFor("smb.admin", "Passw0rd1", OverviewActivity.class,
                "Roaming add-ons", "Worldwide Roaming 3 GB");
        chooseParty(selection, "P-1001");
        tap(screen(selection), "0501234567");
        tap(screen(selection), "0507654321");
        selection.findViewById(R.id.btn_continue).performClick();
        ShopCartActivity cart = next(ShopCartActivity.class);
        settle();
        // Two accounts at 199 each: 2 × 199 = 398.
        assertEquals("398", text(cart, R.id.tv_item_shop_price));

        RecyclerView accounts = cart.findViewById(R.id.rc_selected_accounts);
        // Child 0 is the first laid-out row, holding 0501234567, which the later assertNull checks
        // is gone.
        accounts.getChildAt(0).findViewById(R.id.img_remove).performClick();
        settle();
        assertEquals("Quantity: 1", text(cart, R.id.tv_cart_item_quantity));
        // With one account left the total drops to 1 × 199 = 199.
        assertEquals("199", text(cart, R.id.tv_item_shop_price));
        assertNull(find(accounts, "0501234567"));

        // Removing the last account asks for confirmation instead. The question is left
        // unanswered, so the quantity stays 1.
        accounts.getChildAt(0).findViewById(R.id.img_remove).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(texts(question.getWindow().getDecorView()).contains("Are you sure you want to remove the number?"));
        assertEquals("Quantity: 1", text(cart, R.id.tv_cart_item_quantity));
    }

    @Test
    public void mobilePlanOrderWithANewDeliveryAddress() {
        ShopMainActivity shop = openShop("smb.admin", "Passw0rd1", OverviewActivity.class);
        tap(screen(shop), "Business Mobile 250");
        ShopMobilePlanDetailsActivity plan = next(ShopMobilePlanDetailsActivity.class);
        settle();
        tap(screen(plan), "24 Months");
        // The 24-month term sets the per-line price to 225. Two lines give 450 at the check below.
        assertEquals("225", text(plan, R.id.tv_plan_price));
        chooseParty(plan, "P-1001");
        tap(screen(plan), "0501230001");
        tap(screen(plan), "0501230002");
        assertEquals("450", text(plan, R.id.tv_item_shop_price));
        plan.findViewById(R.id.btn_continue).performClick();

        ShopUserAddressesActivity addresses = next(ShopUserAddressesActivity.class);
        settle();
        addresses.findViewById(R.id.tv_add_address).performClick();
        ShopAddAddressActivity add = next(ShopAddAddressActivity.class);
        settle();
        type(add, R.id.et_recipient, "Sara Khan");
        type(add, R.id.et_mobile, "0551234567");
        type(add, R.id.et_office_no, "701");
        type(add, R.id.et_address, "Marina Plaza");
        type(add, R.id.et_street, "Al Marsa Street");
        type(add, R.id.et_pobox, "4455");
        add.findViewById(R.id.et_emirate).performClick();
        settle();
        // The emirate list is a popup, so it is searched through its own content view.
        tap(add.getEmiratesDropList().getContentView(), "Dubai");
        assertTrue(add.findViewById(R.id.btn_continue).isEnabled());
        add.findViewById(R.id.btn_continue).performClick();
        // Continue finishes the add screen with a result. The test delivers that result by hand,
        // passing the intent addresses started, together with the result code and data, through
        // receiveResult.
        assertTrue(add.isFinishing());
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        // The new address's recipient now shows in the address list.
        assertNotNull(find(screen(addresses), "Sara Khan"));

        addresses.findViewById(R.id.et_biling_lang).performClick();
        settle();
        tap(addresses.getLanguageDropMenu().getContentView(), "English");
        type(addresses, R.id.et_email_address, "billing@quavivik.example");
        // Continue is enabled once the new address is listed, a language is picked and a
        // well-formed email is typed.
        assertTrue(addresses.findViewById(R.id.btn_continue).isEnabled());
        addresses.findViewById(R.id.btn_continue).performClick();

        ShopCartActivity cart = next(ShopCartActivity.class);
        settle();
        assertTrue(texts(screen(cart)).containsAll(java.util.Arrays.asList("Business Mobile 250", "P-1001", "Quantity: 2",
                "0501230001", "0501230002", "450")));
        cart.findViewById(R.id.rb_terms_button).performClick();
        cart.findViewById(R.id.btn_place_order).performClick();
        String ticket = orderTicket();
        assertTrue(ticket, ticket.matches("Your order number is \\d{9}"));
    }

    @Test
    public void planRulesBadDebtPartyAddressValidationAndDelete() {
        ShopMainActivity shop = openShop("smb.admin", "Passw0rd1", OverviewActivity.class);
        tap(screen(shop), "Business Mobile 500");
        ShopMobilePlanDetailsActivity plan = next(ShopMobilePlanDetailsActivity.class);
        settle();
        chooseParty(plan, "P-1002");
        // Party P-1002 has overdue bills, so the warning shows and continue stays off even with a
        // line selected.
        assertTrue(shown(plan, R.id.v_bad_debts_error));
        assertTrue(texts(plan.findViewById(R.id.v_bad_debts_error)).contains(
                "Quavivik Logistics has overdue bills. Please settle them before ordering."));
        tap(screen(plan), "0501230003");
        assertFalse(plan.findViewById(R.id.btn_continue).isEnabled());
        chooseParty(plan, "P-1001");
        assertFalse(shown(plan, R.id.v_bad_debts_error));
        assertTrue(plan.findViewById(R.id.btn_continue).isEnabled());
        plan.findViewById(R.id.btn_continue).performClick();

        ShopUserAddressesActivity addresses = next(ShopUserAddressesActivity.class);
        settle();
        ListView list = addresses.findViewById(R.id.lv_address);
        // Selects the first saved address as the delivery address.
        list.performItemClick(list.getChildAt(0), 0, 0);
        type(addresses, R.id.et_email_address, "billing@");
        // An email without a domain sets the field's error and keeps continue disabled.
        assertEquals("Please enter a valid email address", String.valueOf(((TextInputLayout) addresses.findViewById(R.id.tl_email_address)).getError()));
        assertFalse(addresses.findViewById(R.id.btn_continue).isEnabled());

        assertNotNull(find(list, "Reception"));
        // Row 1 is expected to hold the "Reception" address. Deleting it asks first, and the row
        // goes away only after "Delete" is tapped.
        list.getChildAt(1).findViewById(R.id.img_item_delete).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(texts(question.getWindow().getDecorView()).contains("Are you sure you want to delete this address?"));
        tap(question.getWindow().getDecorView(), "Delete");
        waitUntil(() -> find(list, "Reception") == null);

        addresses.findViewById(R.id.tv_add_address).performClick();
        ShopAddAddressActivity add = next(ShopAddAddressActivity.class);
        settle();
        type(add, R.id.et_pobox, "12");
        // A short P.O. box and a mobile number starting 04 each set a field error, and continue
        // stays disabled.
        assertEquals("Please enter a valid P.O. box", String.valueOf(((TextInputLayout) add.findViewById(R.id.tl_pobox)).getError()));
        type(add, R.id.et_mobile, "0451234567");
        assertEquals("Please enter a valid mobile number", String.valueOf(((TextInputLayout) add.findViewById(R.id.tl_mobile)).getError()));
        assertFalse(add.findViewById(R.id.btn_continue).isEnabled());
    }

    /** A quick-access user opens the shop from the side menu and orders an add-on for their line straight from its details. */
    @Test
    public void quickAccessUserOrdersAnAddonFromItsDetails() {
        // Opens the shop straight from the quick-access screen for the given line, without
        // sign-in.
        ShopMainActivity shop = openShop(quickAccess("0501234567"));
        tap(screen(shop), "Data 5 GB");
        ShopAddonDetailsActivity details = next(ShopAddonDetailsActivity.class);
        settle();
        details.findViewById(R.id.btn_place_order).performClick();
        String ticket = orderTicket();
        // This ordering path confirms with different wording from the cart flows.
        assertTrue(ticket, ticket.matches("Your order \\d{9} has been created."));
    }
}
