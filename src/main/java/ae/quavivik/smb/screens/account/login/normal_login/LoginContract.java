/*
 * Pairs the login screen's view callbacks with its presenter type. The view side exposes
 * navigation to register, forgot password, normal home and overview, and the last two also carry
 * promo eligibility and text. The presenter side adds nothing beyond BasePresenter.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

import ae.quavivik.smb.screens.base.BasePresenter;
import ae.quavivik.smb.screens.base.BaseView;

public interface LoginContract {
	interface View extends BaseView {

		void navigateToRegisterScreen();

		void navigateToForgotPasswordScreen();

		void navigateToNormalHome(boolean isEligible, String promoTitle, String promoMessage);

		void navigateToOverviewScreen(boolean isEligible, String promoTitle, String promoMessage);
	}

	interface Presenter extends BasePresenter {

	}
}
