/*
 * Binds the activity's WebView after the base class binds its own views; findRequiredViewAsType
 * fails when the layout has no view with id webview or that view is not a WebView.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ae.quavivik.smb.R;

public class GeneralTermsAndConditionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GeneralTermsAndConditionsActivity target;

  public GeneralTermsAndConditionsActivity_ViewBinding(GeneralTermsAndConditionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }
}
