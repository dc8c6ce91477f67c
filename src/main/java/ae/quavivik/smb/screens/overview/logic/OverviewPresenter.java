/*
 * Connects the overview screen to OverviewBusiness. loadAccounts fetches accounts on an IO thread
 * and pushes totals, categories, filter options and the attention count to the view on the main
 * thread, then refreshes the Firebase token. accountCategoryFiltration re-filters and redisplays
 * the accounts. Every subscription goes into one CompositeDisposable that unSubscribe clears, and
 * the business must be set through setOverviewBusiness before any load or filter call.
 */
package ae.quavivik.smb.screens.overview.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.other.OverviewDataModel;
import ae.quavivik.smb.data.models.remote.responses.BaseResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.remote.NetworkObserver;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * call the business and responsible for return the result to the view. also it can return
 * request to modify data for business layer and handling the result then return it to view.
 */

public class OverviewPresenter implements OverviewContract.Presenter {

    private OverviewContract.View view;
    private OverviewBusiness mOverviewBusiness;

    /**
     * Holds every active subscription so that unSubscribe can dispose them together.
     */
    private CompositeDisposable subscriptions;

    public OverviewPresenter(OverviewContract.View view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Must be called before loadAccounts, accountCategoryFiltration or the account-selection
     * methods, because they use the business without a null check.
     */
    public void setOverviewBusiness(OverviewBusiness mOverviewBusiness) {
        this.mOverviewBusiness = mOverviewBusiness;
    }

    /**
     * clear disposes the tracked subscriptions, so no callback reaches the view after it is
     * nulled. Since the view cannot be set again, the presenter is not usable afterwards.
     */
    @Override
    public void unSubscribe() {
        subscriptions.clear();
        mOverviewBusiness = null;
        view = null;
    }

    /**
     * Work runs on an IO thread and results arrive on the main thread, where the view is updated.
     */
    public void loadAccounts() {
        view.showLoadingView();
        mOverviewBusiness.getAccounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NetworkObserver<OverviewDataModel>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mOverviewBusiness;
                    }

                    // Registering the disposable lets unSubscribe cancel a request that is still
                    // in flight.
                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(OverviewDataModel overviewDataModel) {
                        view.hideLoadingView();
                        view.displayAccounts(overviewDataModel.getLinkedAccounts(), overviewDataModel.getOverviewCategoryTypeInfo(),
                                overviewDataModel.getTotalAmount(), overviewDataModel.getLastUpdateTime());
                        // Filter options come from the category keys, so accounts with no product
                        // name add no type option.
                        view.initAccountTypeFiltration(new ArrayList<>(overviewDataModel.getOverviewCategoryTypeInfo().keySet()));
                        view.initAccountStatusFiltration(overviewDataModel.getAccountStatusList());
                        view.displayBalance(overviewDataModel.getTotalAmount(), overviewDataModel.getEligibleAccountForPayCount());
                        // The attention layout appears only when at least one account is not
                        // active and has a positive amount.
                        if (overviewDataModel.getAttentionAccountsCounts() > 0)
                            view.displayAttentionLayout(overviewDataModel.getAttentionAccountsCounts());
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_GET_ACCOUNTS_SUCCESS);
                        // The token update starts only after a successful load.
                        updateFireBaseToken();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        view.showErrorView();
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.OVERVIEW_GET_ACCOUNTS_FAILED);
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }
                });
    }

    /**
     * Without observeOn these callbacks run off the main thread; they never touch the view, and a
     * failure is only logged.
     */
    private void updateFireBaseToken() {
        mOverviewBusiness.updateFirebaseToken().subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(new NetworkObserver<BaseResponse>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return mOverviewBusiness;
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Log.i("updateFireBase-error", errorMessage);
                    }

                    @Override
                    public void onSessionInvalid() {

                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }
                });
    }

    public void saveSelectedAccount(LinkedAccount linkedAccount) {
        mOverviewBusiness.saveSelectedAccount(linkedAccount);
    }

    public void deleteSelectedAccount() {
        mOverviewBusiness.deleteSelectedAccount();
    }

    /**
     * The results replace the displayed accounts and balance, while an error only hides the
     * loading view.
     */
    public void accountCategoryFiltration(boolean allTypes, List<String> typeValues, boolean allStatus, List<String> statusValues) {
        subscriptions.add(mOverviewBusiness.filterAccounts(allTypes, typeValues, allStatus, statusValues)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(filtrationDataModel -> {
                    view.displayFilteredAccounts(filtrationDataModel);
                    view.displayBalance(filtrationDataModel.getTotalAmount(), filtrationDataModel.getEligibleAccountForPayCount());
                }, throwable -> view.hideLoadingView()));
    }
}
