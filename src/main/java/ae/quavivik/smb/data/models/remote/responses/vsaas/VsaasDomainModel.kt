/*
 * A single domain entry whose only field is a nullable web client URL.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

data class VsaasDomainModel(
    val webClientUrl: String? = null
)
