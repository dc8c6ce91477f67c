/*
 * A recursive site node: groups holds further VsaasSiteModel entries, so sites form a tree of any
 * depth.
 */
package ae.quavivik.smb.data.models.remote.responses.vsaas

import java.util.ArrayList

data class VsaasSiteModel(
    val Brief: String? = null
    , private val Description: String? = null
    , val Id: String? = null
    , private val ObjectCount: String? = null
    , val groups: ArrayList<VsaasSiteModel>? = null
)
