/*
 * Splits the splash screen into a view that navigates, finishes and reacts to the device check,
 * and a presenter that picks the next screen from the launch extras.
 */
package ae.quavivik.smb.screens.splash;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

import android.os.Bundle;

public interface SplashContract {
    interface View extends BaseView {
        void navigateToLoginScreen();

        void navigateToHomeScreen();

        void navigateToOverviewScreen();

        void finish();

        /**
         * Receives true when the device is rooted; the fragment then finishes instead of showing
         * the splash.
         */
        void isDeviceVerified(boolean isDeviceRooted);

        void openNotificationDetailsScreen();
    }

    interface Presenter extends BasePresenter {
        void getNextScreen(Bundle bundle);
    }
}
