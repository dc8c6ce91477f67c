/*
 * Fetches one page of camera events and reports progress through a LiveData of status-wrapped
 * results. getEventList creates the LiveData and sets SHOW_LOADING on it synchronously, so an
 * observer attached to the returned object sees loading first. It then enqueues the request on the
 * business object, and the Retrofit callback maps the outcome to a status: 401 becomes
 * INVALID_SESSION, a body becomes SUCCESS followed by HIDE_LOADING, and a transport failure
 * becomes ERROR. The isFirstTime flag separates the initial load from later pages and decides
 * whether an empty or missing result is reported as NO_DATA or ERROR, or handled quietly.
 */
package ae.quavivik.smb.screens.vSaas.event_list

import ae.quavivik.smb.data.models.remote.responses.vsaas.VsaasEventListResponseModel
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.screens.vSaas.VSaasBaseViewModel
import ae.quavivik.smb.screens.vSaas.VsaasBusiness

import android.arch.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VSaasEventViewModel(vsaasBusiness: VsaasBusiness):VSaasBaseViewModel() {

    override val vsaasBusiness: VsaasBusiness = vsaasBusiness

    fun getEventList(userDomain : String,
                        startDate : String,
                        endTime : String,
                        cameraID : String,
                        offset : Int,
                        limit : Int,
                        eventType : String?,
                        isFirstTime : Boolean
    ): MutableLiveData<DataObserverCallback<VsaasEventListResponseModel>> {
        val data = MutableLiveData<DataObserverCallback<VsaasEventListResponseModel>>()
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING, null, null)
        vsaasBusiness.getEventList(userDomain,startDate,endTime,cameraID,limit.toString(),offset.toString(),eventType).enqueue(object : Callback<VsaasEventListResponseModel> {
            override fun onResponse(call: Call<VsaasEventListResponseModel>, response: Response<VsaasEventListResponseModel>) {
                if (response.code() == 401) {
                    data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))

                } else if (response.body() != null) {
                    // Drops every event whose type is "DetectorLife" before anything else looks at
                    // the list; events must be non-null here or the !! throws inside the callback.
                    response.body()!!.events = ArrayList(response.body()!!.events!!.filter{ (!it.type.equals("DetectorLife"))})
                    // Attaches the stored token to the body so consumers can build authenticated
                    // media URLs from the response alone.
                    response.body()!!.token = vsaasBusiness.getStoredToken()
                    // Only the first load treats an empty list as NO_DATA, and the return skips
                    // SUCCESS and HIDE_LOADING; a later empty page still goes out as SUCCESS with
                    // an empty list.
                    if (isFirstTime && response.body()!!.events!!.isEmpty()){
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.NO_DATA, null, null))
                        return
                    }
                    // SUCCESS is set directly and HIDE_LOADING is posted, so the result is
                    // delivered before the loading indicator is hidden.
                    data.value = DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response.body())
                    data.postValue(DataObserverCallback(IntgrationStatusEnum.HIDE_LOADING, null, null))
                }else{
                    // A non-401 response without a body is reported as ERROR only on the first load.
                    // Later pages only hide the loading indicator.
                    if (isFirstTime) {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, null, null))
                    } else {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.HIDE_LOADING, null, null))
                    }
                }
            }

            override fun onFailure(call: Call<VsaasEventListResponseModel>, t: Throwable) {
                // A transport failure reports ERROR on every page, unlike a missing body, which is
                // silent after the first load.
                data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, null, null))
            }
        })
        return data
    }
}
