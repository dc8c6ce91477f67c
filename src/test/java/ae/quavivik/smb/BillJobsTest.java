package ae.quavivik.smb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ae.quavivik.smb.screens.PDF.BillPDFActivity;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;
import ae.quavivik.smb.screens.bill_details.BillDetailsActivity;
import ae.quavivik.smb.screens.customviews.graph.pie.PieModel;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.home.sections.bill.HomeBillFragment;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.payment.main.PaymentMainActivity;
import ae.quavivik.smb.screens.payment.portal.PaymentPortalActivity;

import backend.SmbBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bill details, bill PDF and payment, from the app's start against the backend stand-in. */
public class BillJobsTest extends JobTestBase {

    /**
     * Month labels such as the spinner's and the graph header's, with US month abbreviations;
     * month(n) builds the expected label relative to today, so the assertions hold in any month.
     */
    private static final DateTimeFormatter SHORT_MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US);

    /** Payments change the stand-in's bills, so the next test gets a stand-in fresh from the seed (read when its app starts). */
    @After
    public void freshBackend() throws Exception {
        backend.stop();
        // Port 0 lets the system pick a free port, so the URLs are only known after start; the two
        // properties below must therefore be set afterwards.
        backend = SmbBackend.start(0);
        System.setProperty("smb.base.url", backend.baseUrl());
        System.setProperty("smb.vsaas.url", backend.vsaasUrl());
    }

    @Test
    public void billDetailsForTwoMonths() {
        // The third argument is the screen the sign-in is expected to land on; bloom.admin goes
        // straight to Home.
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        View billTab = billTab(home);
        BarChart chart = billTab.findViewById(R.id.usage_chart);
        // oldest bill first, each bar stacked as paid and outstanding
        List<BarEntry> bars = ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        // One bar per bill, two bills in all; the second stacked value is 0 in both, so nothing is
        // left outstanding in either month.
        assertEquals(2, bars.size());
        assertArrayEquals(new float[]{262f, 0f}, bars.get(0).getYVals(), 0.001f);
        assertArrayEquals(new float[]{250f, 0f}, bars.get(1).getYVals(), 0.001f);
        // The header spans the older month to the newer one, built from the same month() the
        // spinner checks use.
        assertTrue(texts(billTab).contains(month(2) + " - " + month(1)));

        // bars.get(1) is the newer bill; openBill fires the chart's selection listener directly
        // instead of simulating a touch.
        BillDetailsActivity last = openBill(chart, bars.get(1));
        assertTrue(texts(last.findViewById(R.id.bill_details_graph)).contains("250.00"));
        // A single slice holding 100 percent means this bill has one usage group only.
        assertEquals(Arrays.asList(100f), shares(last));
        List<String> lastMonth = expandAll(last);
        assertTrue(lastMonth.containsAll(Arrays.asList("Monthly charges", "Business Mobile 250", "AED")));

        // the other month: two usage groups, the extras among them
        BillDetailsActivity earlier = openBill(chart, bars.get(0));
        assertTrue(texts(earlier.findViewById(R.id.bill_details_graph)).contains("262.00"));
        assertEquals(2, shares(earlier).size());
        // The first slice is the monthly charges' share of this bill: 100 * 250 / 262 ≈ 95.42
        // percent, leaving the 12.00 of extras about 4.58.
        assertEquals(100f * 250 / 262, shares(earlier).get(0), 0.01f);
        // Groups are collapsed at first, so their rows, such as the 12.00 below, only appear in
        // the texts after expandAll.
        List<String> earlierMonth = expandAll(earlier);
        assertTrue(earlierMonth.containsAll(Arrays.asList("Monthly charges", "250.00", "Extras", "Others", "12.00")));
    }

    @Test
    public void billPdfIsSavedShownAndShared() throws Exception {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        View billTab = billTab(home);
        Spinner months = billTab.findViewById(R.id.months_spinner);
        // Item 0 is the month two months back and item 1 last month, so index 1 below selects the
        // newer bill.
        assertEquals(month(2), months.getAdapter().getItem(0));
        assertEquals(month(1), months.getAdapter().getItem(1));
        months.setSelection(1);
        // settle lets the spinner's selection listener run before the download button is pressed.
        settle();
        billTab.findViewById(R.id.download_pdf_btn).performClick();
        BillPDFActivity pdf = next(BillPDFActivity.class);
        Uri shown = ((PDFView) pdf.findViewById(R.id.pdfView)).getUri();
        // The viewer is handed a content uri, not a file path; read() maps it back to the saved
        // file through its last path segment.
        assertEquals("content", shown.getScheme());
        byte[] saved = read(shown);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/bill.pdf")), saved);

        pdf.findViewById(R.id.bt_share).performClick();
        // Sharing goes through a chooser, whose EXTRA_INTENT carries the actual send intent.
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The file shared is the very uri the viewer shows.
        assertEquals(shown, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // the other month, from its bill details
        BillDetailsActivity details = openBill(billTab.findViewById(R.id.usage_chart),
                ((BarDataSet) ((BarChart) billTab.findViewById(R.id.usage_chart)).getData().getDataSetByIndex(0)).getValues().get(0));
        // This download starts from the details screen of the older bill (bar 0), not from the
        // tab's spinner.
        details.findViewById(R.id.download_pdf_btn).performClick();
        BillPDFActivity second = next(BillPDFActivity.class);
        // Both months yield the same uri, so the place the PDF is saved at does not change with
        // the month.
        assertEquals(shown, ((PDFView) second.findViewById(R.id.pdfView)).getUri());

        // an answer in JSON (the session has ended) is read as such, not saved and shown as the PDF
        ReflectionHelpers.<Map<?, ?>>getField(ReflectionHelpers.getField(backend, "store"), "sessions").clear();
        billTab.findViewById(R.id.download_pdf_btn).performClick();
        // The expected result is a return to the login screen.
        next(LoginActivity.class);
    }

    @Test
    public void payAllAccountsFromOverview() throws Exception {
        // smb.admin lands on Overview rather than Home.
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        // The pay button shows only once the totals have loaded, so it is polled before the click.
        waitUntil(() -> overview.findViewById(R.id.tv_pay_now).isShown());
        overview.findViewById(R.id.tv_pay_now).performClick();
        PaymentMainActivity payment = next(PaymentMainActivity.class);
        // 2892.95 is the total owed over every account of this admin, the same figure the
        // overview's amount pie is built from.
        assertEquals("2892.95", ((android.widget.TextView) payment.findViewById(R.id.bill_amount)).getText().toString());
        // Row 0 is the saved card; pay() checks its title and masked number before paying with it.
        PaymentPortalActivity portal = pay(payment, 0, "Saved card", "4111 **** **** 1111");
        assertTrue(portal.getIntent().getStringExtra("payment_url").startsWith(backend.baseUrl()));
        // a page of another site that the portal navigates to can't report the payment
        WebView web = portal.findViewById(R.id.webview);
        // The page is reported as finished on a foreign URL; the success markup handed over next
        // must then leave the portal open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.example.org/result");
        processHTML(portal, "<html><body>SUCCESSMessage<br></body></html>");
        assertFalse(portal.isFinishing());

        // The same portal then completes on its own payment URL, which must produce the receipt
        // dialog.
        Dialog receipt = finishPortal(payment, portal);
        List<String> shown = texts(receipt.getWindow().getDecorView());
        // The receipt's texts are put in the failure message so that a mismatch shows what was
        // actually displayed.
        assertTrue(shown.toString(), shown.contains("5 accounts"));
        assertTrue(shown.contains("2892.95"));
        assertTrue(shown.contains("Transaction ID: " + portal.getIntent().getStringExtra("payment_trans_id")));
    }

    @Test
    public void aStaleAmountIsRejectedWithItsMessage() throws Exception {
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        waitUntil(() -> overview.findViewById(R.id.tv_pay_now).isShown());
        // one account paid on its own from Home
        RecyclerView rows = overview.findViewById(R.id.rc_accounts);
        // row() returns null until the account's row is laid out, so waitUntil keeps retrying it.
        waitUntil(() -> row(rows, "0507654321") != null);
        row(rows, "0507654321").performClick();
        HomeActivity home = next(HomeActivity.class);
        // The 648.00 balance of that account is waited for, so that the pay button acts on loaded
        // data.
        waitUntil(() -> texts(home.findViewById(R.id.balance_view)).contains("648.00"));
        home.findViewById(R.id.balance_view).findViewById(R.id.tv_pay_now).performClick();
        PaymentMainActivity single = next(PaymentMainActivity.class);
        Dialog receipt = finishPortal(single, pay(single, 0, "Saved card", "4111 **** **** 1111"));
        assertTrue(texts(receipt.getWindow().getDecorView()).contains("0507654321"));

        // the overview still offers the old total, which includes that account
        overview.findViewById(R.id.tv_pay_now).performClick();
        PaymentMainActivity bulk = next(PaymentMainActivity.class);
        // The bulk payment goes through row 1 without pay()'s row checks, and payWithCard already
        // confirms it.
        payWithCard(bulk, 1);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The message names the account paid above, whose allowed range has dropped to 0.
        assertEquals("The amount for 0507654321 must be between 0 and 0.0 AED.", shadowOf(error).getMessage().toString());
    }

    @Test
    public void aNewCardPaymentWithoutSavedCardsShowsItsReceipt() throws Exception {
        HomeActivity home = signIn("bloom.admin", "Bloom2024", HomeActivity.class);
        RecyclerView accounts = home.findViewById(R.id.accounts_view);
        waitUntil(() -> row(accounts, "0467778888") != null);
        row(accounts, "0467778888").performClick();
        // Waiting for 449.00 makes sure the balance view shows the picked account before its pay
        // button is used.
        waitUntil(() -> texts(home.findViewById(R.id.balance_view)).contains("449.00"));
        home.findViewById(R.id.balance_view).findViewById(R.id.tv_pay_now).performClick();
        PaymentMainActivity payment = next(PaymentMainActivity.class);
        // no saved card: pays with the new card row, the only one
        payWithCard(payment, 0);
        PaymentPortalActivity portal = next(PaymentPortalActivity.class);
        // The payment activity and its portal are passed together, since the portal's result is
        // delivered back by hand.
        Dialog receipt = finishPortal(payment, portal);
        List<String> shown = texts(receipt.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Transaction ID: " + portal.getIntent().getStringExtra("payment_trans_id")));
        assertTrue(shown.contains("0467778888"));
    }

    @Test
    public void terminatedAccountHasNoBillGraph() {
        OverviewActivity overview = signIn("smb.admin", "Passw0rd1", OverviewActivity.class);
        RecyclerView rows = overview.findViewById(R.id.rc_accounts);
        waitUntil(() -> row(rows, "0501112222") != null);
        row(rows, "0501112222").performClick();
        HomeActivity home = next(HomeActivity.class);
        // Both the fragment and its view are needed before settle lets the bill load finish.
        waitUntil(() -> find(home, HomeBillFragment.class) != null && find(home, HomeBillFragment.class).getView() != null);
        settle();
        HomeBillFragment bill = find(home, HomeBillFragment.class);
        // For a terminated account the graph and the download row are hidden.
        assertFalse(bill.getView().findViewById(R.id.ll_bill_graph_root).isShown());
        assertFalse(bill.getView().findViewById(R.id.ll_bill_download_pdf).isShown());
        // The private emptyView field is read by reflection because the assertion needs that view
        // itself.
        assertTrue(ReflectionHelpers.<View>getField(bill, "emptyView").isShown());

        // an active account's last bill: 37.50 of 299.75 is its calls' share, cents kept
        row(rows, "0501234567").performClick();
        BarChart chart = billTab(next(HomeActivity.class)).findViewById(R.id.usage_chart);
        List<BarEntry> bars = ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        // The last bar is the newest bill; slice 1 is its calls' share: 100 * 37.5 / 299.75 ≈
        // 12.51 percent, which rounding to whole units would miss.
        assertEquals(100 * 37.5f / 299.75f, shares(openBill(chart, bars.get(bars.size() - 1))).get(1), 0.01f);
    }

    // region helpers

    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        // Breadth-first search over the fragment tree: each visited fragment appends its children
        // to the list the loop is walking, so nested fragments are reached too; the first match in
        // that order wins, and null means none.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            // isInstance also matches subclasses of the type asked for.
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The home bill tab once its graph holds the bills. */
    private static View billTab(HomeActivity home) {
        // getData stays null until the bills reach the chart, so this waits for the data itself,
        // not only for the fragment.
        waitUntil(() -> {
            HomeBillFragment bill = find(home, HomeBillFragment.class);
            return bill != null && bill.getView() != null
                    && ((BarChart) bill.getView().findViewById(R.id.usage_chart)).getData() != null;
        });
        // The fragment is looked up again after the wait, since the lambda's local cannot be
        // returned.
        return find(home, HomeBillFragment.class).getView();
    }

    /** Taps a bar of the bill graph and waits for that bill's details. */
    private static BillDetailsActivity openBill(BarChart chart, BarEntry bar) {
        // A Highlight at the bar's x and y on data set 0 is what a tap would produce; the listener
        // then starts the details screen.
        chart.getOnChartValueSelectedListener().onValueSelected(bar, new Highlight(bar.getX(), bar.getY(), 0));
        BillDetailsActivity details = next(BillDetailsActivity.class);
        // The usage list gets its adapter only after the bill details have loaded.
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.usage_list)).getAdapter() != null);
        return details;
    }

    private static List<Float> shares(BillDetailsActivity details) {
        // The pie view keeps its slices in a private field; each value is a percentage of the
        // bill.
        List<PieModel> slices = ReflectionHelpers.getField(details.findViewById(R.id.pie_chart), "slices");
        List<Float> shares = new ArrayList<>();
        for (PieModel slice : slices) shares.add(slice.getValue());
        return shares;
    }

    /** Opens every usage group of the list and returns its texts. */
    private static List<String> expandAll(BillDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.usage_list);
        // Clicking from the last group back to the first keeps the indexes of the groups not yet
        // clicked valid even if an expansion adds rows below the group clicked.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            list.getChildAt(i).performClick();
            // settle after each click lets the expansion lay out before the next index is used.
            settle();
        }
        return texts(list);
    }

    /** Scrolls the overview list until the account's row is laid out. */
    private static View row(RecyclerView rows, String number) {
        // No adapter yet means no data, so null is returned for waitUntil to retry.
        if (rows.getAdapter() == null) return null;
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            // Only laid-out children can be searched, so each position is scrolled into view and
            // the main looper is idled 100 ms for the layout to run.
            rows.scrollToPosition(position);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // texts() gives a list, so contains needs one text equal to the number, not just a
                // part of one.
                if (texts(rows.getChildAt(i)).contains(number)) return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static String month(int monthsAgo) {
        // Taking the first of the month before subtracting keeps the result in the month wanted;
        // only month and year are formatted.
        return LocalDate.now().withDayOfMonth(1).minusMonths(monthsAgo).format(SHORT_MONTH);
    }

    /** Picks the card row, checks its texts, pays, confirms, and returns the payment page screen. */
    private static PaymentPortalActivity pay(PaymentMainActivity payment, int card, String title, String number) {
        ListView cards = payment.findViewById(R.id.payment_cards_list);
        waitUntil(() -> cards.getAdapter() != null);
        waitUntil(() -> cards.getChildCount() > card);
        View row = cards.getChildAt(card);
        assertEquals(Arrays.asList(title, number), texts(row));
        // Pay must stay disabled until a card row has been picked.
        assertFalse(payment.findViewById(R.id.bt_pay).isEnabled());
        payWithCard(payment, card);
        return next(PaymentPortalActivity.class);
    }

    private static void payWithCard(PaymentMainActivity payment, int card) {
        ListView cards = payment.findViewById(R.id.payment_cards_list);
        waitUntil(() -> cards.getAdapter() != null);
        waitUntil(() -> cards.getChildCount() > card);
        cards.getChildAt(card).performClick();
        payment.findViewById(R.id.bt_pay).performClick();
        // Pay first opens a confirmation alert, and its positive button starts the payment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Plays the browser: posts the transaction to the page, hands its HTML to the app, returns the receipt. */
    private static Dialog finishPortal(PaymentMainActivity payment, PaymentPortalActivity portal) throws Exception {
        WebView web = portal.findViewById(R.id.webview);
        String url = portal.getIntent().getStringExtra("payment_url");
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("transactionId=" + portal.getIntent().getStringExtra("payment_trans_id")).getBytes(StandardCharsets.UTF_8));
        }
        String html;
        try (InputStream in = post.getInputStream()) {
            html = new String(readAll(in), StandardCharsets.UTF_8);
        }
        // Finishing on the payment URL makes the app load a javascript: URL that calls the HTMLOUT
        // bridge with the page's markup.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        // Robolectric runs no JavaScript, so the fetched HTML is handed to the bridge directly, as
        // the script would.
        processHTML(portal, html);
        assertTrue(portal.isFinishing());
        // Robolectric does not deliver activity results by itself, so the portal's result code and
        // intent are fed back to the payment screen against the intent it started for result.
        shadowOf(payment).receiveResult(shadowOf(payment).getNextStartedActivityForResult().intent,
                shadowOf(portal).getResultCode(), shadowOf(portal).getResultIntent());
        // Waiting for the receipt's transaction id view tells the receipt apart from the alerts
        // shown earlier.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.receipt_transaction_id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** What the page script hands to the app's bridge. */
    private static void processHTML(PaymentPortalActivity portal, String html) throws Exception {
        // The object the app registered under the name HTMLOUT, which the injected script calls.
        Object page = shadowOf((WebView) portal.findViewById(R.id.webview)).getJavascriptInterface("HTMLOUT");
        java.lang.reflect.Method processHTML = page.getClass().getMethod("processHTML", String.class);
        // setAccessible lets the call through even where the bridge's class is not public.
        processHTML.setAccessible(true);
        processHTML.invoke(page, html);
    }

    /** The saved file behind the app's content uri (the app's external downloads folder). */
    private static byte[] read(Uri uri) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The uri's last segment is the file name inside the app's external downloads folder.
        return Files.readAllBytes(new File(dir, uri.getLastPathSegment()).toPath());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // endregion
}
