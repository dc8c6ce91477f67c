/*
 * Loads the extra phone numbers and the compatible packages for a UCaaS order through
 * ShopBusiness, and hands each result to the screen as LiveData. Each call makes a new
 * MutableLiveData and sets it to SHOW_LOADING before it returns. The request then runs on the io
 * scheduler, and its observer posts SUCCESS, ERROR or INVALID_SESSION to that same LiveData. Each
 * subscription goes into the disposable inherited from BaseViewModel, which must be non-null by
 * the time either method is called.
 */
package ae.quavivik.smb.screens.shop.Ucaas.additional_numbers

import ae.quavivik.smb.data.models.other.UCaasCompatibleDeviceModel
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasAdditionalLinesResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasCompatibilityPackagesResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

class ShopUcaasAdditionalLinesViewModel(private val shopBusiness: ShopBusiness):BaseViewModel() {

    /**
     * The count is passed straight to ShopBusiness as the number of lines to request.
     */
    fun getAdditionalLines(count: Int): MutableLiveData<DataObserverCallback<Array<String>>> {
        val data = MutableLiveData<DataObserverCallback<Array<String>>>()
        // This uses setValue rather than postValue, so the method must be called on the main
        // thread. Observers then see the loading state before any network result arrives.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        // Calling !! on disposable throws if BaseViewModel has not created it yet.
        disposable!!.add(shopBusiness.getUcaasAdditionalLines(count)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopUCaasAdditionalLinesResponse>(true) {
                    override fun onSuccess(response: ShopUCaasAdditionalLinesResponse) {
                        // A null array and an empty array are both reported as ERROR with a null
                        // message. So the observer gets no text to show in that case.
                        if (response.availableNumbers?.isNotEmpty() == true) {
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response.availableNumbers))
                        } else {
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, null))
                        }
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))
                    }

                    // Only errorMessage is forwarded. errorCode and errorType are dropped, so
                    // every failure kind looks the same to the observer.
                    override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
                    }
                })
        )
        return data
    }


    fun getCompatibilityPackages(ratePlan: String): MutableLiveData<DataObserverCallback<Array<UCaasCompatibleDeviceModel>>> {
        val data = MutableLiveData<DataObserverCallback<Array<UCaasCompatibleDeviceModel>>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(shopBusiness.getCompatiblePackage(ratePlan)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopUCaasCompatibilityPackagesResponse>(true) {
                    override fun onSuccess(response: ShopUCaasCompatibilityPackagesResponse) {
                        // Unlike getAdditionalLines, packages is passed through unchecked, so a
                        // null or empty array still arrives as SUCCESS.
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response.packages))
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
                    }
                })
        )
        return data
    }

}
