/*
 * Fetches shop sections from ShopBusiness on an IO thread and reports progress through a single
 * LiveData: loading first, then one success, no-data or error result.
 */
package ae.quavivik.smb.screens.shop.main

import ae.quavivik.smb.data.models.other.ShopSectionModel
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ShopMainViewModel(
    private val context: Application,
    private val shopBusiness: ShopBusiness
) : BaseViewModel() {


    /**
     * Shared by every getShopItem call, so observers registered by earlier calls also get later
     * results.
     */
    val liveData = MutableLiveData<DataObserverCallback<ArrayList<ShopSectionModel>>>()

    fun getShopItem(gettingMobileInfo: Boolean): MutableLiveData<DataObserverCallback<ArrayList<ShopSectionModel>>> {
        // Set synchronously, so the loading state appears before the async work starts; the
        // results use postValue because they arrive on the IO thread.
        liveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(
            shopBusiness.getShopSections(gettingMobileInfo)!!
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // An empty list is reported as NO_DATA instead of SUCCESS, but the list is
                    // still passed along.
                    if (it.isNotEmpty()) {
                        liveData.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, it))
                    } else {
                        liveData.postValue(DataObserverCallback(IntgrationStatusEnum.NO_DATA, null, it))
                    }
                }, {
                    // The throwable is dropped, and observers only see the ERROR status.
                    liveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, null, null))
                })
        )
        return liveData
    }
}
