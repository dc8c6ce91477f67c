/*
 * An event record where id, origin and source are private, so only alertState, timestamp and type
 * are readable from other classes.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

data class VsaasEventModel(
    val alertState: String? = null
    , private val id: String? = null
    , private val origin: String? = null
    , private val source: String? = null
    , val timestamp: String? = null
    , val type: String? = null
)
