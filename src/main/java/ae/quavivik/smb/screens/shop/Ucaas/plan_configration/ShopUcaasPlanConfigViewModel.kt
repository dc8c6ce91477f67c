/*
 * Wraps three shop calls for the UCaaS plan configuration step. Each call returns a fresh
 * MutableLiveData that starts in SHOW_LOADING and later receives one SUCCESS, ERROR or
 * INVALID_SESSION result. Every request is subscribed on the IO scheduler and added to the
 * inherited disposable, so its callbacks run on a background thread and deliver results with
 * postValue. The methods share no state besides shopBusiness and that disposable and can be called
 * in any order, but a caller must observe each returned LiveData separately.
 */
package ae.quavivik.smb.screens.shop.Ucaas.plan_configration

import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibleDevicesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasNewAccountsResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.shop.ShopBusiness
import ae.quavivik.smb.screens.shop.Ucaas.ShopBaseViewModel

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

class ShopUcaasPlanConfigViewModel(shopBusiness: ShopBusiness) : ShopBaseViewModel(shopBusiness) {

     fun getnewAccounts(
            partyID: String, ratePlanId: String): MutableLiveData<DataObserverCallback<ArrayList<String>>> {
        // Each call builds its own LiveData, so an observer of an earlier call never sees the
        // result of a later one.
        val liveData = MutableLiveData<DataObserverCallback<ArrayList<String>>>()
        // setValue runs synchronously and must be called on the main thread. The loading state is
        // therefore in place before the caller attaches an observer and before any postValue from
        // the request.
        liveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        // The inherited disposable must already be non-null here, or the !! throws before the
        // request starts.
        disposable!!.add(shopBusiness.geUcaasNewAccounts(partyID, ratePlanId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopUCaasNewAccountsResponse>(true) {
                    override fun onSuccess(response: ShopUCaasNewAccountsResponse) {
                        // A null or empty availableNumbers list is reported as ERROR with no
                        // message, so an empty list gives ERROR rather than SUCCESS with zero
                        // numbers.
                        if (response.availableNumbers.isNullOrEmpty()) {
                            liveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR))
                        } else
                            liveData.postValue(
                                    DataObserverCallback(
                                            IntgrationStatusEnum.SUCCESS,
                                            data = response.availableNumbers
                                    )

                            )
                    }

                    // On an invalid session the user is logged out first, then observers get
                    // INVALID_SESSION with no data.
                    override fun onSessionInvalid() {
                        shopBusiness.logoutUser()
                        liveData.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }

                    // Only errorMessage is passed on to observers; errorCode and errorType are
                    // dropped.
                    override fun onError(
                            errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE
                    ) {
                        liveData.postValue(
                                DataObserverCallback(
                                        IntgrationStatusEnum.ERROR,
                                        errorMessage
                                )
                        )
                    }

                })
        )
        return liveData
    }

     fun getCompatibleDevices(
            ratePlanId: String): MutableLiveData<DataObserverCallback<ShopUCaasCompatibleDevicesResponse>> {
        val liveData = MutableLiveData<DataObserverCallback<ShopUCaasCompatibleDevicesResponse>>()
        liveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(shopBusiness.getCompatibleDevices(ratePlanId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopUCaasCompatibleDevicesResponse>(true) {
                    override fun onSuccess(response: ShopUCaasCompatibleDevicesResponse) {
                        // Both lists must be non-empty for SUCCESS, so a response with three phone
                        // entries and a null or empty managed list still posts ERROR. On success
                        // the whole response becomes the data, not one of its lists.
                        if (!response.phone.isNullOrEmpty() && !response.managed.isNullOrEmpty()) {
                            liveData.postValue(
                                    DataObserverCallback(
                                            IntgrationStatusEnum.SUCCESS,
                                            data = response
                                    )

                            )
                        } else {
                            liveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR))
                        }
                    }

                    override fun onSessionInvalid() {
                        shopBusiness.logoutUser()
                        liveData.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }

                    override fun onError(
                            errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE
                    ) {
                        liveData.postValue(
                                DataObserverCallback(
                                        IntgrationStatusEnum.ERROR,
                                        errorMessage
                                )
                        )
                    }

                })
        )
        return liveData
    }

     /**
      * Sends the locked flag for mainNumber under partyID. Unlike the other two calls, any
      * successful response is posted as SUCCESS without checking its content.
      */
     fun lockMainNumber(partyID: String, mainNumber: String, locked: Boolean): MutableLiveData<DataObserverCallback<BaseResponse>> {
        val liveData = MutableLiveData<DataObserverCallback<BaseResponse>>()
        liveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(shopBusiness.lockUcaasMainNumber(partyID, mainNumber, locked)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<BaseResponse>(true) {
                    override fun onSuccess(response: BaseResponse) {
                        liveData.postValue(
                                    DataObserverCallback(
                                            IntgrationStatusEnum.SUCCESS,
                                            data = response
                                    )

                                )

                    }

                    override fun onSessionInvalid() {
                        shopBusiness.logoutUser()
                        liveData.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }

                    override fun onError(
                            errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE
                    ) {
                        liveData.postValue(
                                DataObserverCallback(
                                        IntgrationStatusEnum.ERROR,
                                        errorMessage
                                )
                        )
                    }

                })
        )
        return liveData
    }

}
