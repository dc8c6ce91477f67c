/*
 * Base screen for the app's activities. onCreate sets a common frame layout, optionally inflates a
 * toolbar, inflates the subclass content into a stub and assigns layouts to the loading, empty,
 * error and connection stubs. It then binds views and calls initBaseTheme, initToolBar and
 * initView in that order. The show methods switch among the content, loading, empty and error
 * views, inflating each stub lazily on first use and rebinding ButterKnife. Subclasses supply
 * layouts through the get…Layout hooks, where 0 means none. The base context is forced to English,
 * transitions are set on open and close, and onDestroy unsubscribes the presenter and flushes the
 * events logger.
 */
package ae.quavivik.smb.screens.base;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.appevents.AppEventsLogger;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {


    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_right_btn)
    ImageView toolbarRightBtn;

    @BindView(R.id.toolbar_left_btn)
    ImageView toolbarLeftBtn;


    /**
     * The inflated subclass layout; loadingView, emptyView and errorView stay null until the
     * matching show method inflates their stub.
     */
    protected View contentView;

    protected View loadingView;

    protected View emptyView;

    protected View errorView;

    private ViewStub mViewStub;

    private ViewStub loadingViewStub;

    private ViewStub emptyViewStub;

    private ViewStub errorViewStub;

    private ViewStub connectionViewStub;

    private ViewStub toolbarViewStub;

    /**
     * Sentinel for every layout hook: a hook returning 0 skips that stub in onCreate.
     */
    final int NO_LAYOUT_SPECIFIED = 0;

    /**
     * True between onStart and onStop; showMessage only shows a dialog while it is true.
     */
    private boolean active = false;

    /**
     * Read via isInitButterKnife during onCreate. A subclass setting it false skips the bind
     * there, though the show methods still bind.
     */
    protected boolean initButterKnife = true;

    protected AppEventsLogger appEventsLogger;

    /**
     * Set through setPresenter; onDestroy calls unSubscribe on it when set.
     */
    protected BasePresenter basePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter transition pair; finish and onBackPressed apply a different pair when leaving.
        overridePendingTransition(2130771982, 2130771984);
        getWindow().setBackgroundDrawable(null);
        // The base frame must hold the stub ids looked up below; a missing one makes findViewById
        // return null and the following call throw.
        setContentView(2131558490);
        // The toolbar is inflated only when a layout is given and the type is not NONE, and before
        // ButterKnife.bind so its views can be bound.
        if (getToolbarLayout() != NO_LAYOUT_SPECIFIED && getToolbarType() != ToolBarType.NONE) {
            inflateToolBar();
        }

        if (getLayoutId() != NO_LAYOUT_SPECIFIED) {
            mViewStub = (ViewStub) findViewById(R.id.base_content);
            // A stub inflates only once, so contentView is kept; showContent re-inflates only when
            // it is still null.
            mViewStub.setLayoutResource(getLayoutId());
            contentView = mViewStub.inflate();
        }
        // These stubs only get their layout here; inflation waits until the matching show method
        // needs it.
        if (getLoadingLayout() != NO_LAYOUT_SPECIFIED) {
            loadingViewStub = (ViewStub) findViewById(R.id.base_loading);
            loadingViewStub.setLayoutResource(getLoadingLayout());
        }
        if (getEmptyLayout() != NO_LAYOUT_SPECIFIED) {
            emptyViewStub = (ViewStub) findViewById(R.id.base_empty);
            emptyViewStub.setLayoutResource(getEmptyLayout());
        }
        if (getErrorLayout() != NO_LAYOUT_SPECIFIED) {
            errorViewStub = (ViewStub) findViewById(R.id.base_error);
            errorViewStub.setLayoutResource(getErrorLayout());
        }
        if (getConnectionErrorLayout() != NO_LAYOUT_SPECIFIED) {
            connectionViewStub = (ViewStub) findViewById(R.id.base_connection);
            connectionViewStub.setLayoutResource(getConnectionErrorLayout());
        }
        // Binding runs after the toolbar and content are inflated, so views inside them are found.
        if (isInitButterKnife()) {
            ButterKnife.bind(this);
        }
        // Order matters: theme setup reads the inflated root, toolbar setup needs the bound
        // toolbar fields, and initView runs last for subclass work.
        initBaseTheme();
        initToolBar();
        initView();

    }

    /**
     * Below API 19 nothing changes. From API 21 the status bar is made transparent and the
     * navigation bar black with translucent navigation. From API 19 up, the root child fits system
     * windows and any second child of the content frame is removed. The content frame's top margin
     * is set to minus the status bar height: a 72 px status bar gives a -72 px margin. The cast
     * requires the content frame's parent to use LinearLayout params.
     */
    private void initBaseTheme() {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));
        }

        ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        rootView.setFitsSystemWindows(true);
        rootView.setClipToPadding(true);

        ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
        if (mContentView.getChildCount() > 1) {
            mContentView.removeViewAt(1);
        }
        // Looks up the platform's status_bar_height dimension by name; if it is not found the id
        // is 0 and the offset stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId != 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        params.setMargins(params.getMarginStart(), -result, params.getMarginEnd(), 0);
    }


    /**
     * Reads the fragment class name from the "fragment_name" extra. Only when no fragment with
     * that tag is attached, it creates one with the intent extras as arguments, replaces the
     * container's content, and tags the fragment with the class name. Returns the new fragment, or
     * null when the intent is null or the tag already exists.
     */
    protected Fragment instantiateFragment(int containerViewId) {
        if (getIntent() != null) {
            final String fragmentClass = getIntent().getStringExtra("fragment_name");
            if (getSupportFragmentManager().findFragmentByTag(fragmentClass) == null) {
                getIntent().removeExtra(fragmentClass);
                Fragment fragment = Fragment.instantiate(this, fragmentClass, getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, fragmentClass).commit();
                return fragment;
            }
        }
        return null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up action behaves like back, so it also plays the exit transition.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * By default return ToolBar Base
     */
    protected ToolBarType getToolbarType() {
        return ToolBarType.BASE;
    }

    /**
     * switch if you want to init butterKnife in base activity or not
     */
    public boolean isInitButterKnife() {
        return initButterKnife;
    }

    public void inflateToolBar() {
        toolbarViewStub = (ViewStub) findViewById(R.id.base_toolbar);
        toolbarViewStub.setLayoutResource(getToolbarLayout());
        final View toolbar = toolbarViewStub.inflate();

        // The extra view is inflated only for the CUSTOM type with a non-zero getToolbarExtraView;
        // that toolbar layout must then contain toolbar_extra_view_stub.
        if ((getToolbarType() == ToolBarType.CUSTOM) && (getToolbarExtraView() != NO_LAYOUT_SPECIFIED)) {
            ViewStub extraViewStub = (ViewStub) toolbar.findViewById(R.id.toolbar_extra_view_stub);
            extraViewStub.setLayoutResource(getToolbarExtraView());
            extraViewStub.inflate();
        }
    }

    /**
     * get Toolbar Layout Resource
     */
    public int getToolbarLayout() {
        // Fixed layout id; subclasses override it to change the toolbar or return 0 to skip it.
        return 2131558487;
    }

    public int getToolbarExtraView() {
        return NO_LAYOUT_SPECIFIED;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    /**
     * Forces English by setting the JVM default locale. On API 24+ it returns a new context via
     * createConfigurationContext. On older versions it updates the shared resources in place and
     * returns the same context.
     */
    private Context updateBaseContextLocale(Context context) {
        String language = "en";
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        }
        return updateResourcesLocaleLegacy(context, locale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Subclass content layout; returning 0 skips content inflation in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * When true, showLoadingView makes the content invisible instead of leaving it shown under the
     * loading view.
     */
    public boolean isLoadingHideContent() {
        return false;
    }

    public int getLoadingLayout() {
        return 2131558491;
    }

    public int getEmptyLayout() {
        return 2131558488;
    }

    public int getErrorLayout() {
        return 2131558489;
    }


    public int getConnectionErrorLayout() {
        return 2131558492;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and finish both apply the same exit transition after the superclass call.
        overridePendingTransition(2130771984, 2130771983);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130771984, 2130771983);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.active = false;
    }

    /**
     * Empty hook for subclasses; runs last in onCreate, after views are bound.
     */
    public void initView() {
    }

    /**
     * Does nothing unless a toolbar was bound; by default the left button acts as back.
     */
    public void initToolBar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (toolbarLeftBtn != null) {
                toolbarLeftBtn.setOnClickListener(v -> onBackPressed());
            }
        }
    }


    /**
     * Both button helpers do nothing when the layout lacks the button. Otherwise they show it with
     * the given icon and listener, and the left one replaces the default back action.
     */
    public void initToolbarRightBtn(int drawableId, View.OnClickListener onClickListener) {
        if (toolbarRightBtn != null) {
            toolbarRightBtn.setImageResource(drawableId);
            toolbarRightBtn.setVisibility(View.VISIBLE);
            toolbarRightBtn.setOnClickListener(onClickListener);
        }
    }

    public void initToolbarLeftBtn(int drawableId, View.OnClickListener onClickListener) {
        if (toolbarLeftBtn != null) {
            toolbarLeftBtn.setImageResource(drawableId);
            toolbarLeftBtn.setVisibility(View.VISIBLE);
            toolbarLeftBtn.setOnClickListener(onClickListener);
        }
    }

    public void setToolBarTitle(int toolBarTitle) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(toolBarTitle);
        }
    }

    public void setToolBarTitle(String toolBarTitle) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(toolBarTitle);
        }
    }

    /**
     * Called from the tv_retry click; empty by default.
     */
    public void retry() {

    }

    @Override
    public void showLoadingView() {
        // First call inflates the loading stub and rebinds so views inside it are bound; this
        // needs a non-zero getLoadingLayout, since otherwise loadingViewStub is null.
        if (loadingView == null) {
            loadingView = loadingViewStub.inflate();
            ButterKnife.bind(this, this);
        }
        if (isLoadingHideContent() && null != contentView) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides loading and empty, inflates content if onCreate skipped it, rebinds, and shows the
     * content.
     */
    public void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (contentView == null) {
            mViewStub = (ViewStub) findViewById(R.id.base_content);
            mViewStub.setLayoutResource(getLayoutId());
            contentView = mViewStub.inflate();
        }
        ButterKnife.bind(this);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {

        // First call inflates the error stub, which needs a non-zero getErrorLayout, and rebinds
        // so a retry button inside the error layout gets its click handler.
        if (errorView == null) {
            errorView = errorViewStub.inflate();
            ButterKnife.bind(this, this);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        ButterKnife.bind(this);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String errorMessage) {
        // The message argument is not used; the same error view is shown.
        showErrorView();
    }

    @Override
    public void hideLoadingView() {
        // Ending loading is handled as showing content.
        showContent();
    }

    @Override
    public void showEmptyView() {
        // Same lazy pattern as the error view, for the empty stub; it needs a non-zero
        // getEmptyLayout.
        if (emptyView == null) {
            emptyView = emptyViewStub.inflate();
            ButterKnife.bind(this);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        emptyView.setVisibility(View.VISIBLE);
    }

    public void setPresenter(BasePresenter mPresenter) {
        this.basePresenter = mPresenter;
    }

    @Override
    public void onInvalidUserSession() {
        // Logs a logout event, then opens LoginActivity from the application context via
        // openActivityAndClearTopAndNewTask.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_LOUOUT_SUCCESS);
        ActivitySwipeHandler.openActivityAndClearTopAndNewTask(getApplicationContext(), LoginActivity.class);
    }

    @Override
    public void showMessage(String title, String message) {
        // Calls made while stopped are dropped; the title argument is not used, as a fixed string
        // resource is passed as the dialog's title.
        if (active)
            Dialogs.showErrorDialog(this, getString(2131755535), message, true, null).show();
    }

    @Optional
    @OnClick(R.id.tv_retry)
    void onRetryClicked() {
        retry();
    }

    public AppEventsLogger getAppEventsLogger() {
        // Created on first request and reused until onDestroy flushes and clears it.
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(this);
        }
        return appEventsLogger;
    }


    @Override
    protected void onDestroy() {
        ((SMBApplication) getApplication()).mustDie(this);
        if (basePresenter != null)
            basePresenter.unSubscribe();
        if (appEventsLogger != null) {
            appEventsLogger.flush();
            appEventsLogger = null;
        }
        super.onDestroy();
    }

    public enum ToolBarType {
        BASE,
        CUSTOM,
        NONE
    }
}
