/*
 * Fetches data for a location-verification screen through ShopBusiness and hands each result to
 * the caller as LiveData of DataObserverCallback. Each method creates its own LiveData, sets
 * SHOW_LOADING at once, then subscribes on the IO scheduler and posts one outcome: SUCCESS with a
 * payload, ERROR with the message, INVALID_SESSION, or, for the eligibility check, HIDE_LOADING.
 * Every subscription goes into the inherited disposable container, which must be non-null before
 * any call.
 */
package ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification

import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.ShopCitiesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasNetworkEligibilityResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.shop.ShopBusiness
import ae.quavivik.smb.screens.shop.Ucaas.ShopBaseViewModel

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

class ShopUcaasLocationVerificationViewModel(shopBusiness: ShopBusiness) : ShopBaseViewModel(shopBusiness) {
    fun getCities(): MutableLiveData<DataObserverCallback<HashMap<String,String>>>{
        val data = MutableLiveData<DataObserverCallback<HashMap<String,String>>>()
        // The loading state is set with value on the calling thread, so it is visible before the
        // request starts. The later results use postValue because the callbacks may run on the IO
        // thread.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)

        disposable!!.add(shopBusiness.getCities()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopCitiesResponse>(true) {
                    override fun onSuccess(response: ShopCitiesResponse) {
                        // city name -> city code
                        val map = HashMap<String,String>()
                        // Each city becomes one entry, and a repeated name keeps the code of its
                        // last occurrence. A null list, name or code throws a NullPointerException
                        // here.
                        response.cities!!.map {
                            map.put(it.name!!,it.code!!)
                        }
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, map))
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))
                    }

                    // Only the message is forwarded. The code and errorType are dropped, so
                    // observers cannot tell one kind of error from another.
                    override fun onError(code: String?, message: String?, errorType: ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, message))
                    }
                }))

        return data
    }

    fun checkNetworkEligibility(latitude : Double, longitude : Double): MutableLiveData<DataObserverCallback<Array<String>>> {
        val data = MutableLiveData<DataObserverCallback<Array<String>>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)

        disposable!!.add(shopBusiness.checkNetworkEligibility(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopUCaasNetworkEligibilityResponse>(true) {
                    override fun onSuccess(response: ShopUCaasNetworkEligibilityResponse) {
                        // A null or empty flatDetails list is not reported as an error. The caller
                        // gets HIDE_LOADING with no data instead.
                        if(response.flatDetails != null && response.flatDetails!!.isNotEmpty()) {
                            val list = ArrayList<String>()
                            response.flatDetails!!.map {
                                // Order is kept, so flats "101" and "102" arrive as the array
                                // ["101", "102"]. A null flatNo throws.
                                list.add(it.flatNo!!)
                            }
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, list.toTypedArray()))
                        }else
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.HIDE_LOADING))
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))
                    }

                    override fun onError(code: String?, message: String?, errorType: ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, message))
                    }
                }))

        return data
    }

    fun submitAddress(siteName : String, buildingName : String, floorNo: String, flatNo: String, poBox: String, street: String, city: String): MutableLiveData<DataObserverCallback<BaseResponse>> {
        val data = MutableLiveData<DataObserverCallback<BaseResponse>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)

        // All seven address fields are passed through unchanged, and nothing is checked here.
        disposable!!.add(shopBusiness.submitUcaasAddress(siteName, buildingName, floorNo, flatNo, poBox, street, city)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<BaseResponse>(true) {
                    override fun onSuccess(response: BaseResponse) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response))
                    }

                    override fun onSessionInvalid() {
                        // Unlike the other two methods, an invalid session here also logs the user
                        // out before INVALID_SESSION is posted.
                        shopBusiness.logoutUser()
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))
                    }

                    override fun onError(code: String?, message: String?, errorType: ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, message))
                    }
                }))

        return data
    }


}
