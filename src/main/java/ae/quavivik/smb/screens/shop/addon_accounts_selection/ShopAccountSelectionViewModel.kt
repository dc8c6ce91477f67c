/*
 * Drives account selection by party. getParties fetches the linked parties, caches them in
 * linkedParty and posts their party ids. getAccounts then reads that cache to list one party's GS
 * account numbers, and search filters a given account list by substring. checkPartyIdEligibility
 * separately posts a bad-debt check for a party id. getParties must succeed before getAccounts
 * runs, because getAccounts reads linkedParty. Each result reaches observers through postValue as
 * a DataObserverCallback status.
 */
package ae.quavivik.smb.screens.shop.addon_accounts_selection

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.data.models.remote.responses.LinkedParty
import ae.quavivik.smb.data.models.remote.responses.ShopBadDebtResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness
import android.arch.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ShopAccountSelectionViewModel(private val shopBusiness: ShopBusiness) : BaseViewModel() {

    /**
     * Filled by getParties and read by getAccounts; it stays null until getParties succeeds.
     */
    var linkedParty: ArrayList<LinkedParty>? = null

    /**
     * Posts SHOW_LOADING synchronously, then SUCCESS with the whole response, INVALID_SESSION, or
     * ERROR with the message.
     */
    fun checkPartyIdEligibility(partyID: String) = MutableLiveData<DataObserverCallback<ShopBadDebtResponse>>().also { liveData ->
        liveData.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(shopBusiness.checkPartyIDEligibility(partyID).subscribeOn(Schedulers.io()).subscribeWith(object : KotlinNetworkObserver<ShopBadDebtResponse>(true) {
            override fun onSuccess(response: ShopBadDebtResponse) {
                liveData.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, response))
            }

            override fun onSessionInvalid() {
                liveData.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION, null, null))

            }

            override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {
                liveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))

            }

        }))
    }

    /**
     * Created once and reused, so every search call posts to the same LiveData that one observer
     * can keep watching.
     */
    var searchLiveData: MutableLiveData<DataObserverCallback<ArrayList<String>>>? = null

    fun getAccounts(partyID: String) = MutableLiveData<DataObserverCallback<ArrayList<String>>>().also { liveData ->
        Observable.just(linkedParty).subscribeOn(Schedulers.io()).subscribe {
            var linkedAccounts: ArrayList<LinkedAccount>? = null
            // Every party is scanned; if several share the id, the last match's accounts are
            // copied.
            it!!.map { if (partyID == it.partyId) linkedAccounts = ArrayList(it.linkedAccounts) }
            // Only accounts with product code "GS" are listed
            val accounts = arrayListOf<String>()
            for (account in linkedAccounts!!)
                // For accounts {GS, 111} and {XY, 222}, only 111 is posted.
                if (account.productCode == "GS")
                    accounts.add(account.accountNumber)
            liveData.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, accounts))
        }
    }

    fun search(account: String, accounts: ArrayList<String>): MutableLiveData<DataObserverCallback<ArrayList<String>>> {
        if (searchLiveData == null) {
            searchLiveData = MutableLiveData()
        }
        disposable!!.add(Observable.just(accounts).subscribeOn(Schedulers.io()).subscribeWith(object : DisposableObserver<ArrayList<String>>() {
            override fun onComplete() {}

            override fun onNext(linkedAccounts: ArrayList<String>) {
                // A case-sensitive substring match; searching 12 in [5123, 999] yields [5123], and
                // an empty search term keeps every entry.
                val searchedList = ArrayList(linkedAccounts.filter { it.contains(account) })
                searchLiveData!!.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, searchedList))
            }

            override fun onError(e: Throwable) {
                searchLiveData!!.postValue(DataObserverCallback(IntgrationStatusEnum.NO_DATA, e.message, null))
            }
        }))

        return searchLiveData!!
    }

    fun getParties() = MutableLiveData<DataObserverCallback<ArrayList<String>>>().also { liveData ->
        disposable!!.add(shopBusiness.getParties().subscribeOn(Schedulers.io()).subscribe({
            linkedParty = it
            val parties = arrayListOf<String>()
            it.map { parties.add(it.partyId) }
            liveData.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, parties))
        }, { error ->
            liveData.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, error.message))
        }))
    }
}
