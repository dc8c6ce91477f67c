/*
 * Shows a live chat page in a WebView whose address comes from the chat_url extra of the launching
 * intent. initView configures the WebView and installs clients that hide the loading view when a
 * page finishes or any load error arrives. An error view appears only for main-frame network
 * errors. initView then starts the load. Pressing back opens a question dialog, and the activity
 * leaves only through the action that carries the callback.
 */
package ae.quavivik.smb.screens.chat.webchat;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.utils.Dialogs;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

public class WebChatlActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView portalWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(2131755358);
        // These settings are applied before the loadUrl call at the end of this method, so they
        // are in effect for the chat page.
        WebSettings webSettings = portalWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {
                // Returning false lets the WebView load every navigation itself. The log pairs the
                // requested URL with the URL of the page currently shown.
                String url = view.getUrl();
                Log.v("url", urls + url + " ");
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after each finished page: the script wraps the document's html content in
                // html tags and passes it to processHTML on the page's window.HTMLOUT object.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                hideLoadingView();

            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts return early, so one broken
                // asset does not replace the page with the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                hideLoadingView();
                showErrorView(getString(2131755376));
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error responses only stop the loading indicator and leave the page as it
                // is, unlike network errors, which also show the error view.
                hideLoadingView();

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Certificate errors are handled by the platform, which cancels the load
                super.onReceivedSslError(view, handler, error);
                hideLoadingView();

            }
        });

        portalWebView.loadUrl(getIntent().getStringExtra("chat_url"));

    }

    @Override
    public void onBackPressed() {
        // The back press is not passed on right away. super.onBackPressed runs only from the first
        // action's callback, and the second action is given no callback.
        Dialogs.showQuestionDialog(WebChatlActivity.this,
                null,
                getString(2131755369),
                false,
                getString(2131755613),
                () -> super.onBackPressed(),
                getString(2131755408),
                null).show();
    }

    @Override
    public int getLayoutId() {
        return 2131558449;
    }


}
