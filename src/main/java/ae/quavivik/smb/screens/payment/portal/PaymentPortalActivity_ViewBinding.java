/*
 * Butter Knife binding: after the base class binds its views, it finds the webview id in source,
 * casts it to WebView and stores it in portalWebView, failing if the view is absent.
 */
package ae.quavivik.smb.screens.payment.portal;

import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ae.quavivik.smb.R;

public class PaymentPortalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentPortalActivity target;

    public PaymentPortalActivity_ViewBinding(PaymentPortalActivity target, View source) {
        super(target, source);

        this.target = target;

        target.portalWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'portalWebView'", WebView.class);
    }
}
