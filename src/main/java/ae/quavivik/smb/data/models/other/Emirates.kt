/*
 * Holds an emirate's id and name, both nullable with null defaults.
 */
package ae.quavivik.smb.data.models.other

data class Emirates(val id: String? = null, val name: String? = null)
