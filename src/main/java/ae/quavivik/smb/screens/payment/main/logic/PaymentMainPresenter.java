/*
 * Drives the payment screen. Each request method shows the loading view, marks the Espresso idling
 * resource busy, runs a PaymentBusiness call on the io scheduler and delivers the result on the
 * Android main thread through a NetworkObserver. Every disposable goes into one
 * CompositeDisposable that unSubscribe clears. getCreditCardsList and getLatestCreditCard call the
 * same last-credit request but shape the answer differently: a list with an added entry, or a
 * single card. The business must be injected through setLoginBusiness before any request method
 * runs.
 */
package ae.quavivik.smb.screens.payment.main.logic;

import ae.quavivik.smb.app.SMBApplication;
import ae.quavivik.smb.data.SMBBaseBusiness;
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant;
import ae.quavivik.smb.data.models.remote.responses.CreditCardInfo;
import ae.quavivik.smb.data.models.remote.responses.LastCreditResponse;
import ae.quavivik.smb.data.models.remote.responses.LinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.PayBillResponseModel;
import ae.quavivik.smb.data.remote.NetworkObserver;
import ae.quavivik.smb.utils.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentMainPresenter implements PaymentMainContract.Presenter {

    private PaymentMainContract.View view;
    /**
     * Holds each request's disposable; clear() disposes them but keeps the container usable for
     * later requests.
     */
    private CompositeDisposable subscriptions;
    private PaymentBusiness paymentBusiness;

    public PaymentMainPresenter(PaymentMainContract.View view) {
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Called after construction by the injector, so paymentBusiness stays null until then.
     */
    @Inject
    public void setLoginBusiness(PaymentBusiness paymentBusiness) {
        this.paymentBusiness = paymentBusiness;

    }

    /**
     * Passes the arguments unchanged to PaymentBusiness.payBill. On success the view gets the
     * payment page URL, the transaction id and the number of accounts sent, and a success event
     * goes to analytics. On error the message is shown with an empty title and a failure event is
     * sent.
     */
    public void payBill(double amount, String creditCardId, boolean pay_all, ArrayList<LinkedAccount> accounts) {
        view.showLoadingView();
        EspressoIdlingResource.increment();
        // subscribeOn acts on the source wherever it is placed, so the request runs on io while
        // the callbacks run on the main thread.
        paymentBusiness.payBill(amount, creditCardId, pay_all, accounts).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource reports busy, pairing with the increment
                    // made before the request.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(new NetworkObserver<PayBillResponseModel>() {
                    @Override
                    public void onNSubscribe(Disposable disposable) {
                        // Registering the disposable lets unSubscribe cancel this request.
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onSessionInvalid() {
                        view.onInvalidUserSession();
                    }

                    @Override
                    public SMBBaseBusiness getBusiness() {
                        return paymentBusiness;
                    }

                    @Override
                    public void onSuccess(PayBillResponseModel payBillResponseModel) {
                        view.hideLoadingView();
                        view.onPayBill(payBillResponseModel.getPaymentPageURL(), payBillResponseModel.getTransactionId()
                                , payBillResponseModel.getAaccountsCount());
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PAY_BILL_SUCCESS);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        view.hideLoadingView();
                        view.showMessage("", errorMessage);
                        SMBApplication.getInstance().getFireBaseAnalyticsController().sentAction(FireBaseEventsConstant.PAY_BILL_FAILED);
                    }
                });
    }

    /**
     * Always ends in displayCredits with at least one entry. A null list gives one entry with
     * title and subtitle, and an empty list gives one entry with a title only. A non-empty list
     * has its first card retitled and one entry appended, so two saved cards become three entries.
     */
    public void getCreditCardsList() {

        view.showLoadingView();
        EspressoIdlingResource.increment();
        paymentBusiness.getCredit().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                }).subscribe(new NetworkObserver<LastCreditResponse>() {
            @Override
            public void onNSubscribe(Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return paymentBusiness;
            }

            @Override
            public void onSuccess(LastCreditResponse lastCreditResponse) {
                view.hideLoadingView();
                // Raw values are string resource ids
                if (lastCreditResponse.getCreditCardInfos() != null) {
                    CreditCardInfo creditCardInfo = new CreditCardInfo();
                    if (lastCreditResponse.getCreditCardInfos().isEmpty()) {
                        creditCardInfo.setTitle(paymentBusiness.getStringResource(2131755209));
                    } else {
                        lastCreditResponse.getCreditCardInfos().get(0).setTitle(paymentBusiness.getStringResource(2131755355));
                        creditCardInfo.setTitle(paymentBusiness.getStringResource(2131755211));
                        creditCardInfo.setSubTitle(paymentBusiness.getStringResource(2131755210));
                    }
                    lastCreditResponse.getCreditCardInfos().add(creditCardInfo);
                } else {
                    // The null list is replaced first so that the append below has a list to add
                    // to.
                    lastCreditResponse.setCreditCardInfos(new ArrayList<>());
                    CreditCardInfo creditCardInfo = new CreditCardInfo();
                    creditCardInfo.setTitle(paymentBusiness.getStringResource(2131755209));
                    creditCardInfo.setSubTitle(paymentBusiness.getStringResource(2131755210));
                    lastCreditResponse.getCreditCardInfos().add(creditCardInfo);
                }
                view.displayCredits(lastCreditResponse.getCreditCardInfos());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                view.hideLoadingView();
                // On error the view still gets a one-entry list, the same entry as for a null
                // list, rather than an error view.
                CreditCardInfo creditCardInfo = new CreditCardInfo();
                creditCardInfo.setTitle(paymentBusiness.getStringResource(2131755209));
                creditCardInfo.setSubTitle(paymentBusiness.getStringResource(2131755210));
                ArrayList<CreditCardInfo> cardInfos = new ArrayList<>();
                cardInfos.add(creditCardInfo);
                view.displayCredits(cardInfos);
            }
        });
    }

    /**
     * Uses the same request as getCreditCardsList but shows only the first returned card, or an
     * empty CreditCardInfo when there is none. On error the error view is shown.
     */
    public void getLatestCreditCard() {
        view.showLoadingView();
        EspressoIdlingResource.increment();
        paymentBusiness.getCredit().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                }).subscribe(new NetworkObserver<LastCreditResponse>() {
            @Override
            public void onNSubscribe(Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onSessionInvalid() {
                view.onInvalidUserSession();
            }

            @Override
            public SMBBaseBusiness getBusiness() {
                return paymentBusiness;
            }

            @Override
            public void onSuccess(LastCreditResponse lastCreditResponse) {
                view.hideLoadingView();
                // A new card that was not saved is not listed; the receipt is still shown, without a number.
                ArrayList<CreditCardInfo> cards = lastCreditResponse.getCreditCardInfos();
                // The view never receives null from this call.
                view.showLastCreditCard(cards != null && !cards.isEmpty() ? cards.get(0) : new CreditCardInfo());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                view.hideLoadingView();
                view.showErrorView();
            }
        });
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }
}
