/*
 * Tags a list row with its type and title, plus an optional notification detail.
 */
package ae.quavivik.smb.data.models.other

data class NotificationListModel(
        val notificationListType: NotificationListType,
        val title: String,
        val notificationDetailModel: NotificationDetailModel? = null
)
