/*
 * Wraps four shop network calls (domain categories, domain check, username check and contact
 * submission) as LiveData streams that a screen can observe. Each method creates a new
 * MutableLiveData and sets it to SHOW_LOADING. It then subscribes to the matching ShopBusiness
 * call on the IO scheduler and registers that subscription with the inherited disposable. The
 * observer turns the outcome into SUCCESS with data, INVALID_SESSION, or ERROR with the message,
 * and posts it to that same LiveData. No state is shared between calls, and each returned stream
 * serves only the request that created it.
 */
package ae.quavivik.smb.screens.shop.Ucaas.site_config

import ae.quavivik.smb.data.models.remote.requests.UCaasContact
import ae.quavivik.smb.data.models.remote.responses.BaseResponse
import ae.quavivik.smb.data.models.remote.responses.ShopUCaasDomainsResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.shop.ShopBusiness
import android.arch.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

/**
 * ShopBusiness is the only dependency and comes in through the constructor, so whatever builds
 * this view model must supply one.
 */
class ShopUcaasSiteConfigViewModel(private val shopBusiness: ShopBusiness) : BaseViewModel() {

    /**
     * Yields the domain category names as a nullable String array, in the order the response lists
     * them. The caller sees SHOW_LOADING first, then a terminal state.
     */
    fun getDomains(): MutableLiveData<DataObserverCallback<Array<String?>>> {
        val data = MutableLiveData<DataObserverCallback<Array<String?>>>()
        // The loading state uses setValue, not postValue, so it is already stored when the
        // LiveData is returned. setValue must run on the main thread, so each of these methods
        // must be called from there.
        data.value = DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.SHOW_LOADING)

        // Throws NullPointerException if the inherited disposable is null. Adding the subscription
        // keeps its handle with the view model instead of discarding it.
        disposable!!.add(
            shopBusiness.getUCaasDomains()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopUCaasDomainsResponse>(
                    true
                ) {
                    // There is no observeOn after subscribeOn(Schedulers.io()), so these callbacks
                    // run on a background thread. That is why they use postValue.
                    override fun onSuccess(response: ShopUCaasDomainsResponse) {
                        // The array length equals the category count. For three categories named
                        // A, B and C the result is [A, B, C]. If domainCategories is null, this
                        // throws NullPointerException before anything is posted.
                        val domains: Array<String?> =
                            arrayOfNulls(response.domainCategories!!.size)
                        // Placeholder entries, overwritten below by the category names
                        for (it in 0..domains.size - 1) {
                            domains[it] = "it = " + it
                        }

                        // withIndex pairs each category with its position, so every slot from the
                        // loop above is replaced. A category whose name is null leaves null in its
                        // slot, which Array<String?> permits.
                        for ((it, domain) in response.domainCategories!!.withIndex()) {
                            domains[it] = domain.name
                        }
                        // postValue hands the value over to the main thread. If several posts
                        // happen before it is delivered, only the last one reaches observers.
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.SUCCESS,
                                data = domains
                            )
                        )
                    }

                    // A session problem gets its own state, separate from ERROR, and carries no
                    // message or data.
                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.INVALID_SESSION))
                    }

                    // Only errorMessage reaches the observer. errorCode and errorType are dropped
                    // here, so observers cannot tell error kinds apart.
                    override fun onError(
                        errorCode: String?,
                        errorMessage: String?,
                        errorType: ERROR_TYPE
                    ) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.ERROR,
                                message = errorMessage
                            )
                        )
                    }
                })
        )
        return data
    }

    /**
     * Follows the same loading, subscribe and post flow as getDomains. SUCCESS forwards the
     * BaseResponse unchanged, with no interpretation here.
     */
    fun validateDomain(
        domainName: String,
        domainCategory: String
    ): MutableLiveData<DataObserverCallback<BaseResponse>> {
        val data = MutableLiveData<DataObserverCallback<BaseResponse>>()
        data.value = DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.SHOW_LOADING)

        disposable!!.add(
            shopBusiness.validateDomains(domainName = domainName, domainCategory = domainCategory)
                .subscribeOn(Schedulers.io()).subscribeWith(object :
                    KotlinNetworkObserver<BaseResponse>(true) {
                    override fun onSuccess(response: BaseResponse) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.SUCCESS,
                                data = response
                            )
                        )
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.INVALID_SESSION))
                    }

                    override fun onError(
                        errorCode: String?,
                        errorMessage: String?,
                        errorType: ERROR_TYPE
                    ) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.ERROR,
                                message = errorMessage
                            )
                        )
                    }
                })
        )

        return data
    }

    /**
     * Follows the same flow as validateDomain but takes a single username argument. The response
     * is likewise forwarded untouched on SUCCESS.
     */
    fun validateUsername(username: String): MutableLiveData<DataObserverCallback<BaseResponse>> {
        val data = MutableLiveData<DataObserverCallback<BaseResponse>>()
        data.value = DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.SHOW_LOADING)

        disposable!!.add(
            shopBusiness.validateUsername(username).subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<BaseResponse>(
                    true
                ) {
                    override fun onSuccess(response: BaseResponse) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.SUCCESS,
                                data = response
                            )
                        )
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.INVALID_SESSION))
                    }

                    override fun onError(
                        errorCode: String?,
                        errorMessage: String?,
                        errorType: ERROR_TYPE
                    ) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.ERROR,
                                message = errorMessage
                            )
                        )
                    }


                })
        )

        return data
    }

    /**
     * Passes the contact list straight to submitUcaasContacts with no checks here, so an empty
     * list is forwarded as is.
     */
    fun submitContactsData(contactsList: ArrayList<UCaasContact>): MutableLiveData<DataObserverCallback<BaseResponse>> {
        val data = MutableLiveData<DataObserverCallback<BaseResponse>>()
        data.value = DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.SHOW_LOADING)

        disposable!!.add(
            shopBusiness.submitUcaasContacts(contactList = contactsList)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<BaseResponse>(
                    true
                ) {
                    override fun onSuccess(response: BaseResponse) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.SUCCESS,
                                data = response
                            )
                        )
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(intgrationStatusEnum = IntgrationStatusEnum.INVALID_SESSION))
                    }

                    override fun onError(
                        errorCode: String?,
                        errorMessage: String?,
                        errorType: ERROR_TYPE
                    ) {
                        data.postValue(
                            DataObserverCallback(
                                intgrationStatusEnum = IntgrationStatusEnum.ERROR,
                                message = errorMessage
                            )
                        )
                    }
                })
        )

        // This returns before the request finishes. The outcome arrives later as a posted value on
        // this same LiveData.
        return data
    }
}
