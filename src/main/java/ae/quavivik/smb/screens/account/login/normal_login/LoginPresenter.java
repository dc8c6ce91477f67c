/*
 * Runs the full-access login for a LoginContract.View. login() shows loading, calls LoginBusiness
 * on an io thread, delivers the result on the main thread, and then routes to the overview or
 * normal home screen depending on how many linked accounts the profile has. Subscriptions are
 * collected in a CompositeDisposable that unSubscribe() clears when the view is destroyed.
 * setLoginBusiness must be called before login(), because login() uses the business without a
 * check. register() and forgotPassword() log an analytics action and then navigate.
 */
package ae.quavivik.smb.screens.account.login.normal_login;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.LoginResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter {

	private LoginContract.View view;
	private LoginBusiness loginBusiness;
	private CompositeDisposable subscriptions;

	public LoginPresenter(LoginContract.View view) {
		this.view = view;
		this.subscriptions = new CompositeDisposable();
	}

	public void setLoginBusiness(LoginBusiness loginBusiness) {
		this.loginBusiness = loginBusiness;
	}

	public void login(String phoneNumberOrEmail, String password){
		view.showLoadingView();
		// Marks the app as busy for Espresso tests so they wait for the request; doOnTerminate
		// lowers the count again on success or error.
		EspressoIdlingResource.increment();
		loginBusiness.login(phoneNumberOrEmail, password)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.doOnTerminate(() -> {
					// Decrements only while the resource reports busy.
					if(!EspressoIdlingResource.getIdlingResource().isIdleNow())
						EspressoIdlingResource.decrement();
				})
				.subscribe(new NetworkObserver<LoginResponseModel>() {
					@Override
					public void onNSubscribe(Disposable d) {
						// Kept so that unSubscribe() can dispose an in-flight request.
						subscriptions.add(d);
					}

					@Override
					public void onSessionInvalid() {
						view.onInvalidUserSession();

					}

					@Override
					public SMBBaseBusiness getBusiness() {
						return loginBusiness;
					}

					@Override
					public void onSuccess(LoginResponseModel responseModel) {

						SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_FULL_ACCESS_SUCCESS);

						view.hideLoadingView();
						// Zero linked accounts or more than five go to the overview screen, and
						// one to five go to normal home. For example, 3 goes home, while 0 or 6
						// goes to overview.
						if(responseModel.getProfile().getLinkedAccounts().isEmpty() || responseModel.getProfile().getLinkedAccounts().size() > 5)
							view.navigateToOverviewScreen(responseModel.isPromoEligability(),responseModel.getPromoTitle(),responseModel.getPromoMessage());
						else
							view.navigateToNormalHome(responseModel.isPromoEligability(),responseModel.getPromoTitle(),responseModel.getPromoMessage());
					}

					@Override
					public void onError(String errorCode, String message) {
						SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_FULL_ACCESS_FAILED);
						view.hideLoadingView();
						// Shown with an empty title and the message supplied by the network
						// observer.
						view.showMessage("",message);
					}
				});
	}

	@Override
	public void unSubscribe() {
		// clear() disposes the current subscriptions but keeps the container usable, so login()
		// can still be called afterwards.
		subscriptions.clear();
	}

	public void register(){
		SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_REGISTER_PRESSED);
		view.navigateToRegisterScreen();
	}

	public void forgotPassword(){
		SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.LOGIN_FORGET_PASSWORD_PRESSED);
		view.navigateToForgotPasswordScreen();
	}
}
