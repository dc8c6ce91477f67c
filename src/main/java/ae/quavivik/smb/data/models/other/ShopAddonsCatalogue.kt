/*
 * Holds addon and roaming category lists plus an individual eligibility flag, all nullable.
 */
package ae.quavivik.smb.data.models.other

data class ShopAddonsCatalogue(
        val addon: ArrayList<ShopCategoriesInfo>? = null,
        val roaming: ArrayList<ShopCategoriesInfo>? = null,
        val individualEiligableFlag: Boolean? = null
)
