/*
 * Carries an id, code and name; only name is readable outside the class.
 */
package ae.quavivik.smb.data.models.other

data class DomainInfoModel(private val id: String? = null, private val code: String? = null, val name: String? = null)
