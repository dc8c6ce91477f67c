/*
 * Loads the home usage data and passes it to the usage view, using the same threading and disposal
 * pattern as the subscription presenter. getHomeUsage also raises the Espresso idling counter
 * before the request and lowers it when the request ends, so UI tests wait for the load. Analytics
 * events record success and failure. setHomeBusiness must be called before getHomeUsage.
 */
package ae.quavivik.smb.screens.home.sections.usage;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.HomeUsageResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;
import ae.quavivik.smb.screens.home.sections.usage.dagger.HomeUsageContract;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeUsagePresenter implements HomeUsageContract.Presenter {
    private HomeUsageContract.View mView;
    private HomeBusiness mHomeBusiness;
    private CompositeDisposable mSubscriptions;

    public HomeUsagePresenter(HomeUsageContract.View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();
    }

    public void setHomeBusiness(HomeBusiness mHomeBusiness) {
        this.mHomeBusiness = mHomeBusiness;
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    public void getHomeUsage() {
        mView.showLoadingView();
        // Raised before subscribing so tests see the app as busy from the moment the request
        // starts.
        EspressoIdlingResource.increment();
        mHomeBusiness.getHomeData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // doOnTerminate runs after both success and error; skipping the decrement when
                    // the resource is already idle keeps the counter from going below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<HomeUsageResponseModel>() {

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mHomeBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(HomeUsageResponseModel usageResponseModel) {
                        // Data counts as usable only when the first stat has a font colour; for
                        // example, two stats whose first has a null colour lead to the empty view,
                        // even if the second is complete.
                        if (usageResponseModel != null && usageResponseModel.getStats() != null &&
                                !usageResponseModel.getStats().isEmpty() && usageResponseModel.getStats().get(0).getFontColor() != null) {
                            mView.setUsageData(usageResponseModel);
                            // The loading view is hidden only after the data is set, so the
                            // carousel is filled before it becomes visible.
                            mView.hideLoadingView();
                            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_USAGE_DATA_SUCCESS);
                        } else {
                            mView.showEmptyView();
                        }
                    }

                    @Override
                    public void onSessionInvalid() {
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        mView.showErrorView();

                        // The failure event is sent after the error view is shown; an invalid
                        // session sends no event.
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_USAGE_DATA_FAILED);
                    }
                });
    }
}
