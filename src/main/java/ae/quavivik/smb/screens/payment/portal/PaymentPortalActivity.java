/*
 * Hosts the payment site in a web view. initView sets up the view and posts the transaction id to
 * the payment URL taken from the launching intent. After each page finishes, injected script hands
 * the page's HTML to LoadListener. LoadListener checks that the page comes from the payment site's
 * scheme and host, looks for the success or failure marker, and returns the outcome to the caller
 * as the activity result before closing. pageUrl is the state shared between the web view
 * callbacks and the script bridge.
 */
package ae.quavivik.smb.screens.payment.portal;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import ae.quavivik.smb.R;

public class PaymentPortalActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView portalWebView;
    /**
     * Ends the failure text: the extracted message runs from just after EPG_FAILURE_MSG up to the
     * next occurrence of this tag.
     */
    String MESSAGE_END = "<br>";
    String EPG_SUCCESS_MSG = "SUCCESSMessage";
    String EPG_FAILURE_MSG = "FAILUREMessage";
    /**
     * Extra key for the boolean outcome, true on success and false on failure; the result code is
     * RESULT_OK in both cases.
     */
    String EPG_RESULT_KEY = "EPG_RESULT_KEY";
    /**
     * Written by the web view callbacks on the main thread and read by processHTML on the web
     * view's JavaScript bridge thread, hence volatile.
     */
    private volatile String pageUrl;

    /**
     * Receives the page HTML from the web view and reports the payment result.
     */
    private class LoadListener {

        /**
         * One intent is reused for both outcomes and handed to setResult just before finish.
         */
        Intent intent = new Intent();

        /**
         * Called by the script injected in onPageFinished, once per finished page; a page with
         * neither marker leaves the activity open.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            Log.d("EPG_Response", html);
            // Only a page of the payment site itself may report the result.
            Uri portal = Uri.parse(getIntent().getStringExtra("payment_url"));
            // Before any page has started, pageUrl is null and String.valueOf gives "null", which
            // parses to a Uri with no scheme, so the check below returns without reporting.
            Uri page = Uri.parse(String.valueOf(pageUrl));
            // An https page on the same host and port passes; an http page or another host returns
            // early.
            if (!portal.getScheme().equals(page.getScheme()) || !portal.getAuthority().equals(page.getAuthority())) return;
            // Success is tested first, so a page holding both markers counts as success.
            if (html.contains(EPG_SUCCESS_MSG)) {
                intent.putExtra(EPG_RESULT_KEY, true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (html.contains(EPG_FAILURE_MSG)) {
                intent.putExtra(EPG_RESULT_KEY, false);
                // Start of the message just after the marker: in "FAILUREMessageCard declined<br>"
                // the 14-character marker at index 0 gives startIndex 14.
                int startIndex = html.toLowerCase().indexOf(EPG_FAILURE_MSG.toLowerCase()) + EPG_FAILURE_MSG.length();
                // First "<br>" at or after startIndex, found case-insensitively; in the example it
                // sits at index 27, so substring(14, 27) yields "Card declined".
                int endIndex = html.toLowerCase().indexOf(MESSAGE_END.toLowerCase(), startIndex);
                // Without a closing tag the result still reports failure, only without the message
                // extra.
                if (startIndex >= 0 && endIndex > 0) {
                    String failedMessage = html.substring(startIndex, endIndex);
                    if (failedMessage != null && failedMessage.length() > 0) {
                        // The marker string itself serves as the extra key for the message.
                        intent.putExtra(EPG_FAILURE_MSG, failedMessage);
                    }
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including re-creation after a configuration change.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.EPG_OPENED);
    }

    @Override
    public int getLayoutId() {
        return 2131558449;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755457);

        WebSettings webSettings = portalWebView.getSettings();
        // Required because the HTML read-back in onPageFinished runs as injected script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The name must match window.HTMLOUT in the injected script, and it is registered before
        // the first load so the first page can call it.
        portalWebView.addJavascriptInterface(new LoadListener(), "HTMLOUT");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP resources on HTTPS pages; this setting exists only from API 21, so older
            // devices keep the web view default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        portalWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        portalWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.v("url", url + view.getUrl() + " ");
                // Returning false lets the web view load every navigation itself, so redirects
                // within the portal stay on this screen; the URL is only logged.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Set at start as well as at finish, so the origin check sees the current page as
                // soon as it begins loading.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageUrl = url;
                // Wraps the document element's inner HTML in html tags and passes it to
                // processHTML, which searches this text for the markers.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                hideLoadingView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoadingView();
                showErrorView(getString(2131755376));
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error status only hides the loader and leaves the page on screen, unlike
                // onReceivedError, which shows the error view.
                hideLoadingView();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // A payment page whose certificate is not trusted is never opened.
                handler.cancel();
                hideLoadingView();
                showErrorView(getString(2131755376));
            }
        });

        // Form-encoded body with a single field; the id is appended as it stands, without URL
        // encoding.
        String postData = "transactionId" + "=" + getIntent().getStringExtra("payment_trans_id");

        try {
            // getBytes with a charset name declares a checked exception, which lands in the catch
            // below together with any failure of postUrl.
            byte[] postDataBytes = postData.getBytes("UTF-8");
            // Loads the portal with an HTTP POST; the same payment_url extra is the reference for
            // the origin check in processHTML.
            portalWebView.postUrl(getIntent().getStringExtra("payment_url"), postDataBytes);
        } catch (Exception e) {
            hideLoadingView();
            showErrorView();
        }
    }
}
