/*
 * Fetches usage graph and top-called data for a tab type and hands each result to the view. Both
 * requests run on an IO thread and report on the main thread. Their subscriptions are gathered in
 * one composite that unSubscribe clears. Each request raises the Espresso idling counter before it
 * starts and lowers it when the stream ends, so UI tests wait for it. The business object must be
 * set before either request runs.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.TopCalledResponseModel;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UsageTabPresenter implements UsageTabContract.Presenter {


    private UsageTabContract.View mView;
    /**
     * Holds each request's disposable so that unSubscribe can cancel requests still running.
     */
    private CompositeDisposable mSubscriptions;
    private UsageBusiness mUsageBusiness;

    @Inject
    public UsageTabPresenter(UsageTabContract.View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();

    }

    @Inject
    public void setmUsageTabBusiness(UsageBusiness mUsageBusiness) {
        this.mUsageBusiness = mUsageBusiness;
    }

    @Override
    public void unSubscribe() {
        // Clearing disposes current requests but keeps the composite usable. Because the business
        // is set to null, a later request needs setmUsageTabBusiness to be called again.
        mSubscriptions.clear();
        mUsageBusiness = null;
    }

    /**
     * Get Bundle graph details
     */
    public void getGraph(int type) {
        EspressoIdlingResource.increment();
        mUsageBusiness.getMobileUsageGraph(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Lowers the counter only while the resource reports busy, so an extra
                    // termination does not decrement an idle resource.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<UsageGraphResponseModel>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mUsageBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                            // Adding the disposable ties this request to unSubscribe.
                            mSubscriptions.add(d);
                        }

                        // Errors are ignored, so the graph field stays unset and the fragment
                        // hides the graph section.
                        @Override
                        public void onError(String errorCode, String errorMessage) {


                        }

                        @Override
                        public void onSuccess(UsageGraphResponseModel response) {
                            mView.setGraphUsage(response);
                        }

                        @Override
                        public void onSessionInvalid() {
                            mView.onInvalidUserSession();
                        }
                    });


    }

    /**
     * Get top Called details or messages
     */
    public void getTopCalled(int type) {
        EspressoIdlingResource.increment();
        // The account number comes from the logged-in user's selected linked account and is read
        // at call time.
        mUsageBusiness.getTopCalled(SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountNumber(), type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<TopCalledResponseModel>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mUsageBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                            mSubscriptions.add(d);
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }

                        @Override
                        public void onSuccess(TopCalledResponseModel response) {
                            // Passes the stats list as it is; the fragment treats a null or empty
                            // list as no data.
                            mView.setTopCalled(response.getStats());
                        }

                        @Override
                        public void onSessionInvalid() {
                            mView.onInvalidUserSession();
                        }
                    });

    }


}
