/*
 * Drives the splash screen from the view side. Once the activity exists, it builds the splash
 * component, takes the injected presenter, runs the root check and, for users not logged in, sends
 * the push token. The check calls back isDeviceVerified: a rooted device closes the activity.
 * Otherwise, after a two-second delay, the presenter picks the next screen and calls the navigate
 * methods, which open other activities through ActivitySwipeHandler.
 */
package ae.quavivik.smb.screens.splash;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.screens.account.login.normal_login.LoginActivity;
import ae.quavivik.smb.screens.base.BaseFragment;
import ae.quavivik.smb.screens.home.HomeActivity;
import ae.quavivik.smb.screens.notification.notification_details.NotificationDetailsActivity;
import ae.quavivik.smb.screens.overview.OverviewActivity;
import ae.quavivik.smb.screens.splash.dagger.DaggerSplashComponent;
import ae.quavivik.smb.screens.splash.dagger.SplashModule;
import ae.quavivik.smb.utils.ActivitySwipeHandler;

import android.os.Bundle;
import android.os.Handler;

public class SplashFragment extends BaseFragment implements SplashContract.View {
    SplashPresenter splashPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DaggerSplashComponent.builder()
                .sMBRepositoryComponent(((SMBApplication) getActivity().getApplication()).getmSMBRepositoryComponent())
                .splashModule(new SplashModule(SplashFragment.this)).build().inject(SplashFragment.this);
        // Stored in the base class field so showSplash can reach the presenter through mPresenter;
        // the lines below rely on inject having set splashPresenter.
        this.mPresenter = splashPresenter;
        splashPresenter.isMobileRooted();
        splashPresenter.sendNonLoggedInUserFireBaseToken();
    }

    public void showSplash() {
        // The delayed task can run after the fragment has been detached, so isAdded guards the
        // getActivity call. The delay is 2000 ms on the handler of the calling thread.
        new Handler().postDelayed(() -> {
            if (isAdded())
                ((SplashContract.Presenter) mPresenter).getNextScreen(getActivity().getIntent().getExtras() != null ? getActivity().getIntent().getExtras() : null);
        }, 2000);
    }

    @Override
    public void isDeviceVerified(boolean isDeviceRooted) {
        if (isDeviceRooted)
            finish();
        else
            showSplash();
    }

    @Override
    public void navigateToLoginScreen() {
        ActivitySwipeHandler.openActivity(context, LoginActivity.class);
    }

    @Override
    public void navigateToHomeScreen() {
        ActivitySwipeHandler.openActivity(context, HomeActivity.class);
    }

    @Override
    public void navigateToOverviewScreen() {
        ActivitySwipeHandler.openActivity(context, OverviewActivity.class);
    }

    @Override
    public void openNotificationDetailsScreen() {
        // Forwards the launch extras, which carry the notification data, to the details screen.
        if (getActivity() != null && getActivity().getIntent() != null) {
            ActivitySwipeHandler.openActivityWithBundle(getActivity(), NotificationDetailsActivity.class, getActivity().getIntent().getExtras(), false);
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }
}
