/*
 * Shows a web page in a WebView with JavaScript enabled, loading the "url" extra and taking the
 * toolbar title from the "SCREEN_TITLE" extra.
 */
package ae.quavivik.smb.screens.webpage

import ae.quavivik.smb.R
import ae.quavivik.smb.screens.base.BaseActivityWithDagger
import android.webkit.WebView

class WebPageActivity : BaseActivityWithDagger() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_page
    }


    override fun initView() {
        super.initView()
        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.javaScriptEnabled = true

        setToolBarTitle(intent.getStringExtra("SCREEN_TITLE"))
        findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra("url"))
    }
}
