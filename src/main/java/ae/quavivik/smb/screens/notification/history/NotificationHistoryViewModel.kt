/*
 * Loads the notification history and turns it into the flat row list that the history adapter
 * expects. getNotificationHistory creates a new MutableLiveData, sets SHOW_LOADING on it at once,
 * then subscribes to NotificationBusiness.getNotifications on the io scheduler and adds the
 * subscription to the shared disposable. Because no observeOn is applied, results are posted with
 * postValue: SUCCESS with the rows, NO_NOTIFICATION for an empty section list, NO_DATA on any
 * error, and INVALID_SESSION when the session is invalid.
 */
package ae.quavivik.smb.screens.notification.history

import ae.quavivik.smb.data.models.other.NotificationListModel
import ae.quavivik.smb.data.models.other.NotificationListType
import ae.quavivik.smb.data.models.remote.responses.NotificationHistoryResponse
import ae.quavivik.smb.data.remote.DataObserverCallback
import ae.quavivik.smb.data.remote.IntgrationStatusEnum
import ae.quavivik.smb.data.remote.KotlinNetworkObserver
import ae.quavivik.smb.screens.base.BaseViewModel
import ae.quavivik.smb.screens.notification.NotificationBusiness

import android.arch.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

open class NotificationHistoryViewModel(private val notificationBusiness: NotificationBusiness) : BaseViewModel() {
    fun getNotificationHistory(): MutableLiveData<DataObserverCallback<java.util.ArrayList<NotificationListModel>>> {
        val data = MutableLiveData<DataObserverCallback<java.util.ArrayList<NotificationListModel>>>()
        // The value is set directly on the caller's thread, so the loading state is already in
        // place when the returned LiveData is first observed.
        data.value = DataObserverCallback(IntgrationStatusEnum.SHOW_LOADING)
        disposable!!.add(notificationBusiness.getNotifications().subscribeOn(Schedulers.io())
                .subscribeWith(object : KotlinNetworkObserver<NotificationHistoryResponse>(true) {
                    override fun onError(errorCode: String?, errorMessage: String?, errorType: ERROR_TYPE) {
                        // Every error becomes NO_DATA, whatever the code, message or type.
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.NO_DATA, null))
                    }

                    override fun onSuccess(response: NotificationHistoryResponse) {

                        val details = response.sections!!
                        // An empty section list counts as having no notifications, which is a
                        // separate state from the NO_DATA that errors produce.
                        if (details.isNotEmpty()) {
                            val notificationDetailsLists: java.util.ArrayList<NotificationListModel> = java.util.ArrayList()

                            // Each section becomes a label row followed by its notification rows
                            response.sections!!.map {
                                // A missing title is replaced with "General" on the response
                                // object itself, so the label row and its item rows all carry the
                                // same title.
                                if (it.sectionTitle == null) {
                                    it.sectionTitle = "General"
                                }
                                // For example, section A with two details and section B with none
                                // give four rows: label A, item, item, label B.
                                notificationDetailsLists.add(NotificationListModel(NotificationListType.LABEL, it.sectionTitle!!))
                                // A null newDetails adds no item rows, but the section's label row
                                // is still added.
                                it.newDetails?.forEach { notificationDetailModel ->
                                    notificationDetailsLists.add(NotificationListModel(NotificationListType.NOTIFICATION_ITEM, it.sectionTitle!!, notificationDetailModel))
                                }
                            }
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.SUCCESS, null, notificationDetailsLists))
                        } else {
                            data.postValue(DataObserverCallback(IntgrationStatusEnum.NO_NOTIFICATION, null, null))

                        }
                    }

                    override fun onSessionInvalid() {
                        data.postValue(DataObserverCallback(IntgrationStatusEnum.INVALID_SESSION))
                    }
                }))
        return data

    }
}
