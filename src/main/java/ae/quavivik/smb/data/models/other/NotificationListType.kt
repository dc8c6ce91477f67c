/*
 * Distinguishes label rows from notification item rows in NotificationListModel.
 */
package ae.quavivik.smb.data.models.other

enum class NotificationListType {
    LABEL,
    NOTIFICATION_ITEM
}
