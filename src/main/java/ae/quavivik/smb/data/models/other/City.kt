/*
 * Holds a city's name and code; both default to null.
 */
package ae.quavivik.smb.data.models.other

data class City(val name: String? = null, val code: String? = null)
