/*
 * Gives the screen its linked accounts and an account-number search, each as a new LiveData
 * holding a status, an error message and an array. Both calls subscribe on the io scheduler and
 * add the subscription to the base class's disposable, so disposable must be non-null before
 * either call. Results are sent with postValue because they arrive off the main thread. Success
 * carries the array with a null message; an error carries NO_DATA, the exception message and a
 * null array.
 */
package ae.quavivik.smb.screens.account.account_selection

import ae.quavivik.smb.data.models.remote.responses.LinkedAccount
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.screens.base.BaseViewModel
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class AccountSelectionViewModel(private val context: Application, private val accountsBusiness: AccountsBusiness) : BaseViewModel() {
    fun getAccounts(): MutableLiveData<DataObserverCallback<Array<LinkedAccount>>> {
        val data = MutableLiveData<DataObserverCallback<Array<LinkedAccount>>>()
        // LiveData keeps its latest value, so a result posted before the caller starts observing
        // is still delivered.
        disposable!!.add(accountsBusiness.getLinkedAccount()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<Array<LinkedAccount>>() {
                    // The business Observable emits one array, so each call posts one SUCCESS
                    // value.
                    override fun onNext(t: Array<LinkedAccount>) {
                        data.postValue(DataObserverCallback(
                                IntgrationStatusEnum.SUCCESS,
                                null,
                                t
                        ))
                    }

                    override fun onComplete() {
                    }

                    // The message may be null if the exception has none.
                    override fun onError(e: Throwable) {
                        data.postValue(DataObserverCallback(
                                IntgrationStatusEnum.NO_DATA,
                                e.message,
                                null
                        ))
                    }
                }))
        return data
    }

    /**
     * This filters the array the caller passes in; nothing is fetched again.
     */
    fun search(account: String, accounts: Array<LinkedAccount>): MutableLiveData<DataObserverCallback<Array<LinkedAccount>>> {
        val data = MutableLiveData<DataObserverCallback<Array<LinkedAccount>>>()
        disposable!!.add(Observable.just(accounts)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<Array<LinkedAccount>>() {
                    override fun onNext(t: Array<LinkedAccount>) {
                        val list = ArrayList<LinkedAccount>()
                        for (a in t) {
                            // The match is exact: searching "1234" finds "1234" but not "12345".
                            if (a.accountNumber.equals(account)) {
                                list.add(a)
                            }
                        }
                        // When nothing matches, this still posts SUCCESS, with an empty array
                        // rather than NO_DATA.
                        data.postValue(DataObserverCallback(
                                IntgrationStatusEnum.SUCCESS,
                                null,
                                list.toTypedArray()
                        ))
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        data.postValue(DataObserverCallback(
                                IntgrationStatusEnum.NO_DATA,
                                e.message,
                                null
                        ))
                    }
                }))
        return data
    }
}
