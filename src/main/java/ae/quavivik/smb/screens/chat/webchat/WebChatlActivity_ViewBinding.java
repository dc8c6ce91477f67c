/*
 * Binds the activity's portalWebView field to the view with id webview, after the base class binds
 * its own fields. The lookup throws if that view is missing or is not a WebView.
 */
package ae.quavivik.smb.screens.chat.webchat;

import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ae.quavivik.smb.R;

public class WebChatlActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebChatlActivity target;

  public WebChatlActivity_ViewBinding(WebChatlActivity target, View source) {
    super(target, source);

    this.target = target;

    target.portalWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'portalWebView'", WebView.class);
  }
}
