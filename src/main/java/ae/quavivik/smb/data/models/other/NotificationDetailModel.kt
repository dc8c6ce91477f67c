/*
 * Holds one notification's text, date, link, unread value and image URL; only the title, the
 * descriptions and the date are readable outside the class.
 */
package ae.quavivik.smb.data.models.other

data class NotificationDetailModel(
        val title: String? = null,
        val shortDescription: String? = null,
        val longDescription: String? = null,
        val date: String? = null,
        private val linkText: String? = null,
        private val linkUrl: String? = null,
        private val linkAction: String? = null,
        private val unread: String? = null,
        private val imageUrl: String? = null
)
