/*
 * Loads three independent data sets for one account (usage, graph and top called) through
 * UsageBusiness and pushes each result into the view. Each request runs on the IO scheduler and
 * delivers on the main thread. While in flight, each is counted in the Espresso idling resource,
 * and each adds its Disposable to one shared CompositeDisposable, so unSubscribe() cancels every
 * outstanding request at once. The business object must be set through setmUsageBusiness before
 * any get call.
 */
package ae.quavivik.smb.screens.usage.bqs;

import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.remote.responses.FixedUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.TopCalledResponseModel;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BQSUsagePresenter implements BQSUsageContract.Presenter {
    private BQSUsageContract.View mView;

    /**
     * Shared by all three requests; clear() leaves it usable, so requests started after
     * unSubscribe() are tracked again.
     */
    private CompositeDisposable mSubscriptions;

    private UsageBusiness mUsageBusiness;

    public BQSUsagePresenter(BQSUsageContract.View mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeDisposable();
    }

    public void setmUsageBusiness(UsageBusiness usageBusiness) {
        this.mUsageBusiness = usageBusiness;
    }

    @Override
    public void unSubscribe() {
        // Disposes every tracked request, so no later callbacks reach the view.
        this.mSubscriptions.clear();
    }

    public void getUsage(String accountNumber) {
        // Only this request shows the loading view; the graph and top-calls requests run without
        // it.
        mView.showLoadingView();
        EspressoIdlingResource.increment();
        // subscribeOn moves the network call to the IO scheduler wherever it sits in the chain;
        // observeOn makes the observer callbacks run on the main thread, where views may be
        // touched.
        mUsageBusiness.getFixedUsage(accountNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the idling resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(new NetworkObserver<FixedUsageResponseModel>() {

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mUsageBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets unSubscribe() cancel this
                        // request.
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onSessionInvalid() {
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onSuccess(FixedUsageResponseModel fixedUsageResponseModel) {
                        // Either list being present is enough: both setters then run, one possibly
                        // with null. When both are null, neither setter runs and the view keeps
                        // its previous data.
                        if (fixedUsageResponseModel.getStats() != null || fixedUsageResponseModel.getUsageStats() != null) {
                            mView.setOutOfBundle(fixedUsageResponseModel.getUsageStats());
                            mView.setUsageData(fixedUsageResponseModel.getStats(), fixedUsageResponseModel.getLastUpdatedDescription());
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }
                });
    }


    public void getGraph(String accountNumber) {
        EspressoIdlingResource.increment();
        mUsageBusiness.getFixedUsageGraph(accountNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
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
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(UsageGraphResponseModel responseModels) {
                        // Passed through unchecked; UsageBQSFragment decides whether a null
                        // response, or one without usages, hides the graph.
                        mView.setGraphUsage(responseModels);
                    }

                    @Override
                    public void onSessionInvalid() {
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }
                });
    }

    public void getTopCalls(String accountNumber) {
        EspressoIdlingResource.increment();
        mUsageBusiness.getFixedTopCalled(accountNumber)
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
                    public void onSessionInvalid() {
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onSuccess(TopCalledResponseModel topCalledResponseModel) {
                        // Only the stats list is forwarded; UsageBQSFragment hides that section
                        // when the list is null or empty.
                        mView.setTopCalled(topCalledResponseModel.getStats());
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }
                });
    }
}
