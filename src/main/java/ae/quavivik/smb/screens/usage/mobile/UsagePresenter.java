/*
 * Fetches the mobile usage screen's data in two chained requests and turns the results into a tab
 * model for the view. getAllUsageData loads totals and per-type stats. Its success or failure goes
 * back to the view, and the fragment then calls getOutOfBundleData with the built model or with
 * null. getOutOfBundleData merges any out-of-bundle stats into that model, or into a fresh one
 * when it is null. It shows tabs whenever either request produced data and the error view only
 * when both gave nothing. Both requests share mSubscriptions and mUsageBusiness, which must be set
 * before either request runs.
 */
package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.models.other.UsageTabsWithData;
import ae.quavivik.smb.data.models.remote.responses.AllUsageResponseModel;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleResponseModel;
import ae.quavivik.smb.data.models.remote.responses.OutOfBundleStatModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UsagePresenter implements UsageContract.Presenter {

    /**
     * Collects the disposables of both requests' observers so that unSubscribe can cancel
     * whichever is still running.
     */
    private CompositeDisposable mSubscriptions;
    private UsageContract.View mView;
    /**
     * Set only through the setter after construction; both request methods and both observers'
     * getBusiness read it.
     */
    private UsageBusiness mUsageBusiness;

    public UsagePresenter(UsageContract.View usageContractView) {
        this.mView = usageContractView;
        this.mSubscriptions = new CompositeDisposable();
    }

    public void setmUsageBusiness(UsageBusiness usageBusiness) {
        this.mUsageBusiness = usageBusiness;
    }

    @Override
    public void unSubscribe() {
        // clear() disposes every pending request but keeps the composite usable for later
        // requests. Because the business is then nulled, a new one must be set before another
        // request is started.
        mSubscriptions.clear();
        mUsageBusiness = null;
    }

    /**
     * Get Usage Out of bundle
     */
    public void getOutOfBundleData(final UsageTabsWithData usageTabs) {
        // The loading view is shown before the request starts; each successful branch below hides
        // it again.
        mView.showLoadingView();
        // subscribeOn moves the network call to the io scheduler and observeOn delivers every
        // callback on the main thread, so all view calls below run on the UI thread.
        mUsageBusiness.getOutOfBundle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                })
                .subscribe(new NetworkObserver<OutOfBundleResponseModel>() {
                               @Override
                               public SMBBaseBusiness getBusiness() {
                                   return mUsageBusiness;
                               }

                               @Override
                               public void onNSubscribe(Disposable disposable) {
                                   // Registering the disposable here is what lets unSubscribe stop
                                   // this request.
                                   mSubscriptions.add(disposable);
                               }

                               @Override
                               public void onSessionInvalid() {
                                   mView.onInvalidUserSession();
                               }

                               @Override
                               public void onSuccess(OutOfBundleResponseModel outOfBundleResponseModel) {
                                   //In case there is out off bundle available generate tabs with data
                                   if (outOfBundleResponseModel.getStats() != null
                                           && !outOfBundleResponseModel.getStats().isEmpty()) {
                                       // Out-of-bundle stats are appended to the tab model built
                                       // from all-usage. If that request failed, a fresh model
                                       // from initTabsData is used, so the tabs then carry
                                       // out-of-bundle lists only.
                                       UsageTabsWithData preparedForTabsModel = usageTabs;
                                       if (usageTabs == null) {
                                           preparedForTabsModel = mUsageBusiness.initTabsData();
                                       }
                                       // Each stat is sorted by comparing its usage type with the
                                       // enum values. For example, three stats typed CALLS, DATA
                                       // and some other value add one entry to the calls list and
                                       // one to the data list, and the third is dropped.
                                       for (OutOfBundleStatModel outOfBundleStatModel : outOfBundleResponseModel.getStats()) {
                                           if (outOfBundleStatModel.getmUsageType() == UsageTypeEnum.CALLS.getValue()) {
                                               preparedForTabsModel.getOutOfBundleStatModelsForCalls().add(outOfBundleStatModel);
                                           } else if (outOfBundleStatModel.getmUsageType() == UsageTypeEnum.MESSAGES.getValue()) {
                                               preparedForTabsModel.getOutOfBundleStatModelsForMessages().add(outOfBundleStatModel);
                                           } else if (outOfBundleStatModel.getmUsageType() == UsageTypeEnum.DATA.getValue()) {
                                               preparedForTabsModel.getOutOfBundleStatModelsForData().add(outOfBundleStatModel);
                                           }
                                       }
                                       mView.displayTabsWithData(preparedForTabsModel);
                                       mView.hideLoadingView();
                                   } else {
                                       //No out of bundle returned.
                                       //There is possiblity that all usage faild before nd all usage returned null in that case the error view is shown
                                       if (usageTabs == null) {
                                           // Reached when all-usage failed and out-of-bundle
                                           // returned no stats. There is nothing to show, so the
                                           // error view is shown and no tabs are built.
                                           mView.showErrorView();
                                           return;
                                       }
                                       // All-usage data exists but there is no out-of-bundle data,
                                       // so the model is shown unchanged.
                                       mView.displayTabsWithData(usageTabs);
                                       mView.hideLoadingView();
                                   }
                               }

                               @Override
                               public void onError(String errorCode, String errorMessage) {
                                   //There is possiblity that all usage faild before nd Get Out of bundle faild, in that case will generate tabs if it's not null without usages
                                   if (usageTabs != null) {
                                       // The out-of-bundle request failed, so tabs fall back to
                                       // the all-usage model when there is one. With neither
                                       // result, the error view is shown.
                                       mView.displayTabsWithData(usageTabs);
                                       mView.hideLoadingView();
                                   } else {
                                       //That's mean that all Usages failded and out of bundel also failed
                                       mView.showErrorView();
                                   }
                               }
                           }
                );

    }


    /**
     * Get All Usage ( Total, Unit, Out of bundle)
     */
    public void getAllUsageData() {
        // The idling counter goes up once here and down once, in doFinally.
        // The isIdleNow check stops a decrement once the counter has reached idle.
        mView.showLoadingView();
        //Started Idling Resource
        EspressoIdlingResource.increment();
        //
        mUsageBusiness.getAllUsage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    // Runs once the request completes, fails or is disposed.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(new NetworkObserver<AllUsageResponseModel>() {
                               @Override
                               public SMBBaseBusiness getBusiness() {
                                   return mUsageBusiness;
                               }

                               @Override
                               public void onNSubscribe(Disposable disposable) {
                                   mSubscriptions.add(disposable);
                               }

                               @Override
                               public void onSuccess(AllUsageResponseModel allUsageResponseModel) {
                                   // A fresh model from the business is filled with the three stat
                                   // lists and the last-updated text from the response.
                                   UsageTabsWithData preparedForTabsModel = mUsageBusiness.initTabsData();
                                   // The raw ArrayList casts require each response list to be an
                                   // ArrayList at runtime; a null list passes the cast as null.
                                   preparedForTabsModel.setmCallsStats((ArrayList) allUsageResponseModel.getCallsStats());
                                   preparedForTabsModel.setmSmsStats((ArrayList) allUsageResponseModel.getSmsstats());
                                   preparedForTabsModel.setmDataStats((ArrayList) allUsageResponseModel.getmDataStats());
                                   preparedForTabsModel.setmLastUpdatedDescription(allUsageResponseModel.getLastUpdatedDescription());
                                   // The fragment answers this by calling getOutOfBundleData with
                                   // this model, which chains the second request.
                                   mView.onReceiveAllUsage(preparedForTabsModel);
                                   mView.hideLoadingView();
                               }

                               @Override
                               public void onSessionInvalid() {
                                   mView.onInvalidUserSession();
                               }

                               @Override
                               public void onError(String errorCode, String errorMessage) {
                                   // The fragment answers this by calling
                                   // getOutOfBundleData(null), so the out-of-bundle request still
                                   // runs and can build tabs on its own.
                                   mView.onAllUsageFailed();

                               }
                           }
                );

    }


}
