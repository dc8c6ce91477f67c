/*
 * Fetches the list of new account numbers and exposes the request's progress as LiveData. Each
 * call builds a fresh MutableLiveData and sets it to loading at once. It then starts the
 * shopBusiness request on the IO scheduler and returns before any result arrives. The observer
 * later posts either success with the number list, an invalid session, or an error.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan

import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.models.remote.responses.ShopPlansNewAccountResponse
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.shop.ShopBusiness
import ae.quavivik.smb.screens.shop.Ucaas.ShopBaseViewModel

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ShopMobilePlanViewModel(shopBusiness: ShopBusiness) : ShopBaseViewModel(shopBusiness) {


    fun getNewAccountsNumbers(): MutableLiveData<DataObserverCallback<ArrayList<String>>> {

        val newAccounts = MutableLiveData<DataObserverCallback<ArrayList<String>>>()

        // setValue runs synchronously, so this must be called on the main thread, and observers
        // see loading before any posted result.
        newAccounts.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        // Requires the inherited disposable to be non-null, and adds the subscription to it.
        disposable!!.add(shopBusiness.getShopPlansNewAccounts().subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopPlansNewAccountResponse>(true) {
                    override fun onSuccess(response: ShopPlansNewAccountResponse) {
                        // postValue is used because without observeOn these callbacks run on an IO
                        // thread.
                        newAccounts.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response.newAccountList))
                        return
                    }

                    override fun onSessionInvalid() {
                        newAccounts.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))
                        return
                    }

                    override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {

                        // The error result carries no data, so observers must not expect a list
                        // here.
                        newAccounts.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, null))
                        return
                    }
                }))

        return newAccounts

    }

}
