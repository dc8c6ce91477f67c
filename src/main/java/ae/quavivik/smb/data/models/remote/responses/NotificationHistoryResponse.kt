/*
 * Wraps a nullable list of notification sections on top of the shared BaseResponse fields.
 */
package ae.quavivik.smb.data.models.remote.responses

import ae.quavivik.smb.data.models.other.NotificationSectionDetail

import java.util.ArrayList

data class NotificationHistoryResponse(val sections: ArrayList<NotificationSectionDetail>?) : BaseResponse()
