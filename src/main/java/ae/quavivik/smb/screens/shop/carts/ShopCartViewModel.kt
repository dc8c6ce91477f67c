/*
 * Submits shop orders and reports each submission's progress through LiveData. Both submitOrder
 * overloads follow the same path. Each logs a pressed event, creates its own LiveData set to
 * SHOW_LOADING, and subscribes the business-layer request on the io scheduler. The subscription
 * goes into the inherited disposable so it can be cleared along with the view model. Callbacks
 * post SUCCESS with the order id, INVALID_SESSION, or ERROR with the server message. The UCaaS
 * overload also treats a response without an order id as an error.
 */
package ae.quavivik.smb.screens.shop.carts

import ae.quavivik.smb.app.SMBApplication
import ae.quavivik.smb.data.analytics.firebase.FireBaseEventsConstant
import ae.quavivik.smb.data.models.other.ShopCartModel
import ae.quavivik.smb.data.models.other.ShopUcaasCartModel
import ae.quavivik.smb.data.models.remote.responses.ShopSubmitOrderResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.shop.ShopBusiness
import ae.quavivik.smb.screens.shop.Ucaas.ShopBaseViewModel

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

open class ShopCartViewModel(shopBusiness : ShopBusiness) : ShopBaseViewModel(shopBusiness) {

    /**
     * Each call returns a new LiveData, so callers must observe the returned instance; no other
     * member exposes the result.
     */
    fun submitOrder(shopCartModel: ShopCartModel): MutableLiveData<DataObserverCallback<String>> {

        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopSubmitOrderPressed)

        val data = MutableLiveData<DataObserverCallback<String>>()



        // setValue is synchronous and must run on the main thread, so observers see loading before
        // the request starts. Later updates use postValue because the callbacks may arrive on an
        // io thread.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)


        // disposable is force-unwrapped, so the base class must have created it before an order is
        // submitted; adding the subscription lets clearing the composite stop result delivery.
        disposable!!.add(shopBusiness.submitOrder(shopCartModel).subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopSubmitOrderResponse>(true) {

                    override fun onSuccess(response: ShopSubmitOrderResponse) {
                        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopSubmitOrderSuccess)

                        // The message slot is left null and the order id goes into the payload
                        // slot.
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS,null, response.orderId))
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }

                    // errorCode and errorType are dropped; only errorMessage reaches the observer,
                    // and it may be null.
                    override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {

                        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopSubmitOrderFailed)

                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
                    }
                }))

        return data
    }

    /**
     * Same flow as the other overload, but it sends the UCaaS cart through submitUcaasOrder and
     * checks the returned order id.
     */
    fun submitOrder(shopCartModel: ShopUcaasCartModel): MutableLiveData<DataObserverCallback<String>> {

        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopSubmitOrderPressed)

        val data = MutableLiveData<DataObserverCallback<String>>()



        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)


        disposable!!.add(shopBusiness.submitUcaasOrder(shopCartModel).subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<ShopSubmitOrderResponse>(true) {

                    override fun onSuccess(response: ShopSubmitOrderResponse) {

                        // A successful response with a null orderId is posted as ERROR with no
                        // message. In that case neither the success nor the failure analytics
                        // event is sent.
                        if (response.orderId != null) {

                            SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopSubmitOrderSuccess)

                            // Unlike the other overload, the order id fills both the message and
                            // the payload slots.
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, response.orderId, response.orderId))

                        } else {

                            data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR))
                        }

                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }

                    // Failures from the request end up here; observers get ERROR with the server
                    // message, and a failure event is logged first.
                    override fun onError(errorCode: String?, errorMessage: String?, errorType: KotlinNetworkObserver.ERROR_TYPE) {

                        SMBApplication.getInstance().fireBaseAnalyticsController.sentAction(FireBaseEventsConstant.ShopSubmitOrderFailed)

                        data.postValue(DataObserverCallback(IntgrationStatusEnum.ERROR, errorMessage))
                    }
                }))

        return data
    }
}
