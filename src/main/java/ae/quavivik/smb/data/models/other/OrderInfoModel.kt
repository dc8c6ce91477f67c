/*
 * One name/value row, flagged as a header or not; the value may be null.
 */
package ae.quavivik.smb.data.models.other

data class OrderInfoModel(val isHeader: Boolean, val name: String, val value: String? = null)
