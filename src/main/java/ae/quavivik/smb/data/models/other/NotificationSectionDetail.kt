/*
 * Groups notification details under a section title, which stays mutable; the order field is
 * private.
 */
package ae.quavivik.smb.data.models.other

data class NotificationSectionDetail(
        var sectionTitle: String? = null,
        private val order: String? = null,
        val newDetails: ArrayList<NotificationDetailModel>? = null
)
