/*
 * Fetches a domain, its sites and its cameras through asynchronous Retrofit calls on
 * vsaasBusiness, and reports each request's progress through a LiveData of DataObserverCallback.
 * Each method creates a new MutableLiveData, sets SHOW_LOADING on it at once, enqueues the call
 * and returns the LiveData before any response arrives. The Retrofit callback then replaces that
 * status with SUCCESS carrying data, or ERROR carrying a message. Calls share no state, so callers
 * must observe each returned LiveData separately.
 */
package ae.quavivik.smb.screens.vSaas.cameras

import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCameraListResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasCamerasInfo
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasDomainListResponseModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasDomainModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSiteModel
import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasSitesListResponseModel
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.screens.vSaas.VSaasBaseViewModel
import ae.quavivik.smb.screens.vSaas.VsaasBusiness

import android.arch.lifecycle.MutableLiveData
import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The business object is injected through the constructor and overrides the base view model's
 * property, so every request goes through it.
 */
class VSaasMainViewModel(override val vsaasBusiness: VsaasBusiness) :
    VSaasBaseViewModel() {

    /* Call Api to get All Cameras */
    fun getCameraList(
        domain: String,
        siteID: String,
        token: String
    ): MutableLiveData<DataObserverCallback<VsaasCamerasInfo>> {
        val data = MutableLiveData<DataObserverCallback<VsaasCamerasInfo>>()
        // setValue must run on the main thread, so this method must be called from it; observers
        // that attach later still get the latest status first.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING, null, null)
        vsaasBusiness.getCamerasList(domain, siteID, token)
            .enqueue(object : Callback<VsaasCameraListResponseModel> {
                override fun onFailure(call: Call<VsaasCameraListResponseModel>, t: Throwable) {
                    // t.message can be null, so an ERROR may arrive with no message.
                    data.value = DataObserverCallback(IntgrationStatusEnum.ERROR, t.message, null)
                }

                override fun onResponse(
                    call: Call<VsaasCameraListResponseModel>,
                    response: Response<VsaasCameraListResponseModel>
                ) {
                    // A null body covers both unsuccessful HTTP responses and empty successful
                    // ones; in both cases the error body's text, or null, becomes the message.
                    if (response.body() == null) {
                        data.value = DataObserverCallback(
                            IntgrationStatusEnum.ERROR,
                            response.errorBody()?.string(),
                            null
                        )
                        return
                    }
                    // Cameras are split by their activation flag, so five cameras with three
                    // activated give an active count of 3 and an inactive count of 5 - 3 = 2.
                    var activeCamerasCount = 0
                    // Expects a camera list in the body, and every camera must have
                    // isActivated set.
                    response.body()!!.cameras!!.forEach {
                        if (it.isActivated!!) activeCamerasCount += 1
                    }
                    // The SUCCESS payload carries the full camera list together with both counts,
                    // so the screen needs no further call.
                    data.value = DataObserverCallback(
                        IntgrationStatusEnum.SUCCESS,
                        null,
                        VsaasCamerasInfo(
                            response.body()!!.cameras,
                            activeCamerasCount,
                            response.body()!!.cameras!!.size - activeCamerasCount
                        )
                    )
                    // postValue is delivered later than the setValue above, so observers see
                    // SUCCESS first and then HIDE_LOADING with null data; they must keep the
                    // SUCCESS data rather than read it from the latest value.
                    data.postValue(
                        DataObserverCallback(
                            IntgrationStatusEnum.HIDE_LOADING,
                            null,
                            null
                        )
                    )
                    Log.i("onSuccess", response.body()!!.cameras.toString())
                }

            })
        // The returned LiveData holds SHOW_LOADING until the callback fires.
        return data
    }

    /* Call Api to get Sites */
    fun getSites(
        domain: String,
        token: String
    ): MutableLiveData<DataObserverCallback<ArrayList<VsaasSiteModel>>> {
        val data = MutableLiveData<DataObserverCallback<ArrayList<VsaasSiteModel>>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING, null, null)
        vsaasBusiness.getSitesList(domain, token)
            .enqueue(object : Callback<VsaasSitesListResponseModel> {
                override fun onFailure(call: Call<VsaasSitesListResponseModel>, t: Throwable) {
                    data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, t.message, null))
                }

                override fun onResponse(
                    call: Call<VsaasSitesListResponseModel>,
                    response: Response<VsaasSitesListResponseModel>
                ) {
                    Log.i("onSuccess", response.body().toString())
                    // Only the first top-level group is used; its nested groups become the site
                    // list, and an empty groups list yields SUCCESS with an empty list rather than
                    // an error.
                    if (response.body() != null && response.body() is VsaasSitesListResponseModel) {
                        data.postValue(
                            DataObserverCallback(
                                IntgrationStatusEnum.SUCCESS,
                                null,
                                response.body()!!.groups!!.firstOrNull()?.groups ?: ArrayList()
                            )
                        )
                    } else {
                        // This branch runs when the body is null, which for Retrofit means an
                        // unsuccessful response or an empty body.
                        data.postValue(
                            DataObserverCallback(
                                IntgrationStatusEnum.ERROR,
                                response.errorBody()!!.string(),
                                null
                            )
                        )
                    }
                }

            })
        // Unlike getCameraList, no HIDE_LOADING is posted here, so observers end on SUCCESS or
        // ERROR.
        return data
    }

    /* Call Api to get Domain */
    fun getDomain(token: String):
            MutableLiveData<DataObserverCallback<VsaasDomainModel>> {
        val data = MutableLiveData<DataObserverCallback<VsaasDomainModel>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING, null, null)
        vsaasBusiness.getMainDomain(token)
            .enqueue(object : Callback<VsaasDomainListResponseModel> {
                override fun onFailure(call: Call<VsaasDomainListResponseModel>, t: Throwable) {
                    data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, t.message, null))
                }

                override fun onResponse(
                    call: Call<VsaasDomainListResponseModel>,
                    response: Response<VsaasDomainListResponseModel>
                ) {
                    Log.i("onSuccess", response.body().toString())
                    // Success needs a non-empty resultObject, and only its first domain is
                    // returned; a response with three domains reports just the first.
                    if (response.body() != null && response.body() is VsaasDomainListResponseModel && response.body()!!.resultObject!!.isNotEmpty()) {
                        data.postValue(
                            DataObserverCallback(
                                IntgrationStatusEnum.SUCCESS,
                                null,
                                response.body()!!.resultObject!![0]
                            )
                        )
                    } else {
                        // A successful response with an empty resultObject also lands here, and
                        // its errorBody is null, so the ERROR carries a null message.
                        data.postValue(
                            DataObserverCallback(
                                IntgrationStatusEnum.ERROR,
                                response.errorBody()?.string(),
                                null
                            )
                        )
                    }
                }

            })
        return data
    }
}
