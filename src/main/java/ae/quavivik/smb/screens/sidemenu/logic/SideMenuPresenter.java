/*
 * Fills the side menu from the business layer. It first shows any stored menu entries, then
 * requests a fresh list on the io scheduler and delivers the result on the main thread. Each
 * subscription is held in a shared CompositeDisposable that unSubscribe clears. The business
 * object arrives through setSideMenuBusiness after construction, so it must be set before any load
 * or user-info call.
 */
package ae.quavivik.smb.screens.sidemenu.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.Profile;
import ae.quavivik.smb.data.models.remote.responses.ProfileMenu;
import ae.quavivik.smb.data.models.remote.responses.SideMenuModelResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.sidemenu.logic.business.SideMenuBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SideMenuPresenter implements SideMenuContract.Presenter {

    private CompositeDisposable subscriptions;
    private SideMenuContract.View view;
    private SideMenuBusiness sideMenuBusiness;


    public SideMenuPresenter(SideMenuContract.View view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    public void setSideMenuBusiness(SideMenuBusiness sideMenuBusiness) {
        this.sideMenuBusiness = sideMenuBusiness;
    }

    @Override
    public void unSubscribe() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // load can subscribe again.
        subscriptions.clear();
    }


    public void loadSideMenuList() {
        view.showLoadingView();
        // Marks the app busy for Espresso tests until the request ends; the matching decrement
        // runs in doOnTerminate.
        EspressoIdlingResource.increment();
        List<ProfileMenu> menuData = sideMenuBusiness.getStoredMenuData();
        // Cached entries give the user a menu right away, and a successful response later replaces
        // them through a second loadMenuItems call.
        if (menuData != null)
            view.loadMenuItems(menuData);
        // subscribeOn acts on the source wherever it sits in the chain, so the request runs on io
        // and the observer callbacks run on the main thread.
        sideMenuBusiness.getSideMenuList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrementing only while the resource is busy keeps the counter from going
                    // below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(new NetworkObserver<SideMenuModelResponseModel>() {
                    @Override
                    public void onNSubscribe(Disposable disposable) {
                        subscriptions.add(disposable);
                    }

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return sideMenuBusiness;
                    }

                    @Override
                    public void onSuccess(SideMenuModelResponseModel response) {
                        view.hideLoadingView();
                        view.loadMenuItems(response.getProfileMenu());
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.MENU_SUCCESS);


                    }

                    @Override
                    public void onSessionInvalid() {
                        // Session expiry goes to the view's own handler instead of the plain error
                        // path.
                        view.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // On failure the loader is hidden and a failure event is sent, and any
                        // cached menu shown earlier stays on screen.
                        view.hideLoadingView();
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.MENU_FAILED);

                    }
                });
    }

    public void getUserInfo() {
        Profile profile = sideMenuBusiness.getUserProfile();
        // Joins the first and last name with one space, so first X and last Y give "X Y". A null
        // name part is appended as the text "null".
        view.setUserInfo(new StringBuilder().append(profile.getUserProfiles().getContact().getFirstName()).append(" ").append(profile.getUserProfiles().getContact().getLastName()).toString(), profile.getUserProfiles().getContact().getNumber());
    }

    public void getStoredProfileImage() {
        view.setUserProfile(sideMenuBusiness.getProfileImage());
    }
}
