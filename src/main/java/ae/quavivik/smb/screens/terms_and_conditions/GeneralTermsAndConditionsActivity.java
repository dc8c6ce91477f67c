/*
 * Shows the terms and conditions page in a WebView. onCreate first injects the presenter through
 * the terms component. It then loads a URL passed in the launching intent's extras, or asks the
 * presenter to fetch one, which the presenter later delivers through showTermsView.
 */
package ae.quavivik.smb.screens.terms_and_conditions;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.base.BaseActivity;
import ae.quavivik.smb.screens.terms_and_conditions.dagger.DaggerGeneralTermsComponent;
import ae.quavivik.smb.screens.terms_and_conditions.dagger.GeneralTermsModule;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import javax.inject.Inject;

import butterknife.BindView;

public class GeneralTermsAndConditionsActivity extends BaseActivity implements
        GeneralTermsContract.View {

    @Inject
    GeneralTermsPresenter presenter;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before setPresenter and before any presenter call below, because
        // the presenter field is null until then.
        DaggerGeneralTermsComponent.builder().sMBRepositoryComponent(((SMBApplication) getApplication()).getmSMBRepositoryComponent())
                .generalTermsModule(new GeneralTermsModule(this)).build().inject(this);
        setPresenter(presenter);
        // If there are no extras, or the key is absent, the URL comes from the presenter's network
        // request instead.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("TERMS&COND_URL"))
                showTermsView(getIntent().getExtras().getString("TERMS&COND_URL"));
            else
                presenter.getTermsAndConditionURL();

        } else {
            presenter.getTermsAndConditionURL();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_and_conditions;
    }


    @Override
    public void initView() {
        super.initView();
        setToolBarTitle(R.string.terms_and_condition_title);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for every page this WebView loads, whether the URL came from the
        // extras or from the presenter.
        webSettings.setJavaScriptEnabled(true);

    }

    @Override
    public void showTermsView(String url) {
        webView.loadUrl(url);
    }
}
