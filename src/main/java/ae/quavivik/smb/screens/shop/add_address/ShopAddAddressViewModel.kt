/*
 * Fetches the emirates through ShopBusiness and exposes them as LiveData of DataObserverCallback
 * status values. getEmirates sets a loading state on the calling thread, then the io-scheduler
 * subscription posts SUCCESS with a name-to-id map, INVALID_SESSION, or ERROR with its message.
 * The subscription is added to the inherited disposable container, which must be non-null at call
 * time.
 */
package ae.quavivik.smb.screens.shop.add_address

import ae.quavivik.smb.data.models.remote.responses.ShopEmiratesResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness
import android.arch.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

class ShopAddAddressViewModel(private val shopBusiness: ShopBusiness) : BaseViewModel() {

    /**
     * Each call returns a new LiveData, so every caller observes only its own request.
     */
    fun getEmirates() = MutableLiveData<DataObserverCallback<HashMap<String, String>>>().also { liveData ->
        liveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(shopBusiness.getEmirates().subscribeOn(Schedulers.io()).subscribeWith(object : KotlinNetworkObserver<ShopEmiratesResponse>(true) {
            override fun onSuccess(response: ShopEmiratesResponse) {
                // Emirate name -> emirate id
                val emiratesList = hashMapOf<String, String>()
                // Names are keys, so two emirates sharing a name keep only the later id; for
                // example, entries {name A, id 1} and {name A, id 2} give {A: 2}.
                response.emirates!!.map { emiratesList.put(it.name!!, it.id!!) }
                liveData.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, emiratesList))
            }

            override fun onSessionInvalid() {
                liveData.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
            }

            override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {
                // Only the message is forwarded; errorCode and errorType are dropped.
                liveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
            }
        }))
    }

}
