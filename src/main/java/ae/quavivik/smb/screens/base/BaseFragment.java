/*
 * Builds a fragment screen from one root layout that holds a content layout plus loading, empty,
 * error and connection-error layouts, and switches which of them is visible. onCreateView inflates
 * the root, inflates the content stub at once, and only assigns layouts to the other stubs. Each
 * show method inflates its stub on first use and re-runs ButterKnife.bind so that tv_error and the
 * retry click reach the new views. It then hides the other states and shows its own. A presenter
 * given through setPresenter is unsubscribed at detach, at view destruction and at destroy.
 */
package ae.quavivik.smb.screens.base;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.Dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * May be null. Every lifecycle hook checks for null first, and unSubscribe can run up to three
     * times on one fragment, so presenters must accept repeated calls.
     */
    protected BasePresenter mPresenter;

    /**
     * Stays null until a bind runs over a layout that contains tv_error_generic, which is normally
     * the lazily inflated error layout.
     */
    @Nullable
    @BindView(R.id.tv_error_generic)
    AppCompatTextView tv_error;
    /**
     * A getter that returns this value makes onCreateView skip that stub, and the stub field then
     * stays null.
     */
    private final int NO_LAYOUT_SPECIFIED = 0;
    protected View rootView;
    protected Context context;
    protected View loadingView;
    protected View contentView;
    protected View emptyView;
    protected View errorView;
    protected View connectionView;
    /**
     * A ViewStub can inflate only once, so each inflated view is cached in its matching field and
     * that field's null check decides whether to inflate.
     */
    ViewStub contentViewStub;
    ViewStub loadingViewStub;
    ViewStub emptyViewStub;
    ViewStub errorViewStub;
    ViewStub connectionViewStub;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The content stub is inflated unconditionally, so a subclass must return a real layout here
     * instead of the default.
     */
    public @LayoutRes
    int getLayoutId() {
        return NO_LAYOUT_SPECIFIED;
    }

    public @LayoutRes
    int getLoadingLayout() {
        return 2131558491;
    }

    public @LayoutRes
    int getEmptyLayout() {
        return 2131558488;

    }

    public @LayoutRes
    int getErrorLayout() {
        return 2131558489;

    }

    public @LayoutRes
    int getConnectionErrorLayout() {
        return 2131558492;
    }

    /**
     * When this returns false, showLoadingView leaves the content visible under the loading view.
     */
    public boolean isLoadingHideContent() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root layout must contain stubs with the ids base_content, base_loading, base_empty,
        // base_error and base_connection.
        rootView = inflater.inflate(2131558490, container, false);
        contentViewStub = (ViewStub) rootView.findViewById(R.id.base_content);
        contentViewStub.setLayoutResource(getLayoutId());


        // The content is inflated before the bind below so that its views exist when fields are
        // bound.
        contentView = contentViewStub.inflate();

        // If a getter returns 0, its stub field stays null, and the matching show method must then
        // not be called.
        if (getLoadingLayout() != NO_LAYOUT_SPECIFIED) {
            loadingViewStub = (ViewStub) rootView.findViewById(R.id.base_loading);
            loadingViewStub.setLayoutResource(getLoadingLayout());
        }

        if (getEmptyLayout() != NO_LAYOUT_SPECIFIED) {
            emptyViewStub = (ViewStub) rootView.findViewById(R.id.base_empty);
            emptyViewStub.setLayoutResource(getEmptyLayout());

        }
        if (getErrorLayout() != NO_LAYOUT_SPECIFIED) {
            errorViewStub = (ViewStub) rootView.findViewById(R.id.base_error);
            errorViewStub.setLayoutResource(getErrorLayout());

        }
        if (getConnectionErrorLayout() != NO_LAYOUT_SPECIFIED) {
            connectionViewStub = (ViewStub) rootView.findViewById(R.id.base_connection);
            connectionViewStub.setLayoutResource(getConnectionErrorLayout());

        }


        // Only the content layout is inflated at this point, so views that live in the lazy
        // layouts bind later, inside the show methods.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views are bound, so subclasses can use their bound fields here.
        initView();
    }

    protected void initView() {
    }

    public void setPresenter(BasePresenter pre) {
        this.mPresenter = pre;
    }

    @Override
    public void showLoadingView() {
        if (loadingView == null) {

            // The first call inflates the stub; later calls reuse the cached view.
            loadingView = loadingViewStub.inflate();
            // The bind is repeated so that tv_error and the tv_retry click handler attach to views
            // in the newly inflated layout.
            ButterKnife.bind(this, rootView);

        }
        if (isLoadingHideContent()) {
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (connectionView != null) {
            connectionView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showErrorView() {


        if (errorView == null) {

            // Inflating and rebinding here is what makes tv_error non-null when the error layout
            // contains tv_error_generic.
            errorView = errorViewStub.inflate();
            ButterKnife.bind(this, rootView);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (connectionView != null) {
            connectionView.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.VISIBLE);


    }

    @Override
    public void showErrorView(String message) {
        showErrorView();
        // The rebind inside showErrorView() is what gives tv_error its value before this line uses
        // it.
        tv_error.setText(message);

    }

    @Override
    public void hideLoadingView() {
        // This does more than hide the loader: it also hides the empty, error and connection views
        // and shows the content.
        showContent();
    }

    @Override
    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = emptyViewStub.inflate();
            ButterKnife.bind(this, rootView);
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
        if (connectionView != null) {
            connectionView.setVisibility(View.GONE);
        }
        emptyView.setVisibility(View.VISIBLE);

    }


    public void showContent() {

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (connectionView != null) {
            connectionView.setVisibility(View.GONE);
        }
        // Binding against rootView looks up tv_error and tv_retry in every inflated layout.
        ButterKnife.bind(this, rootView);
        // contentView is set in onCreateView, so it needs no null check here.
        contentView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onInvalidUserSession() {
        // The logout analytics event is sent even when no navigation follows.
        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PROFILE_LOUOUT_SUCCESS);
        // The login screen opens only while a context from onAttach is available.
        if (this.context != null && this.context.getPackageName() != null)
            ActivitySwipeHandler.openActivityAndClearTop(this.context, LoginActivity.class);
    }

    /**
     * Retry button handler (present only in layouts that have one); delegates to retry().
     */
    @Optional
    @OnClick(R.id.tv_retry)
    void onRetryClicked() {
        retry();
    }

    /**
     * Does nothing by default; subclasses override it to repeat their load when tv_retry is
     * tapped.
     */
    public void retry() {

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The same unsubscribe runs again in onDestroyView and onDestroy, whichever of them comes
        // first.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {

        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String title, String messag) {
        // The dialog is shown only while the fragment is attached, because getActivity() returns
        // null otherwise.
        if (getActivity() != null) {
            Dialogs.showErrorDialog(getActivity(),
                    getString(2131755535),
                    messag, true, null).show();


        }

    }
}
