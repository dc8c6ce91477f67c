/*
 * Wraps three ShopBusiness requests (a party eligibility check, the linked party IDs and a
 * callback request), and each call returns a new MutableLiveData that a screen observes. Each
 * request subscribes on the io scheduler and is added to the inherited disposable container, which
 * must be non-null at call time or the !! throws. Because results arrive off the main thread, they
 * are delivered with postValue as a DataObserverCallback tagged with an IntgrationStatusEnum
 * status. The eligibility and callback requests set SHOW_LOADING synchronously first, while
 * getParties posts nothing until the list or an error arrives.
 */
package ae.quavivik.smb.screens.shop.Ucaas

import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness

import android.arch.lifecycle.MutableLiveData

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Open so subclasses can reuse these calls; shopBusiness supplies every Rx source used here.
 */
open class ShopBaseViewModel(val shopBusiness: ShopBusiness) : BaseViewModel() {

    /**
     * Returns at once with SHOW_LOADING already set, then later receives exactly one of ERROR,
     * INVALID_SESSION or SUCCESS carrying the response. Every call makes a new LiveData, so
     * callers must observe the returned instance.
     */
    fun checkPartyIdEligibility(partyID: String): MutableLiveData<DataObserverCallback<ShopBadDebtResponse>> {
        val data = MutableLiveData<DataObserverCallback<ShopBadDebtResponse>>()
        // This uses setValue rather than postValue, so the method must be called on the main
        // thread, and observers see loading before any network result.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)

        // Adding the subscription to the container ties its lifetime to that container's disposal;
        // without this the request could keep posting after the screen is gone.
        disposable!!.add(
                shopBusiness.checkPartyIDEligibility(partyID)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(object : KotlinNetworkObserver<ShopBadDebtResponse>(true) {
                            // Only errorMessage is forwarded, so errorCode and errorType are
                            // dropped and observers cannot tell error kinds apart.
                            override fun onError(errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE) {
                                data.postValue(
                                        DataObserverCallback(
                                                IntgrationStatusEnum.ERROR,
                                                errorMessage
                                        )
                                )
                            }

                            // Carries neither a message nor a payload, so observers must act on
                            // the status alone.
                            override fun onSessionInvalid() {
                                data.postValue(
                                        DataObserverCallback(
                                                IntgrationStatusEnum.INVALID_SESSION,
                                                null,
                                                null
                                        )
                                )
                            }

                            override fun onSuccess(response: ShopBadDebtResponse) {
                                data.postValue(
                                        DataObserverCallback(
                                                IntgrationStatusEnum.SUCCESS,
                                                null,
                                                response
                                        )
                                )
                            }

                        }))
        return data
    }

    /**
     * Unlike the other two calls, this sets no loading state. It uses plain Consumers instead of
     * KotlinNetworkObserver, so there is no separate invalid-session branch, and every failure
     * becomes ERROR with the throwable's message, which may be null.
     */
    fun getParties(): MutableLiveData<DataObserverCallback<ArrayList<String>>> {
        val data = MutableLiveData<DataObserverCallback<ArrayList<String>>>()

        disposable!!.add(
                shopBusiness.getParties()
                        .subscribeOn(Schedulers.io())
                        .subscribe(Consumer {
                            // An empty source list still yields SUCCESS, with an empty list.
                            val partiesList: ArrayList<String> = arrayListOf()
                            // map is used only for its side effect and keeps source order, so
                            // parties with ids A and B give [A, B].
                            it.map { linkedParty ->
                                partiesList.add(linkedParty.partyId)
                            }
                            data.postValue(
                                    DataObserverCallback(
                                            IntgrationStatusEnum.SUCCESS,
                                            null,
                                            partiesList
                                    )
                            )
                        }, Consumer { error ->
                            data.postValue(
                                    DataObserverCallback(
                                            IntgrationStatusEnum.ERROR,
                                            error.message
                                    )
                            )
                        }))
        return data
    }

    /**
     * All six strings are passed to shopBusiness unchanged, with no validation here. Status
     * handling matches checkPartyIdEligibility: loading first, then one result.
     */
    fun requestCallBack(
            firstName: String,
            lastName: String,
            mobileNumber: String,
            email: String,
            partyId: String,
            reason: String
    ): MutableLiveData<DataObserverCallback<BaseResponse>> {
        val data = MutableLiveData<DataObserverCallback<BaseResponse>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)

        disposable!!.add(
                shopBusiness.requestShopCallback(firstName, lastName, mobileNumber, email, partyId, reason)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(object : KotlinNetworkObserver<BaseResponse>(true) {
                            // As in the eligibility check, only the message reaches the observer.
                            override fun onError(errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE) {
                                data.postValue(
                                        DataObserverCallback(
                                                IntgrationStatusEnum.ERROR,
                                                errorMessage
                                        )
                                )
                            }

                            override fun onSessionInvalid() {
                                data.postValue(
                                        DataObserverCallback(
                                                IntgrationStatusEnum.INVALID_SESSION,
                                                null,
                                                null
                                        )
                                )
                            }

                            override fun onSuccess(response: BaseResponse) {
                                data.postValue(
                                        DataObserverCallback(
                                                IntgrationStatusEnum.SUCCESS,
                                                null,
                                                response
                                        )
                                )
                            }

                        }))
        // Returned before the request finishes; the final status arrives later through postValue.
        return data
    }

}
