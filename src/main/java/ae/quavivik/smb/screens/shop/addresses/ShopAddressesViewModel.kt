/*
 * Runs the shop's address requests on an IO thread and reports each request's progress through a
 * new LiveData of DataObserverCallback. Each method sets SHOW_LOADING synchronously before the
 * request starts. The request's observer then posts ERROR, INVALID_SESSION or SUCCESS from the
 * background thread. Every subscription is added to the base class's disposable container, so it
 * lives as long as that container.
 */
package ae.quavivik.smb.screens.shop.addresses

import ae.quavivik.smb.data.models.remote.requests.AddressInfo
import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.ShopAddressesResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

class ShopAddressesViewModel(private val shopBusiness: ShopBusiness) : BaseViewModel() {

    fun getAddresses(): MutableLiveData<DataObserverCallback<ArrayList<AddressInfo>>> {
        var data: MutableLiveData<DataObserverCallback<ArrayList<AddressInfo>>> = MutableLiveData()
        // setValue runs at once on the caller's thread, so an observer of the returned LiveData
        // sees loading first. The later results use postValue because the observer callbacks run
        // off the main thread.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        // The `!!` throws if the base class's disposable container is null at call time.
        disposable!!.add(shopBusiness.getAddresses()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopAddressesResponse>(true) {
                    override fun onError(errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))

                    }

                    // On success the response's deliveryInfo list becomes the data. A null
                    // deliveryInfo throws here instead of posting.
                    override fun onSuccess(response: ShopAddressesResponse) {
                        data.postValue(
                                DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response.deliveryInfo!!))

                    }

                }))
        return data
    }

    fun deleteAddresses(addressID: String): MutableLiveData<DataObserverCallback<String>> {
        var data: MutableLiveData<DataObserverCallback<String>> = MutableLiveData()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(shopBusiness.deleteAddresses(addressID)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<BaseResponse>(true) {
                    override fun onError(errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }

                    // A successful delete posts no message and no data, so observers act only on
                    // the SUCCESS status.
                    override fun onSuccess(response: BaseResponse) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, null))

                    }

                }))
        return data
    }


}
