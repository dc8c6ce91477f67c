/*
 * Gives vSaaS view models shared token requests that report their progress through LiveData.
 * Subclasses supply vsaasBusiness. Each request sets SHOW_LOADING at once, subscribes on the io
 * scheduler and later posts ERROR or SUCCESS from the observer callbacks. Each subscription is
 * added to the inherited disposable.
 */
package ae.quavivik.smb.screens.vSaas

import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasAuthResponseModel
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

abstract class VSaasBaseViewModel:BaseViewModel() {
	abstract val vsaasBusiness: VsaasBusiness
	fun getToken(customerID: String): MutableLiveData<DataObserverCallback<VsaasAuthResponseModel>> {
		val mutableLiveData = MutableLiveData<DataObserverCallback<VsaasAuthResponseModel>>()
		// setValue updates the value at once on the calling thread, so observers see loading
		// first. The result comes later through postValue, because the callbacks run off the main
		// thread.
		mutableLiveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING, null, null)
		disposable!!.add(
			vsaasBusiness.auth(customerID)
				.subscribeOn(Schedulers.io())
				.subscribeWith(object : KotlinNetworkObserver<VsaasAuthResponseModel>(false) {
					override fun onError(code: String?, message: String?, errorType: ERROR_TYPE) {
						mutableLiveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, message, null))
					}

					override fun onSuccess(response: VsaasAuthResponseModel) {
						// A response without an access token is reported as ERROR with no message.
						if (response.accessToken != null)
							mutableLiveData.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response))
						else
							mutableLiveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, null, null))
					}

					override fun onSessionInvalid() {

					}
				})
		)
		return mutableLiveData
	}
	fun refreshToken(refreshToken: String): MutableLiveData<DataObserverCallback<String?>> {
		val observableObject = MutableLiveData<DataObserverCallback<String?>>()
		observableObject.setValue(DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING, null, null));
		disposable!!.add(vsaasBusiness.refreshToken(refreshToken)
			.subscribeOn(Schedulers.io())
			.subscribeWith(object : KotlinNetworkObserver<VsaasAuthResponseModel>(false) {
				override fun onError(code: String?, message: String?, errorType: ERROR_TYPE) {
					observableObject.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, message, null))
				}
				override fun onSuccess(response: VsaasAuthResponseModel) {
					// SUCCESS carries the new access token but is posted only when a refresh token
					// also came back. Otherwise nothing follows the loading state.
					if (response.refreshToken != null) {
						observableObject.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response.accessToken))
					}
				}
				override fun onSessionInvalid() {

				}
			}))
		return observableObject
	}
	fun getCustomerId(): String {
		// A null or blank stored id is returned as an empty string.
		return if (vsaasBusiness.getCustomerId().isNullOrBlank()) "" else vsaasBusiness.getCustomerId()
	}
}
