/*
 * Fetches the notification history through the repository, sending a LastCreditRequest built from
 * the base request model with its login type set to "2".
 */
package ae.quavivik.smb.screens.notification

import ae.quavivik.smb.data.SMBBaseBusiness
import ae.quavivik.smb.data.SMBRepository
import ae.quavivik.smb.data.models.remote.requests.LastCreditRequest
import ae.quavivik.smb.data.models.remote.responses.NotificationHistoryResponse
import io.reactivex.Observable

class NotificationBusiness(smbRepository: SMBRepository) : SMBBaseBusiness() {

      /**
       * Stores the repository in the base class field that getNotifications reads.
       */
      init {
          mSmbRepository = smbRepository
      }

       fun getNotifications(): Observable<NotificationHistoryResponse> {
           val notificationObservable = mSmbRepository.getNotificationHistory(LastCreditRequest(getBaseRequestModel()).apply {
               setLoginType("2")
           })
           return notificationObservable
      }
}
