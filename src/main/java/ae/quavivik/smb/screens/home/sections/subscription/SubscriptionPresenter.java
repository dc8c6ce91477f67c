/*
 * Loads the account's active base plan and add-ons, sorts them into titled sections and passes
 * them to the subscription view. getSubscription shows the loading state, runs the business call
 * on the io scheduler and delivers the result on the main thread through a NetworkObserver. That
 * observer's subscribe hook puts the Disposable into mSubscriptions, so unSubscribe can cancel a
 * pending request. setSubscriptionBusiness must be called before getSubscription, because the
 * constructor only receives the view.
 */
package ae.quavivik.smb.screens.home.sections.subscription;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.app.business.enumuration.AccountType;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.other.SubscriptionGroup;
import ae.quavivik.smb.data.models.remote.responses.ActiveAddonsResponse;
import ae.quavivik.smb.data.models.remote.responses.AddonItem;
import ae.quavivik.smb.data.remote.NetworkObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SubscriptionPresenter implements SubscriptionContract.Presenter {
    private SubscriptionContract.View mView;
    private SubscriptionBusiness subscriptionBusiness;
    /**
     * Holds the Disposable of each request; clear in unSubscribe disposes them but keeps the
     * container usable, so a later getSubscription call can still register its request.
     */
    private CompositeDisposable mSubscriptions;

    public SubscriptionPresenter(SubscriptionContract.View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();
    }

    /**
     * Called after construction by the members injector; getSubscription dereferences this field,
     * so it must be set before the first load.
     */
    public void setSubscriptionBusiness(SubscriptionBusiness subscriptionBusiness) {
        this.subscriptionBusiness = subscriptionBusiness;
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    public void getSubscription() {
        mView.showLoadingView();
        // observeOn moves the callbacks onto the main thread, where the view methods are called;
        // subscribeOn runs the request on the io pool regardless of the order of the two
        // operators.
        subscriptionBusiness.getSubscription()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NetworkObserver<ActiveAddonsResponse>() {
                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return subscriptionBusiness;
                    }

                    @Override
                    public void onNSubscribe(Disposable d) {
                        // Registering the Disposable links this request to unSubscribe, so
                        // clearing the container stops further callbacks to the view.
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(ActiveAddonsResponse activeAddonsResponse) {
                        mView.hideLoadingView();
                        // The empty view appears only when both parts are null; a response with no
                        // base plan and an empty, non-null add-on list falls through and shows an
                        // empty group list.
                        if (activeAddonsResponse.getBasePlan() == null && activeAddonsResponse.getAddons() == null) {
                            mView.showEmptyView();
                        } else {
                            ArrayList<SubscriptionGroup> subscriptionGroups = new ArrayList<>();
                            if (activeAddonsResponse.getBasePlan() != null) {
                                ArrayList<AddonItem> addonItems = new ArrayList<>();
                                addonItems.add(activeAddonsResponse.getBasePlan());
                                SubscriptionGroup subscriptionGroup = null;
                                // Without a selected linked account the returned base plan is left
                                // out, and only add-ons can appear.
                                if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount() != null) {
                                    // The base plan card image depends on the selected account type
                                    if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.MOBILE.getValue()) {
                                        subscriptionGroup = new SubscriptionGroup(R.string.active_calling_plan_header, R.drawable.mobile_bg, addonItems);
                                    } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.BQS.getValue()) {
                                        subscriptionGroup = new SubscriptionGroup(R.string.active_calling_plan_header, R.drawable.billing_bqs_img, addonItems);
                                    } else if (SMBApplication.getInstance().getLoggedUserModel().getSelectedLinkedAccount().getAccountType() == AccountType.BAIB.getValue()) {
                                        subscriptionGroup = new SubscriptionGroup(R.string.active_calling_plan_header, R.drawable.billing_bib_img, addonItems);
                                    }
                                    subscriptionGroups.add(subscriptionGroup);
                                }
                            }
                            // Add-ons form a second group after the base plan, so the list has
                            // zero, one or two groups, with the base plan first; for example, a
                            // mobile account with a base plan and three add-ons gets a one-item
                            // plan group and then a three-item add-on group.
                            if (activeAddonsResponse.getAddons() != null && !activeAddonsResponse.getAddons().isEmpty()) {
                                subscriptionGroups.add(new SubscriptionGroup(R.string.active_addon_header, R.drawable.sim_details_img, activeAddonsResponse.getAddons()));
                            }

                            mView.showSubscription(subscriptionGroups);
                            // The success event is sent only on this branch; the empty path and
                            // the error path send no analytics event.
                            SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.HOME_SUBSCRIPTION_DATA_SUCCESS);
                        }
                    }

                    @Override
                    public void onSessionInvalid() {
                        // An expired session goes to its own view callback instead of the generic
                        // error view.
                        mView.onInvalidUserSession();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // The error code and message are ignored, so every other failure shows the
                        // same error view.
                        mView.showErrorView();
                    }
                });
    }
}
