/*
 * Holds optional flat details; flatNo is the only public field.
 */
package ae.quavivik.smb.data.models.other

data class UCaasFlatDetails(
    private var eidNo:String? = null,
    val flatNo:String? = null,
    private var ontSerialNo:String? = null,
    private var ontType:String? = null
)
